/*
 * Volume subscriber base; its final a() always names event class v.
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.f;

/**
 * Subscriber to volume events.
 */
public abstract class w extends f<v> {
    @Override
    public final Class<v> a() {
        return v.class;
    }
}
