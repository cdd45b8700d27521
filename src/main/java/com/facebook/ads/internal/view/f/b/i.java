/*
 * Pause subscriber base; its final a() always names event class h.
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.f;

/**
 * Subscriber to pause events.
 */
public abstract class i extends f<h> {
    @Override
    public final Class<h> a() {
        return h.class;
    }
}
