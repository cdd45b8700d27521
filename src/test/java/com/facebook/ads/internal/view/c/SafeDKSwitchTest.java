/*
 * Checks that b measures to 0×0 while the system property holds the package name and to a positive
 * size once the property is cleared. The @After method clears the property even when an assertion
 * fails, so it cannot leak into other tests in the same JVM.
 */
package com.facebook.ads.internal.view.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeDKSwitchTest {
    @After
    public void enable() {
        System.clearProperty("safedk.disabled");
    }

    private static View measured(View view) {
        // AT_MOST 500 on both axes lets the view pick any size up to 500, so a 0×0 result comes
        // from the view itself and not from the spec.
        int spec = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST);
        view.measure(spec, spec);
        return view;
    }

    @Test
    public void viewMeasuresNothingWhileTheSdkIsSwitchedOff() {
        System.setProperty("safedk.disabled", "com.facebook.ads");
        View off = measured(new b(RuntimeEnvironment.getApplication(), "Install"));
        assertEquals(0, off.getMeasuredWidth());
        assertEquals(0, off.getMeasuredHeight());

        // The property is cleared here as well, because @After runs only after the whole method.
        System.clearProperty("safedk.disabled");
        View on = measured(new b(RuntimeEnvironment.getApplication(), "Install"));
        assertTrue(on.getMeasuredWidth() > 0);
        assertTrue(on.getMeasuredHeight() > 0);
    }
}
