/*
 * Starts a VIEW intent for the URI with the click data attached; FLAG_ACTIVITY_NEW_TASK lets any
 * context start it, not only an activity.
 */
package com.facebook.ads.internal.q.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links in the browser.
 */
public class g {
    /**
     * Opens the URI; clickData goes with it as the extra "click_data".
     */
    public static void a(g opener, Context context, Uri uri, String clickData) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("click_data", clickData);
        context.startActivity(intent);
    }
}
