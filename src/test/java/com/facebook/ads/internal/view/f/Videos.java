/*
 * Shared fixture for host tests. The constructor writes the "video_exoplayer" setting, registers
 * VIDEO with the shadow media player, collects every ShadowMediaPlayer created from then on,
 * builds a_2, and subscribes one Rec for each of thirteen event classes named by letter. Rec
 * appends each event's simple class name (with its numbers for n, p and b) to events. check()
 * drains the looper, compares that list joined by spaces, checks the host's state and clears the
 * list, so each check sees only what happened since the last one. The scenario methods each expect
 * a fresh instance, since the host is built in the constructor.
 */
package com.facebook.ads.internal.view.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.TextureView;

import com.facebook.ads.internal.j.d;
import com.facebook.ads.internal.j.f;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.internal.view.f.b.b;
import com.facebook.ads.internal.view.f.b.n;
import com.facebook.ads.internal.view.f.b.p;
import com.facebook.ads.internal.view.video.PlaybackState;
import com.facebook.ads.internal.view.video.overlay.StartReason;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a video host (its player picked by the setting) on a registered 2 s video that
 * prepares in 100 ms, the names of the events on its bus, the media players it made, and the
 * scenarios that both players must pass.
 */
public final class Videos {
    public static final Uri VIDEO = Uri.parse("file:///sdcard/ad.mp4");
    public final Context context = RuntimeEnvironment.getApplication();
    public final a_2 host;
    public final List<String> events = new ArrayList<>();
    public final List<ShadowMediaPlayer> players = new ArrayList<>();

