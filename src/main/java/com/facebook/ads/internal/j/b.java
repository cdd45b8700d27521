/*
 * Writes the event's toString at debug level under the tag AdSdk.
 */
package com.facebook.ads.internal.j;

import android.util.Log;

/**
 * Records timed debug events in the log.
 */
public class b {
    public static void a(a event) {
        Log.d("AdSdk", "Debug event: " + event);
    }
}
