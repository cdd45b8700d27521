/*
 * Checks the a overlay built with a URL, click data and a float array: its first child is a panel
 * holding an icon and a label. After layout, the icon must match the bitmap c.a builds from b.e
 * and the label must be collapsed to zero width. The first tap is expected to expand the label
 * within 400 ms without opening anything, the second opens an ACTION_VIEW intent carrying the URL
 * and "click_data", and 3400 ms later the panel is back to its collapsed width.
 */
package com.facebook.ads.internal.view.f.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.internal.view.b.Served;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AdChoicesPanelTest {

    @Test
    public void panelShowsIconExpandsOpensAndCollapses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowApplication app = shadowOf(activity.getApplication());
        a overlay = new a(activity, "https://example.com/ac", "data", new float[]{0, 0, 0, 8});
        activity.setContentView(overlay);
        ViewGroup panel = (ViewGroup) overlay.getChildAt(0);
        ImageView icon = (ImageView) panel.getChildAt(0);
        TextView label = (TextView) panel.getChildAt(1);
        // Runs the pending layout so that the widths below are real.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.facebook.ads.internal.q.b.c.a(com.facebook.ads.internal.q.b.b.e)
                .sameAs(((BitmapDrawable) icon.getDrawable()).getBitmap()));
        assertEquals("AdChoices", label.getText().toString());
        assertEquals(0, label.getWidth());
        int collapsed = panel.getWidth();

        Served.tap(panel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(label.getWidth() > 0);
        // The panel grows by exactly the label's width.
        assertEquals(collapsed + label.getWidth(), panel.getWidth());
        assertNull(app.getNextStartedActivity());

        Served.tap(panel);
        Intent opened = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/ac", opened.getDataString());
        assertEquals("data", opened.getStringExtra("click_data"));

        // 3800 ms after the first tap in all, the panel is expected to collapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertEquals(collapsed, panel.getWidth());
        assertEquals(0, label.getWidth());
    }
}
