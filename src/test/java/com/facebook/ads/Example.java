/*
 * Renders a carousel ad and an AdChoices view under Robolectric's native graphics and writes each
 * screen to a PNG file. A local mock server supplies every image and video URL the ad refers to,
 * so the server must start before the ad object is built. The carousel activity is launched from
 * an Intent that carries the ad object. idle advances the main looper in small steps while real
 * time passes, so that background image loads can finish. save idles before it draws, so the
 * capture shows what has loaded, and the server is shut down only after the last capture.
 */
package com.facebook.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.adapters.a.j;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * How an app shows the carousel ad and a native ad's AdChoices; writes each screen to
 * target/example/*.png. Run: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {
    @Test
    public void showAds() throws Exception {
        // Every card's image URL and the video URL come from this server, so it has to be running
        // before the ad object below is built.
        MockWebServer media = serveSampleMedia();
        String video = media.url("/video.mp4").toString();
        // The shadow player only knows media that has been registered for its data source. This
        // entry gives the video URL a 3000 ms duration and no preparation delay, so playback can
        // start and finish under looper time alone.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));

        // The carousel ad: its colours, event token, cards, request id and impression rule
        // (50 % of it seen for 1 s).
        g ad = new g(new d(0xFF1877F2, 0xFFF0F2F5, 0xFF1C1E21, 0xFF606770, 0xFFFFFFFF), "sample-token",
                Arrays.asList(
                        new h(new j("Trailer", "Watch the trailer", ""), new e(media.url("/red.png").toString(), video, true),
                                "Watch", "https://example.com/trailer"),
                        new h(new j("Boots", "Made for the trail", ""), new e(media.url("/green.png").toString(), "", false),
                                "Shop now", "https://example.com/boots"),
                        new h(new j("Tent", "Sleeps four", ""), new e(media.url("/blue.png").toString(), "", false),
                                "Shop now", "https://example.com/tent")),
                "sample-request", 50, 1000);
        // The ad object travels as an Intent extra under "ad_data_bundle", so the activity
        // receives it through its launching Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudienceNetworkActivity.class)
                .putExtra("ad_data_bundle", ad);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is attached and laid out before save reads its size.
        Activity carousel = Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup().get();
        save(carousel, "carousel.png");
        // 3500 ms of looper time is longer than the 3000 ms registered for the video, so the
        // second capture is taken after the video's full duration has passed.
        idle(3500);
        save(carousel, "carousel-after-video.png");

        // A native ad from the ad server's JSON, with its AdChoices view.
        NativeAdBase nativeAd = new NativeAdBase();
        nativeAd.a("{\"adchoices\": {\"text\": \"AdChoices\", \"url\": \"https://example.com/adchoices\"},"
                + " \"client_token\": \"sample-client\"}");
        // A plain Activity hosts the view. The dark FrameLayout behind it gives the saved PNG a
        // solid background instead of the window default.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(app);
        screen.setBackgroundColor(0xFF1C1E21);
        screen.addView(new AdChoicesView(app, nativeAd));
        app.setContentView(screen);
        save(app, "adchoices.png");
        // Shutdown waits until after the last save, because every capture first idles the looper
        // so that pending loads can complete.
        media.shutdown();
    }

    /** The ad's images and video, as the app's ad server would host them. */
    private static MockWebServer serveSampleMedia() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The colour depends only on a substring of the path. "red" gives (220, 60, 60)
                // and "green" gives (60, 170, 90); every other path, "/blue.png" and "/video.mp4"
                // included, gets the blue body, so even the video URL is answered with a PNG.
                int color = path.contains("red") ? Color.rgb(220, 60, 60)
                        : path.contains("green") ? Color.rgb(60, 170, 90) : Color.rgb(60, 110, 220);
                // Every response is a fresh 300×300 PNG. The quality argument of 100 has no effect
                // on PNG, which is lossless.
                Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                image.eraseColor(color);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.PNG, 100, png);
                return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
            }
        });
        // Port 0 lets the system choose a free port, and url() called after start reflects that
        // port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    /**
     * For ms = 3500 the loop runs 35 times: each pass sleeps 10 ms of real time, then advances the
     * looper by 100 ms. Looper time therefore moves 3500 ms while only about 350 ms of real time
     * passes. Values of ms below 100 run no passes at all.
     */
    private static void idle(int ms) throws InterruptedException {
        // Lets the image loads finish and their results reach the main thread.
        for (int i = 0; i < ms / 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Idles for 500 ms, then draws the decor view into a bitmap of its current size.
     * Bitmap.createBitmap throws if the width or height is zero, so the activity must already be
     * laid out.
     */
    private static void save(Activity activity, String name) throws Exception {
        idle(500);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. mkdirs creates target/example on the
        // first save, and try-with-resources closes the stream even when compress fails.
        File file = new File("target/example", name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
