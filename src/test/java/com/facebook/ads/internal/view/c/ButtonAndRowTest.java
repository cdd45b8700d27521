package com.facebook.ads.internal.view.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.view.b.Served;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonAndRowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Whether some opaque pixel is (nearly) the colour: text drawn in it. */
    private static boolean has(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) == 255 && Math.abs(Color.red(p) - Color.red(color))
                        + Math.abs(Color.green(p) - Color.green(color)) + Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void buttonDrawsPostsTheClickAndOpensIt() {
        com.facebook.ads.internal.view.f.a_2 video = new com.facebook.ads.internal.view.f.a_2(app);
        List<Uri> clicks = new ArrayList<>();
        video.getEventBus().a(new com.facebook.ads.internal.j.f<com.facebook.ads.internal.view.f.b.a>() {
            @Override
            public Class<com.facebook.ads.internal.view.f.b.a> a() {
                return com.facebook.ads.internal.view.f.b.a.class;
            }

            @Override
            public void a(com.facebook.ads.internal.view.f.b.a event) {
                clicks.add(event.a());
            }
        });
        com.facebook.ads.internal.m.c events = new com.facebook.ads.internal.m.c(app);
        a_2 button = new a_2(app, "https://example.com/buy", "Buy", Color.BLUE, video, events, "tok");
        Bitmap drawn = Served.drawn(button, 200, 60);
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(Color.BLUE, drawn.getPixel(12, 30));
        assertTrue(has(drawn, Color.WHITE));
        assertTrue(((TextView) button.getChildAt(0)).getTypeface().isBold());

        button.performClick();
        assertEquals(Uri.parse("https://example.com/buy"), clicks.get(0));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/buy", opened.getDataString());

        // A URL without a scheme has no action: the click is posted, nothing opens.
        new a_2(app, "nowhere", "Buy", Color.BLUE, video, events, "tok").performClick();
        assertEquals(Uri.parse("nowhere"), clicks.get(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void titleBoxDrawsWhiteRounded() {
        Bitmap drawn = Served.drawn(new b(app, "Install"), 200, 60);
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(Color.WHITE, drawn.getPixel(6, 30));
        assertTrue(has(drawn, Color.BLACK));
    }

    @Test
    public void rowLoadsTheRoundIconAndColoursItsText() throws Exception {
        MockWebServer server = Served.images(Color.RED, 128, 1);
        c row = new c(app);
        row.setPageDetails(new i("Page", server.url("/p.png").toString(), "Sub"));
        ImageView icon = (ImageView) row.getChildAt(0);
        Served.loaded(server, () -> icon.getDrawable() != null);
        server.shutdown();
        assertEquals(32 * (int) com.facebook.ads.internal.q.a.x.b, icon.getDrawable().getIntrinsicWidth());
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        TextView title = (TextView) texts.getChildAt(0);
        TextView subtitle = (TextView) texts.getChildAt(1);
        assertEquals("Page", title.getText().toString());
        assertEquals(1, title.getMaxLines());
        assertEquals("Sub", subtitle.getText().toString());
        row.a(Color.GREEN, Color.MAGENTA);
        assertEquals(Color.GREEN, title.getCurrentTextColor());
        assertEquals(Color.MAGENTA, subtitle.getCurrentTextColor());

        Bitmap drawn = Served.drawn(row, 200, 40);
        int top = icon.getTop();
        assertEquals(Color.RED, drawn.getPixel(16, top + 16));
        assertEquals(0, Color.alpha(drawn.getPixel(1, top + 1)));
        assertTrue(has(drawn, Color.GREEN));
    }
}
