/*
 * Immutable seek event: a() returns the position the seek left and b() the one it reached, both
 * fixed at construction.
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * A seek: a() the position before it, b() the position after it.
 */
public class p extends d {
    private final int a;
    private final int b;

    public p(int from, int to) {
        this.a = from;
        this.b = to;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }
}
