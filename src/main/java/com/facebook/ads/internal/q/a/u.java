/*
 * Records, for one ad view, where the latest touch-down landed relative to the ad, how many
 * touches there were, and when the impression was logged. e() turns these values into a flat map
 * for event data.
 */
package com.facebook.ads.internal.q.a;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Touch data of an ad view: where the last touch went down, and whether the ad's impression was
 * logged (a() marks it, b() tells it).
 */
public class u {
    private boolean impressionLogged;
    private long impressionTime;
    private int touches;
    private long downTime = -1;
    private float x;
    private float y;
    private int width;
    private int height;

    public void a(MotionEvent event, View touchedView, View adView) {
        // The ad view and the view touched in it both pass the same touch on: it counts once.
        if (event.getAction() != MotionEvent.ACTION_DOWN || event.getDownTime() == downTime) {
            return;
        }
        downTime = event.getDownTime();
        int[] touched = new int[2];
        int[] ad = new int[2];
        touchedView.getLocationOnScreen(touched);
        adView.getLocationOnScreen(ad);
        touches++;
        // The screen offsets move the point from the touched view's coordinates into the ad's:
        // with the touched view at (100, 300), the ad at (0, 200) and the touch at (10, 20), the
        // result is (110, 120).
        x = event.getX() + touched[0] - ad[0];
        y = event.getY() + touched[1] - ad[1];
        width = adView.getWidth();
        height = adView.getHeight();
    }

    public void a() {
        impressionLogged = true;
        impressionTime = System.currentTimeMillis();
    }

    public boolean b() {
        return impressionLogged;
    }

    public Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        data.put("touches", String.valueOf(touches));
        // Position and size are added only after a touch, so an untouched ad sends just touches=0.
        if (touches > 0) {
            data.put("x", String.valueOf((int) x));
            data.put("y", String.valueOf((int) y));
            data.put("width", String.valueOf(width));
            data.put("height", String.valueOf(height));
        }
        if (impressionLogged) {
            // Milliseconds since a() last ran.
            data.put("since_impression", String.valueOf(System.currentTimeMillis() - impressionTime));
        }
        return data;
    }
}
