/*
 * Immutable, Serializable root of a carousel ad that keeps its colours, cards and tracking values
 * together, so the whole ad moves as one object. The card list is stored as given and not copied,
 * so later changes to the caller's list show through d(). Viewability uses two thresholds: a
 * percentage of the ad on screen and a duration in milliseconds.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;
import java.util.List;

/**
 * A carousel ad as the activity receives it: a() its colours, c() the token its events are logged
 * with, d() its cards, e() the request id, f() the share of the ad (percent) and g() the time (ms)
 * that must be visible for an impression.
 */
public class g implements Serializable {
    private final d a;
    private final String c;
    private final List<h> d;
    private final String e;
    private final int f;
    private final int g;

    public g(d colors, String token, List<h> cards, String requestId, int viewablePercent, int viewableMs) {
        this.a = colors;
        this.c = token;
        this.d = cards;
        this.e = requestId;
        this.f = viewablePercent;
        this.g = viewableMs;
    }

    public d a() {
        return a;
    }

    public String c() {
        return c;
    }

    public List<h> d() {
        return d;
    }

    public String e() {
        return e;
    }

    public int f() {
        return f;
    }

    public int g() {
        return g;
    }
}
