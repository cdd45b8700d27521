// Stand-in for SafeDK's DexBridge (an instrumentation SDK no registry serves): says whether an
// SDK is enabled, starts timing for enabled ones, and makes the empty objects that disabled code
// returns. An SDK is disabled when its name is in the system property "safedk.disabled"
// (comma-separated, read on every call).
package com.safedk.android.internal;

import com.safedk.android.analytics.StartTimeStats;

import java.lang.reflect.Constructor;

public class DexBridge {

    public static boolean isSDKEnabled(String sdk) {
        String disabled = System.getProperty("safedk.disabled");
        if (disabled == null) {
            return true;
        }
        for (String name : disabled.split(",")) {
            if (name.trim().equals(sdk)) {
                return false;
            }
        }
        return true;
    }

    // key is "sdk|signature"; timing runs under the signature until stopMeasure(signature).
    public static boolean startMeasureIfSDKEnabled(String key) {
        int bar = key.indexOf('|');
        String sdk = bar < 0 ? key : key.substring(0, bar);
        String signature = key.substring(bar + 1);
        if (!isSDKEnabled(sdk)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdk, signature);
        return true;
    }

    // An empty object of the JVM type descriptor ("Ljava/lang/String;"): "" for String, the first
    // constant of an enum, a new instance from a no-argument constructor; null for anything else.
    public static Object generateEmptyObject(String descriptor) {
        if (descriptor == null || !descriptor.startsWith("L") || !descriptor.endsWith(";")) {
            return null;
        }
        String name = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
        try {
            Class<?> type = Class.forName(name, true, DexBridge.class.getClassLoader());
            if (type == String.class) {
                return "";
            }
            if (type.isEnum()) {
                Object[] constants = type.getEnumConstants();
                return constants.length > 0 ? constants[0] : null;
            }
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
