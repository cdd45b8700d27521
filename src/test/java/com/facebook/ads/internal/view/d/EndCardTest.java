package com.facebook.ads.internal.view.d;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.adapters.a.j;
import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.view.b.Served;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        ViewGroup column = (ViewGroup) endCard.getChildAt(0);
        ImageView icon = (ImageView) column.getChildAt(0);
        Served.loaded(server, () -> icon.getDrawable() != null);
        server.shutdown();
        ViewGroup titles = (ViewGroup) column.getChildAt(1);
        assertEquals("Title", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals("Free to play", ((TextView) column.getChildAt(2)).getText().toString());

        Bitmap drawn = Served.drawn(endCard, 320, 480);
        assertEquals(0xFF23272F, drawn.getPixel(1, 1));
        assertEquals(Color.RED, drawn.getPixel((icon.getLeft() + icon.getRight()) / 2,
                column.getTop() + (icon.getTop() + icon.getBottom()) / 2));
        assertEquals(0xFF23272F, drawn.getPixel(icon.getLeft() + 1, column.getTop() + icon.getTop() + 1));
    }
}
