/*
 * Immutable completion event; the position and duration are set once and read through a() and b().
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * The video played to its end: a() the position, b() the duration.
 */
public class b extends d {
    private final int a;
    private final int b;

    public b(int position, int duration) {
        this.a = position;
        this.b = duration;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }
}
