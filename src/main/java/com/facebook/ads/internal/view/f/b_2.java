/*
 * Subscribes a fixed set of listeners to the event bus of the video view passed in, and turns each
 * bus event into a call on the inherited c_2 methods. Position events are checked against field a,
 * a duration read from the view when an l event arrives, so an end-of-video position is dropped
 * when the current duration has grown past that stored value. Registration happens in the
 * constructors and removal in a(), which posts the removal to the view's state handler, so the
 * listeners can still fire until that task runs.
 */
package com.facebook.ads.internal.view.f;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.j.f;
import com.facebook.ads.internal.m.c;
import com.facebook.ads.internal.view.f.b.h;
import com.facebook.ads.internal.view.f.b.j;
import com.facebook.ads.internal.view.f.b.l;
import com.facebook.ads.internal.view.f.b.m;
import com.facebook.ads.internal.view.f.b.n;
import com.facebook.ads.internal.view.f.b.p;
import com.facebook.ads.internal.view.f.b.r;
import com.facebook.ads.internal.view.f.b.s;
import com.facebook.ads.internal.view.f.b.v;
import com.facebook.ads.internal.view.f.b.w;
import com.facebook.ads.internal.view.f.b.x;
import com.facebook.ads.internal.view.f.b.y;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b_2 extends c_2 {
    /**
     * Duration read from the video view on each l event; it is 0 until then, and while it is 0 or
     * less the end-position check in listeners f and g lets every position through.
     */
    public int a;
    private final w b = new w() {
        @Override
        public void a(v event) {
            b_2.this.e();
        }
    };
    private final f<r> c = new f<r>() {
        @Override
        public Class<r> a() {
            return r.class;
        }

        @Override
        public void a(r event) {
            b_2.this.f();
        }
    };
    private final f<h> d = new f<h>() {
        @Override
        public Class<h> a() {
            return h.class;
        }

        @Override
        public void a(h event) {
            b_2.this.h();
        }
    };
    private final f<j> e = new f<j>() {
        @Override
        public Class<j> a() {
            return j.class;
        }

        @Override
        public void a(j event) {
            // The first event is only recorded; later ones are forwarded.
            if (!b_2.this.started) {
                b_2.this.started = true;
            } else {
                b_2.this.i();
            }
        }
    };
    private final f<n> f = new f<n>() {
        @Override
        public Class<n> a() {
            return n.class;
        }

        @Override
        public void a(n event) {
            int position = event.a();
            // Forwards unless all three hold: a is positive, the position equals the view's
            // current duration, and that duration exceeds a. Example: with a = 10000 and duration
            // 15000, position 15000 is dropped; with a = 15000 the same position passes because
            // 15000 <= a.
            if (b_2.this.a <= 0 || position != b_2.this.m.getDuration() || b_2.this.m.getDuration() <= b_2.this.a) {
                b_2.this.a(position);
            }
        }
    };
    private final f<com.facebook.ads.internal.view.f.b.b> g = new f<com.facebook.ads.internal.view.f.b.b>() {
        @Override
        public Class<com.facebook.ads.internal.view.f.b.b> a() {
            return com.facebook.ads.internal.view.f.b.b.class;
        }

        @Override
        public void a(com.facebook.ads.internal.view.f.b.b event) {
            int position = event.a();
            int duration = event.b();
            // Same check as listener f, but it uses the duration carried by the event rather than
            // the view's current one.
            if (b_2.this.a <= 0 || position != duration || duration <= b_2.this.a) {
                // Reports the position only if it is at least 500 before the end, otherwise the
                // duration, and the stored a when the duration is 0. Example: position 4000,
                // duration 10000 reports 4000; position 9800 reports 10000 because 10000 < 10300;
                // position 0, duration 0 reports a.
                if (duration >= position + 500) {
                    b_2.this.b(position);
                } else if (duration != 0) {
                    b_2.this.b(duration);
                } else {
                    b_2.this.b(b_2.this.a);
                }
            }
        }
    };
    private final f<p> h = new f<p>() {
        @Override
        public Class<p> a() {
            return p.class;
        }

        @Override
        public void a(p event) {
            b_2.this.a(event.a(), event.b());
        }
    };
    private final f<x> i = new f<x>() {
        @Override
        public Class<x> a() {
            return x.class;
        }

        @Override
        public void a(x event) {
            b_2.this.b();
        }
    };
    private final f<y> j = new f<y>() {
        @Override
        public Class<y> a() {
            return y.class;
        }

        @Override
        public void a(y event) {
            b_2.this.c();
        }
    };
    private final f<s> k = new f<s>() {
        @Override
        public Class<s> a() {
            return s.class;
        }

        @Override
        public void a(s event) {
            b_2.this.a(b_2.this.j(), b_2.this.j());
        }
    };
    private final m l = new m() {
        @Override
        public void a(l event) {
            // Takes the duration from the view at the moment of the event, not from the event
            // itself.
            b_2.this.a = b_2.this.m.getDuration();
        }
    };
    /**
     * Only listener e reads or sets this, and it only sets it to true, so exactly one j event per
     * instance is swallowed.
     */
    private boolean started = false;
    private final a_2 m;

    public b_2(Context context, c adInfo, a_2 adVideoView, String str) {
        this(context, adInfo, adVideoView, new ArrayList(), str);
    }

    public b_2(Context context, c adInfo, a_2 adVideoView, String str, @Nullable Bundle bundle) {
        this(context, adInfo, adVideoView, new ArrayList(), str, bundle, null);
    }

    public b_2(Context context, c adInfo, a_2 adVideoView, String str, @Nullable Map<String, String> map) {
        this(context, adInfo, adVideoView, new ArrayList(), str, null, map);
    }

    public b_2(Context context, c adInfo, a_2 adVideoView, List<com.facebook.ads.internal.b.b> list, String str) {
        super(context, adInfo, adVideoView, list, str);
        this.m = adVideoView;
        // Registers all eleven listeners, including l, so on this path a is refreshed from the
        // view.
        this.m.getEventBus().a(this.b, this.f, this.c, this.e, this.d, this.g, this.h, this.i, this.j, this.l, this.k);
    }

    public b_2(Context context, c adInfo, a_2 adVideoView, List<com.facebook.ads.internal.b.b> list, String str, @Nullable Bundle bundle, @Nullable Map<String, String> map) {
        super(context, adInfo, adVideoView, list, str, bundle, map);
        this.m = adVideoView;
        // Registers ten listeners; l is not among them, so on this path a is not refreshed by l
        // events and keeps its current value.
        this.m.getEventBus().a(this.b, this.f, this.c, this.e, this.d, this.g, this.h, this.i, this.j, this.k);
    }

    // Unregisters the listeners from the event bus on the player's state handler.
    public void a() {
        // The removal is posted rather than done inline, so it takes effect only when the state
        // handler runs the task, not when a() returns.
        this.m.getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                b_2.this.m.getEventBus().b(b_2.this.b, b_2.this.f, b_2.this.c, b_2.this.e, b_2.this.d, b_2.this.g, b_2.this.h, b_2.this.i, b_2.this.j, b_2.this.l, b_2.this.k);
            }
        });
    }
}
