/*
 * Turns a clicked URI into an action that can be run later; running it logs a click through the
 * event manager and then starts a viewer for the URI.
 */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Finds the action for a clicked URI.
 */
public class c {
    /**
     * An action that logs the click with the given data and opens the URI; null for a URI without
     * a scheme, which nothing can open.
     */
    public static b a(final Context context, final com.facebook.ads.internal.m.c adEventManager, final String token,
                      final Uri uri, final Map<String, String> data) {
        // A URI without a scheme, such as a bare path, gets no action, so callers must handle
        // null.
        if (uri == null || TextUtils.isEmpty(uri.getScheme())) {
            return null;
        }
        return new b() {
            @Override
            public void b() {
                // Writes into the caller's map, so data must be mutable and non-null.
                data.put("url", uri.toString());
                adEventManager.b(token, data);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
    }
}
