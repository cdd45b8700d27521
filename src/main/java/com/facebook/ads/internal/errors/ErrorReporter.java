/*
 * Writes the message and the throwable's stack trace at error level under the tag AdSdk.
 */
package com.facebook.ads.internal.errors;

import android.util.Log;

/**
 * Reports the SDK's errors to the log.
 */
public class ErrorReporter {
    public static void report(ErrorReport report) {
        Log.e("AdSdk", report.message, report.throwable);
    }
}
