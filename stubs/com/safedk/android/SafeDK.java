// Stand-in for SafeDK's entry class (an instrumentation SDK no registry serves): gives the
// running application's context.
package com.safedk.android;

import android.content.Context;

public class SafeDK {

    private static final SafeDK INSTANCE = new SafeDK();

    public static SafeDK getInstance() {
        return INSTANCE;
    }

    // The application of this process, read on every call from the framework's hidden
    // ActivityThread.currentApplication(); null when there is none.
    public Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
