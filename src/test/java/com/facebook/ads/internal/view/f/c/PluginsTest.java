/*
 * Tests each plugin class of package c against a real a_2 placed in an activity at 400x300,
 * playing a registered 10 s video that prepares in 100 ms. load() attaches the plugins before
 * setting the URI and idles 300 ms so that the video is prepared. play() starts it with
 * AUTO_STARTED and advances looper time. record() subscribes to one event class on the host's bus,
 * and drawn() captures the bounds and colour of each path and rect a view paints at 100x100. The
 * tests assert on visibility, text, intents, audio focus and recorded events after set spans of
 * looper time.
 */
package com.facebook.ads.internal.view.f.c;

import static com.facebook.ads.internal.view.video.PlaybackState.IDLE;
import static com.facebook.ads.internal.view.video.PlaybackState.PAUSED;
import static com.facebook.ads.internal.view.video.PlaybackState.PLAYBACK_COMPLETED;
import static com.facebook.ads.internal.view.video.PlaybackState.STARTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.internal.j.d;
import com.facebook.ads.internal.j.f;
import com.facebook.ads.internal.q.b.b;
import com.facebook.ads.internal.view.f.a_2;
import com.facebook.ads.internal.view.video.overlay.PlayerAttachable;
import com.facebook.ads.internal.view.video.overlay.StartReason;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Each plugin on a 10 s video playing through a real a_2. */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    /**
     * An http URI, but the shadow player plays it from the media info registered in setUp.
     */
    private final Uri uri = Uri.parse("http://127.0.0.1/v.mp4");
    private Activity act;
    private a_2 v;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(act, uri), new ShadowMediaPlayer.MediaInfo(10000, 100));
        v = new a_2(act);
        // Fixed layout params give the host a real size in the activity.
        act.setContentView(v, new FrameLayout.LayoutParams(400, 300));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void load(PlayerAttachable... plugins) {
        for (PlayerAttachable p : plugins) {
            v.a(p);
        }
        v.setVideoURI(uri);
        // 300 ms covers the 100 ms preparation, so every test starts from a prepared video.
        idle(300);
    }

    private void play(long ms) {
        v.a(StartReason.AUTO_STARTED);
        idle(ms);
    }

    private <E extends d> List<E> record(final Class<E> type) {
        final List<E> seen = new ArrayList<>();
        // a() tells the bus which event class this listener receives.
        v.getEventBus().a(new f<E>() {
            public Class<E> a() {
                return type;
            }

            public void a(E event) {
                seen.add(event);
            }
        });
        return seen;
    }

    /** Bounds and colour of each path and rect drawn at 100 x 100. */
    private static String drawn(View view) {
        view.layout(0, 0, 100, 100);
        StringBuilder out = new StringBuilder();
        // The Canvas subclass intercepts drawPath and drawRect; other drawing calls are not
        // recorded.
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            public void drawPath(Path path, Paint paint) {
                RectF r = new RectF();
                path.computeBounds(r, true);
                out.append(r.toShortString() + Integer.toHexString(paint.getColor()) + " ");
            }
            public void drawRect(Rect r, Paint paint) {
                out.append(r.toShortString() + Integer.toHexString(paint.getColor()) + " ");
            }
        });
        return out.toString();
    }

    @Test
    public void audioFocusIsTakenOnStartAndGivenUpOnPauseCompletionAndDetach() {
        load(new com.facebook.ads.internal.view.f.c.b(act));
        AudioManager am = (AudioManager) act.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        ShadowAudioManager shadow = shadowOf(am);
        play(500);
        // Starting playback is expected to have requested audio focus with this listener.
        AudioManager.OnAudioFocusChangeListener focus = shadow.getLastAudioFocusRequest().listener;
        assertNotNull(focus);
        assertNull(shadow.getLastAbandonedAudioFocusListener());

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle(100);
        assertEquals(STARTED, v.getState());
        // A transient loss is expected to pause and to abandon focus with the same listener.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle(100);
        assertEquals(PAUSED, v.getState());
        assertSame(focus, shadow.getLastAbandonedAudioFocusListener());

        am.abandonAudioFocus(null); // clears the shadow's record
        // Resuming and playing past the end must abandon focus again at completion.
        play(10000);
        assertEquals(PLAYBACK_COMPLETED, v.getState());
        assertSame(focus, shadow.getLastAbandonedAudioFocusListener());

        am.abandonAudioFocus(null);
        ((ViewGroup) v.getParent()).removeView(v);
        assertSame(focus, shadow.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void countdownShowsRemainingTimeInItsFormat() {
        c formatted = new c(act, "{{REMAINING_TIME}} left");
        c plain = new c(act, "");
        load(formatted, plain);
        play(1500);
        // After 1500 ms of play, 8500 ms remain, shown in whole seconds as 00:08; the empty format
        // shows the bare time.
        assertEquals("00:08 left", ((TextView) formatted.getChildAt(0)).getText().toString());
        assertEquals("00:08", ((TextView) plain.getChildAt(0)).getText().toString());
    }

    @Test
    public void callToActionPostsTheClickAndOpensTheUri() {
        com.facebook.ads.internal.m.c logger = new com.facebook.ads.internal.m.c(act);
        e cta = new e(act, "https://127.0.0.1/shop", logger, "token", "Shop now");
        e broken = new e(act, "no scheme", logger, "token", "Shop now");
        load(cta, broken);
        // Subscribed after load, so only the clicks below are recorded.
        List<com.facebook.ads.internal.view.f.b.a> clicks = record(com.facebook.ads.internal.view.f.b.a.class);
        cta.getChildAt(0).performClick();
        assertEquals(Uri.parse("https://127.0.0.1/shop"), clicks.get(0).a());
        Intent opened = shadowOf(act.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://127.0.0.1/shop"), opened.getData());

        // A URI without a scheme still posts the click event but starts no activity.
        broken.getChildAt(0).performClick();
        assertEquals(2, clicks.size());
        assertNull(shadowOf(act.getApplication()).getNextStartedActivity());
    }

    @Test
    public void muteButtonSwitchesVolumeAndFollowsVolumeEvents() {
        com.facebook.ads.internal.view.f.c.f mute = new com.facebook.ads.internal.view.f.c.f(act);
        load(mute);
        Bitmap on = com.facebook.ads.internal.q.b.c.a(b.h);
        Bitmap off = com.facebook.ads.internal.q.b.c.a(b.i);
        assertTrue(((BitmapDrawable) mute.getDrawable()).getBitmap().sameAs(on));
        mute.performClick();
        // Each click toggles between volume 0 and 1 and swaps the icon bitmap.
        assertEquals(0f, v.getVolume(), 0f);
        assertTrue(((BitmapDrawable) mute.getDrawable()).getBitmap().sameAs(off));
        mute.performClick();
        assertEquals(1f, v.getVolume(), 0f);
        assertTrue(((BitmapDrawable) mute.getDrawable()).getBitmap().sameAs(on));
        v.setVolume(0f);
        assertTrue(((BitmapDrawable) mute.getDrawable()).getBitmap().sameAs(off));
        // After d(), setting the volume to 1 no longer updates the icon, which stays on the muted
        // bitmap.
        v.d();
        v.setVolume(1f);
        assertTrue(((BitmapDrawable) mute.getDrawable()).getBitmap().sameAs(off));
    }

    @Test
    public void placeholderLoadsFromItsUrlHidesOnStartAndShowsOnCompletion() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            // Serves the i.png resource bundled next to the q.b.c class as the poster body.
            server.enqueue(new MockResponse().setBody(new Buffer().readFrom(com.facebook.ads.internal.q.b.c.class.getResourceAsStream("i.png"))));
            g poster = new g(act);
            load(poster);
            Boolean[] loaded = new Boolean[1];
            poster.a(server.url("/poster.png").toString(), ok -> loaded[0] = ok);
            // The image loads off the main thread, so this polls in real time while draining the
            // looper, for up to about 5 s.
            for (int i = 0; i < 500 && loaded[0] == null; i++) {
                Thread.sleep(10);
                idle(0);
            }
            assertEquals(Boolean.TRUE, loaded[0]);
            assertTrue(((BitmapDrawable) ((ImageView) poster.getChildAt(0)).getDrawable()).getBitmap().sameAs(com.facebook.ads.internal.q.b.c.a(b.i)));
            assertSame(v.getVideoView(), poster.getParent());
            play(500);
            assertEquals(View.GONE, poster.getVisibility());
            // Playing to the end of the 10 s video shows the poster again.
            idle(10000);
            assertEquals(View.VISIBLE, poster.getVisibility());
            poster.setImage(null);
            assertEquals(View.GONE, poster.getVisibility());
        }
    }

    @Test
    public void playPauseButtonStartsOnTapWhenNotPlayingAndPausesWhenPlaying() {
        h button = new h(act);
        assertEquals(View.GONE, button.getVisibility());
        load(button);
        assertEquals(View.VISIBLE, button.getVisibility());
        // An ACTION_UP alone is enough to act as a tap.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        button.dispatchTouchEvent(up);
        idle(1000);
        assertEquals(STARTED, v.getState());
        // A tap is expected to start with USER_STARTED, unlike play(), which uses AUTO_STARTED.
        assertEquals(StartReason.USER_STARTED, v.getVideoStartReason());
        button.dispatchTouchEvent(up);
        idle(100);
        assertEquals(PAUSED, v.getState());
        button.dispatchTouchEvent(up);
        // A tap while paused resumes, and the video runs to its end.
        idle(10000);
        assertEquals(PLAYBACK_COMPLETED, v.getState());
        button.dispatchTouchEvent(up);
        idle(500);
        assertEquals(STARTED, v.getState());
    }

    @Test
    public void replayButtonStartsOnClickWhenNotPlayingAndPausesWhenPlaying() {
        l button = new l(act);
        load(button);
        button.performClick();
        idle(1000);
        assertEquals(STARTED, v.getState());
        assertEquals(StartReason.USER_STARTED, v.getVideoStartReason());
        button.performClick();
        idle(100);
        assertEquals(PAUSED, v.getState());
        button.performClick();
        idle(10000);
        assertEquals(PLAYBACK_COMPLETED, v.getState());
        button.performClick();
        idle(500);
        assertEquals(STARTED, v.getState());
        // After e() the host is IDLE, and a click still starts it again.
        v.e();
        idle(100);
        assertEquals(IDLE, v.getState());
        button.performClick();
        idle(500);
        assertEquals(STARTED, v.getState());
    }

    @Test
    public void iconDrawsPauseWhilePlayingAndPlayOtherwise() {
        l button = new l(act, true);
        load(button);
        m icon = (m) button.getChildAt(0);
        // The single path drawn while not playing; the two rects below are drawn while playing.
        String play = "[26.5,15.5][90.0,84.5]ffffffff ";
        assertEquals(play, drawn(icon));
        play(500);
        assertEquals("[29.0,21.0][45.0,79.0]ffffffff [55.0,21.0][71.0,79.0]ffffffff ", drawn(icon));
        v.a(true);
        idle(100);
        assertEquals(play, drawn(icon));
    }

    @Test
    public void skipCountsDownRefusesEarlyClicksThenCompletesTheVideo() {
        // A countdown of 2 seconds, with the prefix text and the final label.
        i skip = new i(act, 2, "Skip in", "Skip");
        load(skip);
        List<com.facebook.ads.internal.view.f.b.r> skips = record(com.facebook.ads.internal.view.f.b.r.class);
        List<com.facebook.ads.internal.view.f.b.b> ends = record(com.facebook.ads.internal.view.f.b.b.class);
        TextView label = (TextView) skip.getChildAt(0);
        assertEquals("Skip in 2", label.getText().toString());
        play(1500);
        // 1500 ms into play, one second of the countdown remains.
        assertEquals("Skip in 1", label.getText().toString());
        // A click before the countdown ends must leave the video playing.
        label.performClick();
        idle(100);
        assertEquals(STARTED, v.getState());
        idle(1000);
        // At 2500 ms the countdown is over and the label changes.
        assertEquals("Skip", label.getText().toString());
        label.performClick();
        idle(100);
        // The accepted click posts one r event and one completion b event.
        assertEquals(1, skips.size());
        assertEquals(1, ends.size());
    }

    @Test
    public void spinnerShowsUntilPrepared() {
        k spinner = new k(act);
        v.a(spinner);
        v.setVideoURI(uri);
        // Visible as soon as the URI is set, before the 100 ms preparation ends.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        idle(300);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void progressBarsFollowPositionAndResetOnCompletion() {
        // Frames wait, so o's animations don't move the clock on (through the ticks) to the end.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        n bar = new n(act);
        o animated = new o(act);
        load(bar, animated);
        ProgressBar progress = (ProgressBar) animated.getChildAt(0);
        play(2000);
        // The animated bar lags the position, so it is checked within a range around 2000.
        assertTrue(progress.getProgress() > 1500 && progress.getProgress() < 2500);
        // 2000 of 10000 ms is one fifth of the 100 px width: a 20 px rect.
        assertEquals("[0,0][20,100]ff6e99f8 ", drawn(bar));
        idle(10000);
        assertEquals(0, progress.getProgress());
        // After completion the bar is reset to zero width.
        assertEquals("[0,0][0,100]ff6e99f8 ", drawn(bar));
    }

    @Test
    public void wrapperShowsItsViewWhileTheVideoIsNotPlaying() {
        View shown = new View(act);
        View hiddenAtEnd = new View(act);
        // The last flag decides whether the view shows again at completion: true keeps it visible,
        // false keeps it hidden.
        com.facebook.ads.internal.view.f.c.d wrapper = new com.facebook.ads.internal.view.f.c.d(shown, com.facebook.ads.internal.view.f.c.d.a.c, false, true);
        load(wrapper, new com.facebook.ads.internal.view.f.c.d(hiddenAtEnd, com.facebook.ads.internal.view.f.c.d.a.c, false, false));
        assertSame(wrapper, shown.getParent());
        assertEquals(View.VISIBLE, shown.getVisibility());
        play(500);
        assertEquals(View.GONE, shown.getVisibility());
        v.a(true);
        idle(100);
        // A pause shows both wrapped views again.
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.VISIBLE, hiddenAtEnd.getVisibility());
        play(10000);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hiddenAtEnd.getVisibility());
        // After d(), the wrapper's view is no longer parented.
        v.d();
        assertNull(shown.getParent());
    }
}
