/*
 * Styles a bold, centred button as either a filled rounded rectangle or an outline, then wires two
 * listeners. The touch listener hands every motion event to touchData and lets the event carry on.
 * The click listener merges extraData with touchData.e() and passes that map to viewability.a. It
 * then builds the action from adEventManager, token and url, runs it when present, and tells the
 * listener the event name. url, token and extraData are set only by a(), so a() runs before clicks
 * are expected.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.m.c;
import com.facebook.ads.internal.q.a.u;
import com.facebook.ads.internal.q.a.x;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad's call-to-action button. A click runs the ad action for its URL, logging the click with
 * the touch data and viewability, and reports the event name to the listener.
 */
public class a_2 extends Button {
    private final String eventName;
    private final c adEventManager;
    private final com.facebook.ads.internal.view.a_2.a listener;
    private final com.facebook.ads.internal.r.a viewability;
    private final u touchData;
    private String url;
    private String token;
    /**
     * Starts empty; a() replaces it with the caller's map.
     */
    private Map<String, String> extraData = new HashMap<>();

    /**
     * @param filled  fills the button with the accent colour; otherwise only its border is drawn
     * @param allCaps shows the text in capitals
     */
    public a_2(Context context, boolean filled, boolean allCaps, String eventName, d colors, c adEventManager,
               com.facebook.ads.internal.view.a_2.a listener, com.facebook.ads.internal.r.a viewability,
               u touchData) {
        super(context);
        this.eventName = eventName;
        this.adEventManager = adEventManager;
        this.listener = listener;
        this.viewability = viewability;
        this.touchData = touchData;
        setAllCaps(allCaps);
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        x.a(this, false, 16);
        GradientDrawable background = new GradientDrawable();
        // The corner radius is 5 × x.b; with x.b = 2 that is 10.
        background.setCornerRadius(5 * x.b);
        if (filled) {
            background.setColor(colors.a());
            setTextColor(colors.e());
        } else {
            // In the outline style the stroke width is 1 × x.b truncated to int, so x.b = 1.5
            // gives 1; text and stroke share colour a().
            background.setStroke((int) (1 * x.b), colors.a());
            setTextColor(colors.a());
        }
        x.a(this, background);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Records every touch with the view and its root view, so the click handler has
                // the data when it later reads touchData.e().
                a_2.this.touchData.a(event, view, view.getRootView());
                // Returning false leaves the event to the button, so clicks still fire after the
                // touch is recorded.
                return false;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A copy, so the putAll below and the viewability call never change the caller's
                // map; touchData entries replace extraData entries that share a key.
                Map<String, String> data = new HashMap<>(extraData);
                data.putAll(a_2.this.touchData.e());
                // Called on the map before the action is built, so the action receives the map as
                // it stands after this call.
                a_2.this.viewability.a(data);
                com.facebook.ads.internal.a.b action = com.facebook.ads.internal.a.c.a(getContext(),
                        a_2.this.adEventManager, token, Uri.parse(url), data);
                // When the action is null nothing runs, but the listener below is still told.
                if (action != null) {
                    action.b();
                }
                // A null listener is allowed and just skips the report.
                if (a_2.this.listener != null) {
                    a_2.this.listener.a(a_2.this.eventName);
                }
            }
        });
    }

    public void a(String text, String url, Map<String, String> data) {
        // The short form passes a null token to the full form.
        a(text, url, null, data);
    }

    public void a(String text, String url, String token, Map<String, String> data) {
        setText(text);
        this.url = url;
        this.token = token;
        // The map is kept by reference, so a caller's later changes show up in the next click's
        // copy.
        this.extraData = data;
    }
}
