/*
 * Robolectric tests for AdChoicesView built from a NativeAdBase whose JSON holds an adchoices
 * object. With an icon, the view starts as a square of 16 * x.b with the label at width 0. The
 * first tap expands the label, the second opens the link with the client token as click_data, and
 * the view later collapses again. Without an icon the label shows at once; without a link a tap
 * opens nothing; with show false the view is hidden. Served supplies the image server and the
 * taps.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.b.Served;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AdChoicesViewTest {
    /**
     * A real activity that is already set up, so taps can start activities, which the shadow
     * application records.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowApplication app = shadowOf(activity.getApplication());

    /**
     * Wraps the given members in an adchoices object. The client_token "tok" is what a link click
     * carries as click_data.
     */
    private static NativeAdBase ad(String adChoices) throws Exception {
        NativeAdBase ad = new NativeAdBase();
        ad.a("{\"adchoices\": {" + adChoices + "}, \"client_token\": \"tok\"}");
        return ad;
    }

    /**
     * Runs the main-looper tasks due within ms of fake time, which drives the expand and collapse
     * animations.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void darkIconExpandsOnTapOpensTheLinkAndCollapses() throws Exception {
        MockWebServer server = Served.images(Color.BLUE, 40, 1);
        AdChoicesView view = new AdChoicesView(activity, ad("\"text\": \"Ad info\", \"url\": \"https://example.com/ac\","
                + " \"icon\": {\"url\": \"" + server.url("/i.png") + "\", \"width\": 12, \"height\": 14}"), true);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        activity.setContentView(root);
        TextView label = (TextView) view.getChildAt(0);
        ImageView icon = (ImageView) view.getChildAt(1);
        // Waits until the icon fetched from the server has been set, then stops the server.
        Served.loaded(server, () -> icon.getDrawable() != null);
        server.shutdown();
        assertEquals("Ad info", label.getText().toString());
        assertEquals(0, label.getLayoutParams().width);
        assertEquals(Math.round(16 * x.b), view.getLayoutParams().width);
        assertEquals(Math.round(16 * x.b), view.getLayoutParams().height);
        // idle(0) runs the pending layout so that getWidth holds the collapsed size.
        idle(0);
        int collapsed = view.getWidth();

        Served.tap(view);
        // 400 ms of fake time lets the expansion finish; the view then measures its collapsed
        // width plus the label's width.
        idle(400);
        assertTrue(label.getWidth() > 0);
        assertEquals(collapsed + label.getWidth(), view.getWidth());
        // The first tap only expands the view and opens nothing.
        assertNull(app.getNextStartedActivity());

        Served.tap(view);
        Intent opened = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/ac", opened.getDataString());
        assertEquals("tok", opened.getStringExtra("click_data"));

        // After 2500 ms the view is still expanded; after 1000 ms more it has collapsed and the
        // label is back to width 0.
        idle(2500);
        assertEquals(collapsed + label.getWidth(), view.getWidth());
        idle(1000);
        assertEquals(collapsed, view.getWidth());
        assertEquals(0, label.getWidth());
    }

    @Test
    public void labelLinkAndAdChoicesOff() throws Exception {
        // Without the icon the label shows at once and the first tap opens the link.
        AdChoicesView plain = new AdChoicesView(activity, ad("\"url\": \"https://example.com/ac\""));
        assertEquals("AdChoices", ((TextView) plain.getChildAt(0)).getText().toString());
        Served.tap(plain);
        assertEquals("https://example.com/ac", app.getNextStartedActivity().getDataString());

        // A bare NativeAdBase has no adchoices data: the view is still visible, but a tap opens
        // nothing.
        AdChoicesView noLink = new AdChoicesView(activity, new NativeAdBase());
        assertEquals(View.VISIBLE, noLink.getVisibility());
        Served.tap(noLink);
        assertNull(app.getNextStartedActivity());

        AdChoicesView off = new AdChoicesView(activity, ad("\"show\": false"));
        // show false hides the view and builds no children.
        assertEquals(View.GONE, off.getVisibility());
        assertEquals(0, off.getChildCount());
    }
}
