/*
 * Hosts one full-screen ad view for its whole life: onCreate builds the view from the launching
 * intent and saved state, and later lifecycle calls are forwarded to that view. The activity
 * passes itself as the view's listener, so every event string the view reports comes back through
 * a(String) and leaves as a broadcast.
 */
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.facebook.ads.internal.m.c;
import com.facebook.ads.internal.view.a_2;

/**
 * Shows a full-screen ad: the carousel ad of its intent's extra "ad_data_bundle". The ad view's
 * events leave it as broadcasts to this app, with the event as action. The manifest's configChanges
 * keep it across a rotation: the framework hands the new configuration to the ad view, which
 * rebuilds its layout.
 */
public class AudienceNetworkActivity extends Activity implements a_2.a {
    private com.facebook.ads.internal.view.c.a.f adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        adView = new com.facebook.ads.internal.view.c.a.f(this, new c(this), null);
        adView.a(getIntent(), savedInstanceState, this);
        setContentView(adView);
    }

    @Override
    public void a(String event) {
        // setPackage limits the broadcast to this app's own receivers, which filter on the event
        // string as the action.
        sendBroadcast(new Intent(event).setPackage(getPackageName()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adView.a(outState);
    }

    @Override
    protected void onPause() {
        adView.i();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.j();
    }

    @Override
    protected void onDestroy() {
        adView.onDestroy();
        super.onDestroy();
    }
}
