/*
 * Completion subscriber base; its final a() always names event class b.
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.f;

/**
 * Subscriber to completion events.
 */
public abstract class c extends f<b> {
    @Override
    public final Class<b> a() {
        return b.class;
    }
}
