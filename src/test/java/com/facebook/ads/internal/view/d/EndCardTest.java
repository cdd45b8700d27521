/*
 * Builds data object k whose page icon URL points at a mock server that serves one 72-px red PNG,
 * constructs end card a from it, and waits for the icon to load. It then draws the card at 320×480
 * and checks the background rect, the rounded clip of the icon, the icon's pixels and two texts.
 * The ad object g wraps the same card h that is passed to k.
 */
package com.facebook.ads.internal.view.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.adapters.a.j;
import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.view.b.Served;

import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndCardTest {

    @Test
    public void endCardShowsIconTitleAndLine() throws Exception {
        MockWebServer server = Served.images(Color.RED, 72, 1);
        h card = new h(new j("Card", "Body", "Free to play"), new e("", "", false), "Play", "https://example.com");
        g ad = new g(new d(Color.BLUE, Color.BLACK, Color.GREEN, Color.YELLOW, Color.WHITE), "tok",
                Collections.singletonList(card), "req", 50, 1000);
        k data = new k(new i("Page", server.url("/icon.png").toString(), "Sub"), new j("Title", "Description", ""),
                "Play", "https://example.com", ad, card);
        a endCard = new a(RuntimeEnvironment.getApplication(), data);
        // The icon is expected to be the first child of the card's first child.
        ImageView icon = (ImageView) ((ViewGroup) endCard.getChildAt(0)).getChildAt(0);
        Served.loaded(server, () -> icon.getDrawable() != null);
        server.shutdown();

        var drawn = new Served.Drawn(endCard, 320, 480);
        // The background is a fixed colour literal, not any of the five colours passed in.
        assertEquals(List.of("rect", 0xFF23272F, new RectF(0, 0, 320, 480)), drawn.calls.get(0));
        // The clip bounds must equal the icon's laid-out size at the origin.
        assertTrue(drawn.has("roundClip", new RectF(0, 0, icon.getWidth(), icon.getHeight())));
        // (36, 36) is the centre of the 72-px served image.
        assertEquals(Color.RED, drawn.bitmap.getPixel(36, 36));
        // "Free to play" comes from the card's third text field, and "Title" comes from the data
        // object's own text fields.
        assertTrue(drawn.has("text", "Title") && drawn.has("text", "Free to play"));
    }
}
