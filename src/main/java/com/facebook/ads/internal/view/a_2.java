/*
 * Contract between a full-screen ad view and its host activity. The activity calls a(Intent,
 * Bundle, activity) when it is created, a(Bundle) when it saves state, and i(), j() and
 * onDestroy() from the matching lifecycle callbacks, and it receives events through the nested
 * listener.
 */
package com.facebook.ads.internal.view;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;

/**
 * A full-screen ad view, driven by the activity that shows it.
 */
public interface a_2 {
    /**
     * Receives the view's events, named like "com.facebook.ads.interstitial.impression.logged".
     */
    interface a {
        void a(String event);
    }

    /** Builds the view for the activity's intent. */
    void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity activity);

    /** Saves the view's state. */
    void a(Bundle outState);

    /** The activity was paused. */
    void i();

    /** The activity was resumed. */
    void j();

    void onDestroy();
}
