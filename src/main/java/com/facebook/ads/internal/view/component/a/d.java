/*
 * Immutable bundle of the five values a media view takes from its host. The getters a() to e()
 * return, in order, the context, the ad event manager, the listener, the viewability and the touch
 * data. b uses a() as the context for its views and hands the rest to its call-to-action button.
 */
package com.facebook.ads.internal.view.component.a;

import android.content.Context;

import com.facebook.ads.internal.m.c;
import com.facebook.ads.internal.q.a.u;

/**
 * What a media view needs from the ad view that holds it.
 */
public class d {
    private final Context a;
    private final c b;
    private final com.facebook.ads.internal.view.a_2.a c;
    private final com.facebook.ads.internal.r.a d;
    private final u e;

    public d(Context context, c adEventManager, com.facebook.ads.internal.view.a_2.a listener,
             com.facebook.ads.internal.r.a viewability, u touchData) {
        this.a = context;
        this.b = adEventManager;
        this.c = listener;
        this.d = viewability;
        this.e = touchData;
    }

    public Context a() {
        return a;
    }

    public c b() {
        return b;
    }

    public com.facebook.ads.internal.view.a_2.a c() {
        return c;
    }

    public com.facebook.ads.internal.r.a d() {
        return d;
    }

    public u e() {
        return e;
    }
}
