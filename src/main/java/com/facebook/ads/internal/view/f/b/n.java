/*
 * Immutable progress event holding one int position, set at construction and read through a().
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * A progress tick with the video's position.
 */
public class n extends d {
    private final int a;

    public n(int position) {
        this.a = position;
    }

    public int a() {
        return a;
    }
}
