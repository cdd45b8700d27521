/*
 * Immutable, Serializable bundle of everything one ad card or end card shows: page, text and call
 * to action, plus references to the whole ad and to the card itself. The getter letters do not
 * follow field order: c() returns the call-to-action text and g() returns its URL.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * The content of an ad card or end card: a() the advertiser's page, b() the text, c() the call to
 * action's text and g() its URL, d() the ad it belongs to, e() the card it shows.
 */
public class k implements Serializable {
    private final i a;
    private final j b;
    private final String c;
    private final String g;
    private final g d;
    private final h e;

    public k(i page, j text, String ctaText, String ctaUrl, g ad, h card) {
        this.a = page;
        this.b = text;
        this.c = ctaText;
        this.g = ctaUrl;
        this.d = ad;
        this.e = card;
    }

    public i a() {
        return a;
    }

    public j b() {
        return b;
    }

    public String c() {
        return c;
    }

    public g d() {
        return d;
    }

    public h e() {
        return e;
    }

    public String g() {
        return g;
    }
}
