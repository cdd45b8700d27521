/*
 * Immutable, Serializable text block of an ad or card. The adapter shows a() and b() as a card's
 * title and body, and the values are stored unchecked.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * An ad's text: a() the title, b() the body, c() a short line shown under them.
 */
public class j implements Serializable {
    private final String a;
    private final String b;
    private final String c;

    public j(String title, String body, String line) {
        this.a = title;
        this.b = body;
        this.c = line;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }
}
