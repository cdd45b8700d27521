/*
 * Start subscriber base; its final a() always names event class j.
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.f;

/**
 * Subscriber to start events.
 */
public abstract class k extends f<j> {
    @Override
    public final Class<j> a() {
        return j.class;
    }
}
