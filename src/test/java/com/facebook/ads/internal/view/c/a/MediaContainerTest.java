/*
 * Drives container e and its a_2 video view through playing, pausing and resuming by tap, volume
 * and c(), under looper time only. The shadow player is given a 10000 ms duration with a 100 ms
 * preparation delay. reports counts the matching event lines in ShadowLog, and the count is
 * cumulative for the test, so an unchanged count proves that no new event was logged.
 */
package com.facebook.ads.internal.view.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.internal.q.b.b;
import com.facebook.ads.internal.view.f.a_2;
import com.facebook.ads.internal.view.f.c.f;
import com.facebook.ads.internal.view.f.c.g;
import com.facebook.ads.internal.view.f.c.l;
import com.facebook.ads.internal.view.video.overlay.StartReason;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaContainerTest {
    private static void idle(long ms) {
        // Runs every task that falls due within ms of looper time; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Searches direct children only and returns the first instance of the type, subclasses
     * included. It returns null when nothing matches, which the assertNotNull checks rely on.
     */
    private static <T> T find(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return type.cast(parent.getChildAt(i));
            }
        }
        return null;
    }

    private static int reports(String type) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A line counts only when it starts with "Ad event" and contains the type, the token
            // "token" and the extra "k":"v" as JSON fragments.
            if (item.msg.startsWith("Ad event") && item.msg.contains("\"type\":\"" + type + "\"")
                    && item.msg.contains("\"token\":\"token\"") && item.msg.contains("\"k\":\"v\"")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void containerPlaysWithItsPluginsAndTapsActAsReplay() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = Uri.parse("http://127.0.0.1/v.mp4");
        // The 100 ms preparation delay is shorter than the 300 ms idle that follows setVideoURI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(act, uri), new ShadowMediaPlayer.MediaInfo(10000, 100));
        com.facebook.ads.internal.m.c logger = new com.facebook.ads.internal.m.c(act);
        e box = new e(act, logger);
        act.setContentView(box, new FrameLayout.LayoutParams(400, 300));
        box.setVideoURI(uri.toString());
        idle(300);
        // The video view is expected to be the container's first child, and the poster is looked
        // up inside getVideoView() rather than in the container.
        a_2 video = (a_2) box.getChildAt(0);
        l replay = find(video, l.class);
        f mute = find(video, f.class);
        g poster = find((ViewGroup) video.getVideoView(), g.class);
        assertNotNull(find(video, com.facebook.ads.internal.view.f.c.b.class));
        assertNotNull(find(video, com.facebook.ads.internal.view.f.c.d.class));
        // Before playback starts, the replay view is expected to be visible.
        assertEquals(View.VISIBLE, replay.getVisibility());

        // This must come before playback starts, so that later events carry the token and the
        // "k":"v" pair that reports filters on.
        box.a(logger, "token", Collections.singletonMap("k", "v"));
        box.a(StartReason.AUTO_STARTED);
        idle(1000);
        assertTrue(box.b());
        assertEquals(View.GONE, replay.getVisibility());
        assertEquals(View.GONE, poster.getVisibility());

        box.performClick();
        idle(500);
        assertFalse(box.b());
        assertEquals(View.VISIBLE, replay.getVisibility());
        assertEquals(1f, replay.getAlpha(), 0f);
        assertEquals(1, reports("video_pause"));
        box.performClick();
        idle(500);
        assertTrue(box.b());
        // The video was first started with AUTO_STARTED, but resuming by tap changes the start
        // reason to USER_STARTED.
        assertEquals(StartReason.USER_STARTED, video.getVideoStartReason());
        assertEquals(1, reports("video_resume"));

        box.setVolume(0f);
        assertEquals(0f, box.getVolume(), 0f);
        // sameAs compares pixels, so the mute icon must show exactly the bitmap returned by
        // c.a(b.i).
        assertTrue(((BitmapDrawable) mute.getDrawable()).getBitmap().sameAs(com.facebook.ads.internal.q.b.c.a(b.i)));

        // After c(), idle(0) runs the tasks already due. A tap still leaves the container not
        // playing, yet the video_pause count stays at 1, so no further pause event is logged.
        box.c();
        idle(0);
        box.performClick();
        idle(500);
        assertFalse(box.b());
        assertEquals(1, reports("video_pause"));
    }
}
