/*
 * Touch event holding the touched view and its MotionEvent, both set once at construction.
 */
package com.facebook.ads.internal.view.f.b;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.j.d;

/**
 * A touch on the video view.
 */
public class t extends d {
    private final View a;
    private final MotionEvent b;

    public t(View view, MotionEvent event) {
        this.a = view;
        this.b = event;
    }
}
