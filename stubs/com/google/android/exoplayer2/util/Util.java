// Stand-in for ExoPlayer's Util (2.4-era API; Maven Central serves only later, different
// versions): the user agent string.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {

    private Util() {
    }

    // "name/appVersion (Android release)", e.g. "ads/1.0 (Android 15)".
    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        // ExoPlayer's version writes "(Linux;Android …)" and appends its library version; this one
        // does neither.
        return applicationName + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
