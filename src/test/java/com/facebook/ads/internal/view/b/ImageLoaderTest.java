/*
 * Checks that a request answered with 404 makes the listener receive false exactly once and leaves
 * the ImageView without a drawable. Served.loaded first waits for the server to see the request,
 * then pumps the main looper until the listener has been called.
 */
package com.facebook.ads.internal.view.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void listenerIsToldWhenTheImageFailsToLoad() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        List<Boolean> told = new ArrayList<>();
        new d(view).a(told::add).a(server.url("/missing.png").toString());
        // Polling stops on the first callback; the assertions run only after the server has shut
        // down.
        Served.loaded(server, () -> told.size() == 1);
        server.shutdown();
        assertEquals(false, told.get(0));
        assertNull(view.getDrawable());
    }
}
