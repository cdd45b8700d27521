/*
 * Checks three views in this package by laying each out through Served.Drawn and comparing the
 * recorded calls, then inspecting their child TextViews. The a_2 button's click is observed in two
 * ways: a subscriber on the video view's event bus records the Uri, and the application shadow
 * records the activity that was started. The row test also waits on a mock server for its icon
 * before drawing.
 */
package com.facebook.ads.internal.view.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.j.f;
import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.b.Served;
import com.facebook.ads.internal.view.f.b.a;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonAndRowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void buttonDrawsPostsTheClickAndOpensIt() {
        var video = new com.facebook.ads.internal.view.f.a_2(app);
        List<Uri> clicks = new ArrayList<>();
        // The subscriber reports a.class as the event type it handles and records the Uri that
        // each received event returns from a().
        video.getEventBus().a(new f<a>() {
            @Override
            public Class<a> a() {
                return a.class;
            }

            @Override
            public void a(a event) {
                clicks.add(event.a());
            }
        });
        var events = new com.facebook.ads.internal.m.c(app);
        a_2 button = new a_2(app, "https://example.com/buy", "Buy", Color.BLUE, video, events, "tok");
        var drawn = new Served.Drawn(button, 200, 60);
        // The first draw call must be a rounded rect over the full 200×60 bounds, in the colour
        // passed to the constructor, with radius 10 * x.b.
        assertEquals(List.of("roundRect", Color.BLUE, new RectF(0, 0, 200, 60), 10 * x.b), drawn.calls.get(0));
        assertTrue(drawn.has("text", "Buy"));
        TextView title = (TextView) button.getChildAt(0);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());

        // A single click must do both things: deliver the Uri to the subscriber and start an
        // ACTION_VIEW activity for the same URL.
        button.performClick();
        assertEquals(Uri.parse("https://example.com/buy"), clicks.get(0));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/buy", opened.getDataString());

        // A URL without a scheme has no action: the click is posted, nothing opens.
        new a_2(app, "nowhere", "Buy", Color.BLUE, video, events, "tok").performClick();
        assertEquals(Uri.parse("nowhere"), clicks.get(1));
        // getNextStartedActivity removes the intent it returns, so the earlier call has emptied
        // the queue and null here means the second click started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void titleBoxDrawsWhiteRounded() {
        b box = new b(app, "Install");
        var drawn = new Served.Drawn(box, 200, 60);
        // The box expects the same rounded full-size rect as the button, but always white, with
        // black text.
        assertEquals(List.of("roundRect", Color.WHITE, new RectF(0, 0, 200, 60), 10 * x.b), drawn.calls.get(0));
        assertTrue(drawn.has("text", "Install"));
        assertEquals(Color.BLACK, ((TextView) box.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void rowLoadsTheRoundIconAndColoursItsText() throws Exception {
        // The server sends a 128-px image while the test expects a 32 * (int) x.b intrinsic width,
        // which shows the icon is resized rather than shown at its served size.
        MockWebServer server = Served.images(Color.RED, 128, 1);
        c row = new c(app);
        row.setPageDetails(new i("Page", server.url("/p.png").toString(), "Sub"));
        ImageView icon = (ImageView) row.getChildAt(0);
        Served.loaded(server, () -> icon.getDrawable() != null);
        server.shutdown();
        // x.b is cast to int before the multiplication, so a fractional value is truncated first;
        // for example 1.5 gives 32 * 1 = 32, not 48.
        assertEquals(32 * (int) x.b, icon.getDrawable().getIntrinsicWidth());
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        TextView title = (TextView) texts.getChildAt(0);
        TextView subtitle = (TextView) texts.getChildAt(1);
        assertEquals("Page", title.getText().toString());
        assertEquals(1, title.getMaxLines());
        // The first colour must go to the title and the second to the subtitle.
        row.a(Color.GREEN, Color.MAGENTA);
        assertEquals(Color.GREEN, title.getCurrentTextColor());
        assertEquals(Color.MAGENTA, subtitle.getCurrentTextColor());

        var drawn = new Served.Drawn(row, 200, 40);
        // The first recorded call is a non-rectangular clip over the icon's 32 * x.b square at the
        // origin. Pixel (16, 16) of the last drawn bitmap must be the served red.
        assertEquals(List.of("roundClip", new RectF(0, 0, 32 * x.b, 32 * x.b)), drawn.calls.get(0));
        assertEquals(Color.RED, drawn.bitmap.getPixel(16, 16));
        assertTrue(drawn.has("text", "Page") && drawn.has("text", "Sub"));
    }
}
