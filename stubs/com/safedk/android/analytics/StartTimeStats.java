// Stand-in for SafeDK's StartTimeStats (an instrumentation SDK no registry serves): times each
// measured signature from startMeasure to stopMeasure and adds up the elapsed time per signature.
package com.safedk.android.analytics;

import java.util.HashMap;
import java.util.Map;

public class StartTimeStats {

    private static final StartTimeStats INSTANCE = new StartTimeStats();

    private final Map<String, Long> starts = new HashMap<>();
    private final Map<String, Long> elapsed = new HashMap<>();

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public synchronized void startMeasure(String sdk, String signature) {
        starts.put(signature, System.nanoTime());
    }

    // A stop without a matching start does nothing.
    public synchronized void stopMeasure(String signature) {
        Long start = starts.remove(signature);
        if (start == null) {
            return;
        }
        long time = System.nanoTime() - start;
        Long total = elapsed.get(signature);
        elapsed.put(signature, total == null ? time : total + time);
    }
}