    public Videos(boolean exoPlayer) {
        // Committed synchronously, before the host is constructed below.
        AdInternalSettings.a(context).edit().putBoolean("video_exoplayer", exoPlayer).commit();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, VIDEO), new ShadowMediaPlayer.MediaInfo(2000, 100));
        // The listener runs for every MediaPlayer created, so players holds each one in creation
        // order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        host = new a_2(context);
        // Each letter is resolved in com.facebook.ads.internal.view.f.b. A missing class fails the
        // test at construction.
        for (String name : "b d h j l n p r s t v x y".split(" ")) {
            try {
                host.getEventBus().a(new Rec(Class.forName("com.facebook.ads.internal.view.f.b." + name)));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper (and the media players) for the given time. */
    public static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Checks the host's state and the events since the last check, e.g. "j n200 n400". */
    public void check(PlaybackState state, String expectedEvents) {
        // idle() runs the messages already due without moving the clock, so events posted by the
        // last call are recorded before the comparison.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expectedEvents, String.join(" ", events));
        assertEquals(state, host.getState());
        events.clear();
    }

    public ShadowMediaPlayer player() {
        // Throws on an empty list, so this must be called only after the host has made a player.
        return players.get(players.size() - 1);
    }

    /** Prepare, start, seek, pause, volume, play to the end, stop, complete, destroy. */
    public void playsThrough() {
        host.setVideoURI(VIDEO);
        // 150 ms covers the 100 ms preparation.
        run(150);
        check(PlaybackState.PREPARED, "l");
        host.a(StartReason.USER_STARTED);
        run(500);
        // No interval is set here, and ticks arrive every 200 ms, so 500 ms of play yields 200 and
        // 400.
        check(PlaybackState.STARTED, "j n200 n400");
        assertTrue(player().isReallyPlaying());
        host.a(1500);
        run(250);
        // The seek goes from 500 to 1500, and 250 ms more play gives a tick at 1700 and a position
        // of 1750.
        check(PlaybackState.STARTED, "p500-1500 n1700");
        host.a(true);
        run(500);
        check(PlaybackState.PAUSED, "h");
        assertFalse(player().isReallyPlaying());
        assertEquals(1750, host.getCurrentPositionInMillis());
        host.setVolume(0.25f);
        check(PlaybackState.PAUSED, "v");
        assertEquals(0.25f, player().getLeftVolume(), 0);
        host.a(StartReason.USER_STARTED);
        run(1000);
        // From 1750, the next tick is 1950, then completion at the 2000 ms duration.
        check(PlaybackState.PLAYBACK_COMPLETED, "j n1950 b2000/2000");
        // f() is expected to leave the host IDLE with an s event and the player in the END state.
        host.f();
        run(10);
        check(PlaybackState.IDLE, "s");
        assertEquals(ShadowMediaPlayer.State.END, player().getState());
        // Starting after the stop builds a new player, which is why l (prepared) shows again; the
        // 0.25 volume carries over to it.
        host.a(StartReason.AUTO_STARTED);
        run(150);
        check(PlaybackState.STARTED, "l j");
        assertEquals(0.25f, player().getLeftVolume(), 0);
        host.e();
        run(10);
        // e() comes 50 ms into play (150 ms minus 100 of preparation), so the b event reads
        // 50/2000, between the r and the s.
        check(PlaybackState.IDLE, "r b50/2000 s");
        assertEquals(ShadowMediaPlayer.State.END, player().getState());
        host.a(StartReason.AUTO_STARTED);
        run(150);
        check(PlaybackState.STARTED, "l j");
        host.k();
        run(10);
        // k() also ends the player, but no event is posted.
        check(PlaybackState.IDLE, "");
        assertEquals(ShadowMediaPlayer.State.END, player().getState());
        // One player for the first URI, one after f(), one after e().
        assertEquals(3, players.size());
    }

    /** start() before preparation ends plays once the media is ready, and only once. */
    public void startsWhenPrepared() {
        host.setVideoURI(VIDEO);
        host.a(StartReason.AUTO_STARTED);
        run(50);
        // At 50 ms the 100 ms preparation is not yet done, so the start is held and nothing is
        // posted.
        check(PlaybackState.PREPARING, "");
        run(100);
        check(PlaybackState.STARTED, "l j");
        assertTrue(player().isReallyPlaying());
        assertEquals(StartReason.AUTO_STARTED, host.getVideoStartReason());
        assertEquals(1, players.size());
    }

    /** An unreadable source, and media that fails while playing, reach ERROR and the error log. */
    public void reportsErrors() {
        Uri broken = Uri.parse("file:///sdcard/broken.mp4");
        IOException unreadable = new IOException("unreadable");
        // The shadow player throws this exception when the broken source is set.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, broken), unreadable);
        host.setVideoURI(broken);
        run(100);
        check(PlaybackState.ERROR, "d");
        assertReported(unreadable);

        host.setVideoURI(VIDEO);
        host.a(StartReason.USER_STARTED);
        run(300);
        // The s comes before the new preparation, and 200 ms of play follow the 100 ms
        // preparation.
        check(PlaybackState.STARTED, "s l j n200");
        // Clearing here makes assertReported count only the playback error.
        ShadowLog.clear();
        // Simulates the player failing while it plays.
        player().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
        run(1000);
        check(PlaybackState.ERROR, "d");
        assertReported(null);
    }

    private static void assertReported(Throwable cause) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdSdk");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        if (cause != null) {
            Throwable t = logs.get(0).throwable;
            // Walks the cause chain, so the expected exception may be wrapped any number of times.
            while (t != null && t != cause) {
                t = t.getCause();
            }
            assertSame(cause, t);
        }
    }

    /**
     * Losing the surface pauses a playing video and its return resumes it; losing window focus
     * does the same unless background playback is on. A pause the user made stays.
     */
    public void pausesOnSurfaceAndFocusLoss() {
        host.setVideoURI(VIDEO);
        host.a(StartReason.USER_STARTED);
        run(150);
        check(PlaybackState.STARTED, "l j");
        TextureView.SurfaceTextureListener view = host.getTextureView().getSurfaceTextureListener();
        SurfaceTexture texture = new SurfaceTexture(0);
        view.onSurfaceTextureAvailable(texture, 320, 180);
        // The listener must return true, meaning the caller does not release the texture itself.
        assertTrue(view.onSurfaceTextureDestroyed(texture));
        check(PlaybackState.PAUSED, "h");
        assertFalse(player().isReallyPlaying());
        view.onSurfaceTextureAvailable(texture = new SurfaceTexture(0), 320, 180);
        check(PlaybackState.STARTED, "j");
        assertTrue(player().isReallyPlaying());
        host.dispatchWindowFocusChanged(false);
        check(PlaybackState.PAUSED, "h");
        host.dispatchWindowFocusChanged(true);
        check(PlaybackState.STARTED, "j");

        // After a user pause, surface loss and return or focus loss and return must not resume;
        // only the h from this pause appears.
        host.a(true);
        view.onSurfaceTextureDestroyed(texture);
        view.onSurfaceTextureAvailable(texture = new SurfaceTexture(0), 320, 180);
        host.dispatchWindowFocusChanged(false);
        host.dispatchWindowFocusChanged(true);
        check(PlaybackState.PAUSED, "h");

        host.a(StartReason.USER_STARTED);
        // With background playback on, losing focus no longer pauses; the j checked below comes
        // from the start just before.
        host.a_4.setBackgroundPlaybackEnabled(true);
        host.dispatchWindowFocusChanged(false);
        check(PlaybackState.STARTED, "j");
        assertTrue(player().isReallyPlaying());
        // Losing the surface still pauses, even with background playback on.
        view.onSurfaceTextureDestroyed(texture);
        check(PlaybackState.PAUSED, "h");
    }

    /**
     * Listener typed by a Class object chosen at run time; the unchecked cast is needed because
     * the letters are loaded by name.
     */
    private class Rec extends f<d> {
        private final Class<d> type;

        @SuppressWarnings("unchecked")
        Rec(Class<?> type) {
            this.type = (Class<d>) type;
        }

        @Override
        public Class<d> a() {
            return type;
        }

        @Override
        public void a(d e) {
            // Class names are single letters, so n at 200 becomes "n200", p from 500 to 1500
            // becomes "p500-1500", and b at 2000 of 2000 becomes "b2000/2000".
            String s = e.getClass().getSimpleName();
            if (e instanceof n) {
                s += ((n) e).a();
            } else if (e instanceof p) {
                s += ((p) e).a() + "-" + ((p) e).b();
            } else if (e instanceof b) {
                s += ((b) e).a() + "/" + ((b) e).b();
            }
            events.add(s);
        }
    }
}
