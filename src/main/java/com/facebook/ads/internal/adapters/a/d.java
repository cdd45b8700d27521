/*
 * Immutable colour set for an ad, built once and read through its getters. It is Serializable, so
 * it can travel inside an Intent extra or a Bundle with the ad that holds it. The values are
 * packed colour ints like those Android's Color produces.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * An ad's colours: a() the accent (buttons, page dots), b() the background, c() the title,
 * d() the text, e() the button's text.
 */
public class d implements Serializable {
    private final int a;
    private final int b;
    private final int c;
    private final int d;
    private final int e;

    public d(int accent, int background, int title, int text, int buttonText) {
        this.a = accent;
        this.b = background;
        this.c = title;
        this.d = text;
        this.e = buttonText;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }

    public int c() {
        return c;
    }

    public int d() {
        return d;
    }

    public int e() {
        return e;
    }
}
