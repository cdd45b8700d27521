/*
 * Immutable, Serializable card of a carousel, holding its text, media and call to action. The
 * adapter reads j() for the title and body and passes a() and b() to the card's view together.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * One card of a carousel ad: j() its text, c() its media, a() the call to action's text, b() the
 * URL it opens.
 */
public class h implements Serializable {
    private final j j;
    private final e c;
    private final String a;
    private final String b;

    public h(j text, e media, String ctaText, String ctaUrl) {
        this.j = text;
        this.c = media;
        this.a = ctaText;
        this.b = ctaUrl;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public e c() {
        return c;
    }

    public j j() {
        return j;
    }
}
