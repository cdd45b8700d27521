/*
 * Plays a_2 through Robolectric's shadow media player and main looper while a b_2 attached to it
 * sends events through a c logger, and checks each JSON POST that reaches a local MockWebServer.
 * setUp points the "events_url" setting at that server, so every request the logger makes lands
 * there, and tearDown shuts it down. Each test builds its video with video(), attaches a b_2, and
 * plays by advancing looper time with idle(). Only then does it read requests in arrival order
 * with next() or nextEvent(), each of which waits up to five seconds.
 */
package com.facebook.ads.internal.view.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.facebook.ads.internal.m.c;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.internal.view.f.b.n;
import com.facebook.ads.internal.view.video.overlay.StartReason;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoEventReportTest {
    /**
     * The settings written by endpoint() and read by the logger live in this Robolectric
     * application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        // Port 0 lets the system pick a free port, so parallel runs do not collide.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Must come after start(), since url() needs the bound port.
        endpoint(server.url("/events").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void endpoint(String url) {
        // commit() writes synchronously, so the new URL is in place before the next event is sent.
        AdInternalSettings.a(context).edit().putString("events_url", url).commit();
    }

    /** A host playing a registered local video, with progress ticks every intervalMs. */
    private a_2 video(int durationMs, int prepareMs, int intervalMs) {
        // The duration is part of the path so that each duration gets its own data source and
        // media info.
        Uri uri = Uri.parse("file:///sdcard/ad" + durationMs + ".mp4");
        // The shadow player reports durationMs as the length and finishes preparing prepareMs of
        // looper time after preparation starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(durationMs, prepareMs));
        a_2 video = new a_2(context);
        video.setVideoProgressReportIntervalMs(intervalMs);
        video.setVideoURI(uri);
        return video;
    }

    private static void idle(long ms) {
        // The main looper is paused under Robolectric. idleFor moves its clock forward and runs
        // every message that falls due, including the callbacks the shadow player schedules.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private JSONObject next() throws Exception {
        // Returns null once five seconds of wall-clock time pass with no request, and the
        // assertion turns that into a failure.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no event arrived", request);
        assertEquals("POST", request.getMethod());
        return new JSONObject(request.getBody().readUtf8());
    }

    /** The next event that arrives, as "type@position" (a skip, read after the player stopped, without). */
    private String nextEvent() throws Exception {
        JSONObject event = next();
        String type = event.getString("type");
        // A skip is read after the player has stopped, so only its type is compared.
        return type.equals("video_skip") ? type : type + "@" + event.getJSONObject("data").getString("position");
    }


    @Test
    public void playbackReportsEachEventInOrderWithTokenPositionAndHostValues() throws Exception {
        // A 5 s video that prepares in 300 ms and ticks every 1000 ms.
        a_2 video = video(5000, 300, 1000);
        // The extra map is expected to appear in every event's data, next to the token.
        new b_2(context, new c(context), video, "token-1", Collections.singletonMap("extra", "x"));
        video.a(StartReason.AUTO_STARTED);
        Thread.sleep(20); // the buffer time is wall-clock time from prepare to READY
        // 300 ms of preparation, then 1500 ms of play: one tick at 1000, and the pause lands at
        // position 1500.
        idle(300 + 1500);
        video.a(true);
        idle(500);
        // A start after a pause is expected to be reported as video_resume at the paused position,
        // 1500.
        video.a(StartReason.AUTO_STARTED);
        idle(500);
        // The seek leaves from 2000, which is 1500 plus the 500 ms played since the resume.
        video.a(3500);
        idle(100);
        // 100 ms after the seek to 3500, so the volume event is expected at 3600.
        video.setVolume(0.5f);
        // Enough looper time to play from 3600 to the 5000 end.
        idle(5000);

        List<String> seen = new ArrayList<>();
        String bufferTime = null;
        JSONObject event;
        // Reads until completion. A missing event makes next() fail after its timeout rather than
        // loop forever.
        do {
            event = next();
            JSONObject data = event.getJSONObject("data");
            String type = event.getString("type");
            assertEquals("token-1", event.getString("token"));
            assertEquals("x", data.getString("extra"));
            assertEquals("AUTO_STARTED", data.getString("start_reason"));
            assertEquals("true", data.getString("autoplay"));
            assertEquals("false", data.getString("full_screen"));
            assertEquals("true", data.getString("exoplayer"));
            // Measured once, at the first READY; the pause, resume and seek don't change it.
            if (bufferTime == null) {
                bufferTime = data.getString("buffer_time");
                assertTrue(bufferTime, Long.parseLong(bufferTime) >= 20);
            }
            assertEquals(bufferTime, data.getString("buffer_time"));
            // The first four events (tick, pause, resume, seek) carry volume 1.0; the volume
            // change and everything after it carry 0.5.
            assertEquals(seen.size() < 4 ? "1.0" : "0.5", data.getString("volume"));
            if (type.equals("video_seek")) {
                // From where the seek left; the position is where it went to.
                assertEquals("2000", data.getString("from"));
                assertEquals("3500", data.getString("to"));
                assertEquals("3500", data.getString("position"));
                seen.add(type);
            } else {
                seen.add(type + "@" + data.getString("position"));
            }
        } while (!event.getString("type").equals("video_complete"));
        // The first start is only recorded; the tick after the seek and volume change is at 4500.
        assertEquals(Arrays.asList("video_time@1000", "video_pause@1500", "video_resume@1500", "video_seek",
                "video_volume@3600", "video_time@4500", "video_complete@5000"), seen);
    }

    @Test
    public void firstStartOnlyRecordsAndCompletionNearTheEndReportsTheDuration() throws Exception {
        // A 60 s interval is longer than the video, so no progress ticks come between the expected
        // events.
        a_2 video = video(10000, 0, 60000);
        new b_2(context, new c(context), video, new ArrayList<>(), "token-2");
        video.a(StartReason.USER_STARTED);
        // 9600 ms of play leaves 400 ms of the 10000 ms video, so the completion is expected to
        // report 10000, not 9600.
        idle(9600);
        // A skip completes the video 400 ms before its end: the duration is reported; the player
        // then stops (idle reports the last position as a seek).
        video.e();
        idle(10);
        // A later start is a resume; completing 1000 ms before the end reports the position.
        video.a(StartReason.USER_STARTED);
        // The restart plays from 0. After 9000 ms, 1000 ms remain, so the completion reports the
        // position, 9000.
        idle(9000);
        video.e();
        idle(10);
        List<String> seen = new ArrayList<>();
        // Exactly seven events are read; anything after them goes unchecked.
        for (int i = 0; i < 7; i++) {
            seen.add(nextEvent());
        }
        assertEquals(Arrays.asList("video_skip", "video_complete@10000", "video_seek@10000",
                "video_resume@0", "video_skip", "video_complete@9000", "video_seek@9000"), seen);
    }

    @Test
    public void progressAtTheFullDurationIsDroppedOnlyWhenTheDurationPassedTheRecordedOne() throws Exception {
        // With a 60 s interval and no start, only the events this test posts by hand can report.
        a_2 video = video(5000, 0, 60000);
        b_2 recording = new b_2(context, new c(context), video, new ArrayList<>(), "token-3");
        // Lets the 0 ms preparation finish, so the reporter can record the duration before its
        // field is read.
        idle(10);
        // Prepared: the duration 5000 is recorded, so a tick at 5000 still reports.
        assertEquals(5000, recording.a);
        // Posting n straight onto the host's bus stands in for a progress tick without playing.
        video.getEventBus().a(new n(5000));
        assertEquals("video_time@5000", nextEvent());

        // The video now lasts longer than recorded: ticks and completion at its full duration drop.
        recording.a = 4000;
        video.getEventBus().a(new n(5000));
        // The b event (position and duration both 5000) is the completion, as in Videos'
        // "b2000/2000".
        video.getEventBus().a(new com.facebook.ads.internal.view.f.b.b(5000, 5000));
        // Requests arrive in order, so getting video_time@4000 next proves the two events at 5000
        // were dropped.
        video.getEventBus().a(new n(4000));
        assertEquals("video_time@4000", nextEvent());

        // A reporter made after the video was prepared has recorded nothing: the tick reports.
        recording.a();
        idle(10);
        // This constructor takes the token and the extra map; with a null map, no extra data is
        // checked here.
        new b_2(context, new c(context), video, "token-4", (Map<String, String>) null);
        video.getEventBus().a(new n(5000));
        assertEquals("video_time@5000", nextEvent());
    }

    @Test
    public void stoppingReportsDeliversQueuedEventsOnly() throws Exception {
        a_2 video = video(5000, 0, 60000);
        b_2 reporter = new b_2(context, new c(context), video, "token-5", (Map<String, String>) null);
        video.a(StartReason.USER_STARTED);
        idle(1000);
        // The seek is queued on the host's state handler before the stop: it still reports.
        video.a(3000);
        // Stops reporting right after the seek call, while the seek is still queued and not yet
        // delivered.
        reporter.a();
        idle(10);
        // The volume change, pause and restart below all come after the stop, and none of them may
        // produce a request.
        video.setVolume(0.2f);
        video.a(true);
        idle(10);
        video.a(StartReason.USER_STARTED);
        idle(3000);
        // 1000 ms were played before the seek, so it leaves from 1000.
        JSONObject seek = next();
        assertEquals("video_seek", seek.getString("type"));
        assertEquals("1000", seek.getJSONObject("data").getString("from"));
        // A marker sent through the same logger arrives next: nothing was reported after the seek.
        new c(context).a("marker", "marker", null);
        assertEquals("marker", next().getString("type"));
    }

    @Test
    public void networkFailureLosesTheEventAndPlaybackGoesOn() throws Exception {
        MockWebServer down = new MockWebServer();
        // Starting and then shutting down a server yields a local URL where nothing listens.
        down.start(InetAddress.getByName("127.0.0.1"), 0);
        String downUrl = down.url("/events").toString();
        down.shutdown();

        a_2 video = video(5000, 0, 60000);
        new b_2(context, new c(context), video, "token-6", (Map<String, String>) null);
        video.a(StartReason.USER_STARTED);
        idle(1000);
        // Only the pause is sent while the endpoint is unreachable.
        endpoint(downUrl);
        video.a(true);
        idle(10);
        // The working endpoint is restored before the resume, so later events arrive again.
        endpoint(server.url("/events").toString());
        video.a(StartReason.USER_STARTED);
        idle(5000);

        // The first start is only recorded, so the first request to arrive is the resume.
        assertEquals("video_resume@1000", nextEvent());
        assertEquals("video_complete@5000", nextEvent());
        boolean warned = false;
        // ShadowLog collects android.util.Log output. The lost pause must show up as a warning
        // that names its type.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            warned |= item.msg.startsWith("Ad event not sent") && item.msg.contains("video_pause");
        }
        assertTrue("the lost event is logged", warned);
    }
}
