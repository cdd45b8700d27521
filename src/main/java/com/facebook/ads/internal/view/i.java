/*
 * Full-screen ad container. The constructor keeps the c it is given as b_3. a(activity, data)
 * stores the activity as the listener and sets the background from d_3.b(), where d_3 comes from
 * data.a(). a(content, ...) swaps in the content a subclass builds, and onDestroy drops the
 * listener and all children.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.m.c;

/**
 * Base of the full-screen ad views: holds the ad's event logger (b_3), its colours (d_3) and the
 * activity's listener, and shows the content that a subclass builds.
 */
public abstract class i extends RelativeLayout implements a_2 {
    protected final c b_3;
    protected d d_3;
    private a_2.a listener;

    public i(Context context, c adEventManager) {
        super(context);
        this.b_3 = adEventManager;
    }

    /**
     * Takes the ad's colours and reports the view's events to the activity.
     */
    public void a(AudienceNetworkActivity activity, g data) {
        // The activity is assigned as an a_2.a, so AudienceNetworkActivity must be of that type.
        this.listener = activity;
        this.d_3 = data.a();
        setBackgroundColor(d_3.b());
    }

    /**
     * Shows content in place of what was shown before; fitsSystemWindows keeps it clear of the
     * system bars. The orientation is the one the content was built for.
     */
    public void a(View content, boolean fitsSystemWindows, int orientation) {
        // Earlier content is removed first, so repeated calls, such as one per rotation, leave a
        // single child.
        removeAllViews();
        setFitsSystemWindows(fitsSystemWindows);
        addView(content, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public a_2.a getAudienceNetworkListener() {
        return listener;
    }

    @Override
    public void onDestroy() {
        // After this, getAudienceNetworkListener returns null.
        listener = null;
        removeAllViews();
    }
}
