// Stand-in for SafeDK's Logger (an instrumentation SDK no registry serves): writes the
// instrumented code's execution lines to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "SafeDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
