/*
 * Reads the SDK's settings, such as events_url and test_mode, from private shared preferences;
 * test_mode defaults to false. Debug output depends on the log level configured for AdSdk, not on
 * how the app was built.
 */
package com.facebook.ads.internal.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The SDK's settings, kept in the app's shared preferences named "com.facebook.ads.settings".
 */
public class AdInternalSettings {
    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("com.facebook.ads.settings", Context.MODE_PRIVATE);
    }

    public static boolean isTestMode(Context context) {
        return a(context).getBoolean("test_mode", false);
    }

    /**
     * Debug output is on when the log tag AdSdk is loggable at DEBUG.
     */
    public static boolean isDebugBuild() {
        return Log.isLoggable("AdSdk", Log.DEBUG);
    }
}
