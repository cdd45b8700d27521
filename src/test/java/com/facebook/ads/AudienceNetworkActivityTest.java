/*
 * Robolectric tests that launch AudienceNetworkActivity with a carousel ad bundle. They check the
 * layout, video playback, click and impression broadcasts, and the events posted to a
 * MockWebServer. setUp points the events_url setting at the server, registers a 3000 ms shadow
 * video for /v.mp4, and gives the activity the configuration changes read from the manifest.
 * Helpers find views by type under the decor view, tap by sending touches at a view's window
 * position, and count broadcasts, log lines and events. await reads requests in arrival order and
 * keeps every event it passes, so count sees only events already awaited.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.adapters.a.g;
import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.adapters.a.j;
import com.facebook.ads.internal.view.c.a.c;
import com.facebook.ads.internal.view.c.a.f;
import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.video.PlaybackState;
import com.facebook.ads.internal.view.video.overlay.StartReason;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudienceNetworkActivityTest {
    /**
     * Broadcast action counted to check that the app is told of exactly one impression.
     */
    private static final String IMPRESSION = "com.facebook.ads.interstitial.impression.logged";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final List<JSONObject> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The window manager shows the activity's window, as a device's does.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Image paths return 404, so cards load without bitmaps; every other path, such as
                // /events, returns 200.
                return new MockResponse().setResponseCode(request.getPath().endsWith(".png") ? 404 : 200);
            }
        });
        // Binds to loopback on a free port; every URL below comes from server.url and so carries
        // that port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        app.getSharedPreferences("com.facebook.ads.settings", 0).edit()
                .putString("events_url", server.url("/events").toString()).commit();
        // ShadowMediaPlayer plays this URI as a 3000 ms video with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(server.url("/v.mp4").toString())),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The configuration changes that the manifest keeps the activity for (Robolectric reads no
        // manifest here: it has no resource apk).
        ActivityInfo info = new ActivityInfo();
        info.name = AudienceNetworkActivity.class.getName();
        info.packageName = app.getPackageName();
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        // The regex keeps only the configChanges value, for example "orientation|screenSize"; each
        // part sets its flag, and any other part adds 0.
        for (String change : manifest.replaceAll("(?s).*configChanges=\"([^\"]*)\".*", "$1").split("\\|")) {
            info.configChanges |= change.equals("orientation") ? ActivityInfo.CONFIG_ORIENTATION
                    : change.equals("screenSize") ? ActivityInfo.CONFIG_SCREEN_SIZE : 0;
        }
        // With these flags, configurationChange calls onConfigurationChanged on the same activity
        // instead of recreating it.
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that other tests run with Robolectric's default.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        server.shutdown();
    }

    /** A video card (with or without sound; an image card when video is false), then two image cards. */
    private g ad(String token, boolean video, boolean sound) {
        // The first colour given to d is the one selectedDot looks for. An empty token turns off
        // event logging, and "request-1" shows up in the display log line checked later.
        return new g(new d(0xFF4267B2, 0xFFFFFFFF, 0xFF000000, 0xFF444444, 0xFFFFFFFF), token, Arrays.asList(
                card("Watch", server.url("/0.png").toString(), video ? server.url("/v.mp4").toString() : "", sound, 0),
                card("Look", server.url("/1.png").toString(), "", false, 1),
                card("See", server.url("/2.png").toString(), "", false, 2)), "request-1", 50, 1000);
    }

    private static h card(String title, String image, String video, boolean sound, int n) {
        // Card n links to the example URL ending in n; the click test expects card 0's link.
        return new h(new j(title, "Card " + n, ""), new e(image, video, sound), "Open", "https://example.com/" + n);
    }

    private ActivityController<AudienceNetworkActivity> start(g data) {
        Intent intent = new Intent(app, AudienceNetworkActivity.class).putExtra("ad_data_bundle", data);
        // setup runs through create, start and resume, so the ad is on screen when this returns.
        return Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup();
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Collects the view and all its descendants of type T depth-first, with parents before their
     * children.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    private static f adView(ActivityController<AudienceNetworkActivity> ad) {
        // The first f found under the decor view.
        return all(ad.get().getWindow().getDecorView(), f.class).get(0);
    }

    private static View page(ActivityController<AudienceNetworkActivity> ad, int position) {
        return all(adView(ad), c.class).get(0).getLayoutManager().findViewByPosition(position);
    }

    private static com.facebook.ads.internal.view.f.a_2 video(View page) {
        return all(page, com.facebook.ads.internal.view.f.a_2.class).get(0);
    }

    private static int selectedDot(com.facebook.ads.internal.view.component.d dots) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // A dot counts as selected when its background colour equals the first colour passed
            // to d in ad(); -1 means no dot is selected.
            if (((GradientDrawable) dots.getChildAt(i).getBackground()).getColor().getDefaultColor() == 0xFF4267B2) {
                return i;
            }
        }
        return -1;
    }

    private int broadcasts(String action) {
        int count = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            count += action.equals(intent.getAction()) ? 1 : 0;
        }
        return count;
    }

    private static int logs(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches by substring against every line logged so far in the test.
            count += item.msg.contains(text) ? 1 : 0;
        }
        return count;
    }

    /** Takes the logged events until one of the type arrives; returns that one. */
    private JSONObject await(String type) throws Exception {
        while (true) {
            // Each wait lasts at most 5 s, so a missing event fails the test instead of blocking
            // it.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("no " + type + " event", request);
            // Image and other requests are skipped; only /events bodies are parsed.
            if (!request.getPath().equals("/events")) {
                continue;
            }
            JSONObject event = new JSONObject(request.getBody().readUtf8());
            events.add(event);
            if (event.getString("type").equals(type)) {
                return event;
            }
        }
    }

    private int count(String type) throws Exception {
        // Counts only the events stored by earlier await calls.
        int count = 0;
        for (JSONObject event : events) {
            count += event.getString("type").equals(type) ? 1 : 0;
        }
        return count;
    }

    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        // DOWN and then UP, 5 px inside the view's top-left corner and with the same time, read as
        // a single tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, down, action, at[0] + 5, at[1] + 5, 0);
            // Dispatched from the root view, so the touch goes through the normal dispatch path,
            // as a screen touch would.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets handlers that the tap posted to the looper run.
        idle(10);
    }

    @Test
    public void showsTheCarouselAdOfItsIntent() throws Exception {
        ActivityController<AudienceNetworkActivity> ad = start(ad("token-1", true, true));
        idle(100);
        // After 100 ms the first card's video has started by itself at full volume.
        assertEquals(StartReason.AUTO_STARTED, video(page(ad, 0)).getVideoStartReason());
        assertEquals(1f, video(page(ad, 0)).getVolume(), 0);
        // Tapping card 0's a_2 opens its link and broadcasts one click, but no impression yet.
        tap(all(page(ad, 0), a_2.class).get(0));
        assertEquals(Uri.parse("https://example.com/0"), shadowOf(app).getNextStartedActivity().getData());
        assertEquals(1, broadcasts("com.facebook.ads.interstitial.clicked"));
        assertEquals(0, broadcasts(IMPRESSION));
        // No impression at about 110 ms; one has been broadcast by about 1610 ms.
        idle(1500);
        assertEquals(1, broadcasts(IMPRESSION));
        ad.pause().stop().destroy();

        // Events are read from the server in the order they arrive.
        JSONObject click = await("click").getJSONObject("data");
        assertEquals("https://example.com/0", click.getString("url"));
        assertEquals("1", click.getString("touches"));
        JSONObject impression = await("impression");
        assertEquals("token-1", impression.getString("token"));
        JSONObject viewability = impression.getJSONObject("data");
        assertEquals("true", viewability.getString("viewable"));
        // The impression's touch field is itself a JSON string, so it is parsed a second time.
        assertEquals("1", new JSONObject(viewability.getString("touch")).getString("touches"));
        await("viewability");
        // Exactly one impression event was logged.
        assertEquals(1, count("impression"));
    }

    @Test
    public void layoutFollowsTheOrientationAndIsBuiltOncePerRotation() {
        ActivityController<AudienceNetworkActivity> ad = start(ad("token-1", true, true));
        // 1500 ms lets the first layout and its page setup finish.
        idle(1500);
        f view = adView(ad);
        LinearLayout column = (LinearLayout) view.getChildAt(0);
        c carousel = (c) column.getChildAt(0);
        View dots = column.getChildAt(1);
        assertEquals(LinearLayout.VERTICAL, column.getOrientation());
        assertEquals(Gravity.CENTER, column.getGravity());
        assertTrue(carousel.getAdapter() instanceof com.facebook.ads.internal.view.c.a.d);
        assertEquals(3, ((com.facebook.ads.internal.view.component.d) dots).getChildCount());
        // In portrait the carousel sits below the top, the dots sit below the carousel, and both
        // fit inside the view.
        assertTrue(carousel.getTop() > 0 && dots.getTop() > carousel.getBottom() && dots.getBottom() < view.getHeight());
        for (int i = 0; i < carousel.getChildCount(); i++) {
            View page = carousel.getChildAt(i);
            // Each page is tagged with its adapter position under POSITION_TAG_KEY.
            assertEquals(carousel.getChildAdapterPosition(page), page.getTag(com.facebook.ads.internal.view.c.a.a.POSITION_TAG_KEY));
        }
        // One setUpLayout log line is written per layout build; this is the first.
        assertEquals(1, logs("f;->setUpLayout(I)V"));

        // Landscape gives a second build, with no dots and the column aligned to the top.
        RuntimeEnvironment.setQualifiers("+land");
        ad.configurationChange(app.getResources().getConfiguration());
        idle(1500);
        assertEquals(2, logs("f;->setUpLayout(I)V"));
        column = (LinearLayout) adView(ad).getChildAt(0);
        assertEquals(1, column.getChildCount());
        assertEquals(Gravity.TOP, column.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);

        RuntimeEnvironment.setQualifiers("+port");
        ad.configurationChange(app.getResources().getConfiguration());
        idle(100);
        // Returning to portrait gives a third build with exactly one dots view, so none is left
        // over from before.
        assertEquals(3, logs("f;->setUpLayout(I)V"));
        assertEquals(1, all(adView(ad), com.facebook.ads.internal.view.component.d.class).size());
    }

    @Test
    public void videoPlaysWithTheSharedVolumeThenThePagerMovesOn() {
        ActivityController<AudienceNetworkActivity> ad = start(ad("token-1", true, false));
        idle(100);
        com.facebook.ads.internal.view.f.a_2 player = video(page(ad, 0));
        com.facebook.ads.internal.view.component.d dots =
                all(adView(ad), com.facebook.ads.internal.view.component.d.class).get(0);
        assertEquals(PlaybackState.STARTED, player.getState());
        assertEquals(StartReason.AUTO_STARTED, player.getVideoStartReason());
        // A card without sound plays at volume 0.
        assertEquals(0f, player.getVolume(), 0);
        // The page in view has alpha 1; the other pages have 0.5.
        assertEquals(1f, page(ad, 0).getAlpha(), 0);
        assertEquals(0.5f, page(ad, 1).getAlpha(), 0);
        assertEquals(0, selectedDot(dots));

        // The 3000 ms video completes within 4000 ms, and the carousel moves on to page 1, with
        // the dots and alphas following it.
        idle(4000);
        assertEquals(PlaybackState.PLAYBACK_COMPLETED, player.getState());
        c carousel = all(adView(ad), c.class).get(0);
        assertEquals(1, carousel.getLinearLayoutManager().findFirstCompletelyVisibleItemPosition());
        assertEquals(1, selectedDot(dots));
        assertEquals(0.5f, page(ad, 0).getAlpha(), 0);
        assertEquals(1f, page(ad, 1).getAlpha(), 0);
        assertEquals(0.5f, page(ad, 2).getAlpha(), 0);
    }

    @Test
    public void finishingReportsTheDisplayAndReleasesTheViews() throws Exception {
        // An ad whose first card has no video.
        ActivityController<AudienceNetworkActivity> ad = start(ad("token-1", false, false));
        idle(1500);
        ad.pause();
        assertEquals(1, logs("c/a/f;->i()V"));
        ad.resume();
        assertEquals(2, logs("c/a/f;->j()V"));
        // The rebuilt layout's viewability sees the ad again: the impression stays the one.
        RuntimeEnvironment.setQualifiers("+land");
        ad.configurationChange(app.getResources().getConfiguration());
        idle(1500);
        f view = adView(ad);
        ad.pause().stop().destroy();
        // Finishing leaves the ad view with no children.
        assertEquals(0, view.getChildCount());
        // Exactly one log line contains " ms request-1", the request id passed to g.
        assertEquals(1, logs(" ms request-1"));
        JSONObject viewability = await("viewability").getJSONObject("data");
        assertEquals("true", viewability.getString("viewable"));
        assertTrue(viewability.has("vp") && viewability.has("vt") && viewability.has("touch"));
        assertEquals(1, count("impression"));
        assertEquals(1, broadcasts(IMPRESSION));
        // Nothing keeps measuring after the rotation and the finish.
        idle(1000);
        // Duration.ZERO as the next scheduled time means the main looper has no tasks left.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // An ad without a token still tells the app, but logs nothing.
        ad = start(ad("", false, false));
        idle(1500);
        ad.pause().stop().destroy();
        assertEquals(2, broadcasts(IMPRESSION));
        // Reads every request that arrives within 500 ms of the previous one; none of them may be
        // an event.
        for (RecordedRequest request; (request = server.takeRequest(500, TimeUnit.MILLISECONDS)) != null; ) {
            assertFalse(request.getPath().equals("/events"));
        }
    }
}
