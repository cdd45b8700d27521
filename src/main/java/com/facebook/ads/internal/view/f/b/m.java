/*
 * Prepared subscriber base; its final a() always names event class l.
 */
package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.f;

/**
 * Subscriber to prepared events.
 */
public abstract class m extends f<l> {
    @Override
    public final Class<l> a() {
        return l.class;
    }
}
