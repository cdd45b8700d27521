/*
 * Polls an ad view's on-screen share from the main thread: a() posts the check runnable once, and
 * it reschedules itself every 100 ms until c() removes it. Each run records the highest percent
 * seen, adds to the visible time, and fires the listener once after a long enough unbroken visible
 * streak. Thresholds from a(int) and b(int) are read on every run, so they can be set before or
 * after a(). a(Map) copies the figures into report parameters.
 */
package com.facebook.ads.internal.r;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Map;

/**
 * Viewability of an ad view. Once started (a()), it checks the view every 100 ms and tells the
 * listener once when at least a(int) percent of the view was on screen for b(int) ms in a row.
 * It keeps measuring until c() for the figures a(Map) reports.
 */
public class a {
    public interface a_2 {
        void a();
    }

    private static final int CHECK_INTERVAL_MS = 100;
    private final View view;
    private final int type;
    private final a_2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int minPercent = 50;
    private int minMs = 1000;
    private boolean started;
    private boolean reported;
    private long visibleSince;
    private long visibleMs;
    private int maxPercent;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            int percent = visiblePercent();
            maxPercent = Math.max(maxPercent, percent);
            if (percent >= minPercent) {
                // The first tick of a streak adds nothing, so ticks at 0, 100 and 200 ms of one
                // streak add 200 ms.
                visibleMs += visibleSince == 0 ? 0 : CHECK_INTERVAL_MS;
                if (visibleSince == 0) {
                    visibleSince = SystemClock.uptimeMillis();
                }
                // The streak is measured in uptime from its first tick, so with the defaults the
                // tick 1000 ms after the streak began fires the listener.
                if (!reported && SystemClock.uptimeMillis() - visibleSince >= minMs) {
                    reported = true;
                    listener.a();
                }
            } else {
                // Dropping below the threshold restarts the streak but keeps the visible time
                // gathered so far.
                visibleSince = 0;
            }
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public a(View view, int type, a_2 listener) {
        this.view = view;
        this.type = type;
        this.listener = listener;
    }

    public void a(int percent) {
        minPercent = percent;
    }

    public void b(int ms) {
        minMs = ms;
    }

    public void a() {
        if (!started) {
            started = true;
            handler.post(check);
        }
    }

    /** True while measuring has not started. */
    public boolean b() {
        return !started;
    }

    public void c() {
        handler.removeCallbacks(check);
    }

    public void a(Map<String, String> params) {
        params.put("type", String.valueOf(type));
        params.put("vp", String.valueOf(maxPercent));
        params.put("vt", String.valueOf(visibleMs));
        params.put("viewable", String.valueOf(reported));
    }

    private int visiblePercent() {
        Rect rect = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        if (area == 0 || !view.isShown() || view.getWindowVisibility() != View.VISIBLE
                || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        // This is the visible share of the view's own area: a 200 by 100 view showing 200 by 50
        // gives 50.
        return (int) ((long) rect.width() * rect.height() * 100 / area);
    }
}
