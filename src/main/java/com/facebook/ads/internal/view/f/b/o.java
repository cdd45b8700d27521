/*
 * Progress subscriber base; its final a() always names event class n.
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.f;

/**
 * Subscriber to progress events.
 */
public abstract class o extends f<n> {
    @Override
    public final Class<n> a() {
        return n.class;
    }
}
