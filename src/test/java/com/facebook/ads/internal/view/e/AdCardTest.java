/*
 * Checks card a in both orientations and checks holder d. The card loads its image from a mock
 * server, is drawn through Served.Drawn, and is checked for layout, button visibility, the URL its
 * button opens and the first string reported to its listener. The holder test only confirms that
 * the served picture is drawn.
 */
package com.facebook.ads.internal.view.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.adapters.a.j;
import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.q.a.u;
import com.facebook.ads.internal.view.b.Served;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void adCardFillsLaysOutAndClicks() throws Exception {
        MockWebServer server = Served.images(Color.RED, 120, 1);
        List<String> events = new ArrayList<>();
        // events::add collects the strings the card reports; the first one is checked after the
        // button click.
        a card = new a(app, 60, new com.facebook.ads.internal.adapters.a.d(Color.BLUE, Color.BLACK, Color.GREEN,
                Color.YELLOW, Color.WHITE), new com.facebook.ads.internal.m.c(app), events::add, false, false,
                new com.facebook.ads.internal.r.a(new View(app), 1, () -> { }), new u());
        card.setInfo(new k(new i("Page", server.url("/img.png").toString(), "Sub"), new j("Title", "Body", ""),
                "Install", "https://example.com/app", null, null));
        ViewGroup content = (ViewGroup) card.getChildAt(0);
        ImageView image = (ImageView) content.getChildAt(0);
        Served.loaded(server, () -> image.getDrawable() != null);
        server.shutdown();
        // Both layout params must equal the 60 passed to the constructor, not the 120 px the
        // server sends.
        assertEquals(60, image.getLayoutParams().width);
        assertEquals(60, image.getLayoutParams().height);

        // In landscape the button starts GONE and becomes visible only after card.a() is called.
        card.a(Configuration.ORIENTATION_LANDSCAPE);
        Button button = (Button) card.getChildAt(1);
        assertEquals(View.GONE, button.getVisibility());
        card.a();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Install", button.getText().toString());
        var drawn = new Served.Drawn(card, 400, 100);
        // The last drawn bitmap is 60 px wide while the server sent 120 px, so the image is scaled
        // before drawing; (30, 30) is its centre.
        assertEquals(60, drawn.bitmap.getWidth());
        assertEquals(Color.RED, drawn.bitmap.getPixel(30, 30));
        assertTrue(drawn.has("text", "Title") && drawn.has("text", "Install"));
        // In landscape the button must lie to the right of the content, with the card in
        // horizontal orientation.
        assertTrue(button.getLeft() >= content.getRight());
        assertEquals(LinearLayout.HORIZONTAL, card.getOrientation());

        card.a(Configuration.ORIENTATION_PORTRAIT);
        // Drawing again at 400×200 lays the card out in portrait. There are still two children,
        // and the button now lies below the content, so the existing children are rearranged
        // rather than new ones added.
        new Served.Drawn(card, 400, 200);
        assertEquals(2, card.getChildCount());
        assertTrue(button.getTop() >= content.getBottom());

        // One click must both open the app URL and report the clicked event string to the
        // listener.
        button.performClick();
        assertEquals("https://example.com/app", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("com.facebook.ads.interstitial.clicked", events.get(0));
    }

    @Test
    public void imageHolderLoadsItsPicture() throws Exception {
        MockWebServer server = Served.images(Color.RED, 30, 1);
        d holder = new d(app);
        holder.a(server.url("/pic.png").toString());
        ImageView image = (ImageView) holder.getChildAt(0);
        Served.loaded(server, () -> image.getDrawable() != null);
        server.shutdown();
        // The holder is drawn at 60×60, and (15, 15) is the centre of the 30-px served picture in
        // the last drawn bitmap.
        assertEquals(Color.RED, new Served.Drawn(holder, 60, 60).bitmap.getPixel(15, 15));
    }
}
