/*
 * Checks a_2 directly, using Videos to record the simple names of the events posted on its bus and
 * to compare its PlaybackState in check(). One test attaches an overlay and a g poster, plays, and
 * follows tick, touch, attach and detach events until clearing the URI removes both plugins.
 * Another follows progress ticks through a pause, completion and a restart. The last measures the
 * view from getVideoView() under various MeasureSpecs, before and after the texture view learns a
 * 1920x1080 video size.
 */
package com.facebook.ads.internal.view.f;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.view.f.c.g;
import com.facebook.ads.internal.view.video.PlaybackState;
import com.facebook.ads.internal.view.video.VideoTextureView;
import com.facebook.ads.internal.view.video.overlay.StartReason;
import com.facebook.ads.internal.view.video.overlay.VideoOverlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video host a_2 with its sizing box d_2. */
@RunWith(RobolectricTestRunner.class)
public class VideoHostTest {
    /**
     * Videos(true) turns the "video_exoplayer" setting on and registers a 2 s video that prepares
     * in 100 ms before it builds the host.
     */
    private final Videos videos = new Videos(true);
    private final a_2 host = videos.host;

    @Test
    public void attachesPluginsAndPublishesTicksTouchesAndWindowChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        VideoOverlayView overlay = new VideoOverlayView(activity) {
            @Override
            protected void onAttached() {
                calls.append("attached ").append(getVideoView() == host).append(' ');
            }

            @Override
            protected void onDetached() {
                calls.append("detached");
            }
        };
        g poster = new g(activity);
        // Plugins are added before the URI is set. The test expects the overlay to be parented to
        // the host itself and the poster to the view from getVideoView().
        host.a(overlay);
        host.a(poster);
        host.setVideoProgressReportIntervalMs(150);
        host.setVideoURI(Videos.VIDEO);
        assertSame(host, overlay.getParent());
        assertSame(host.getVideoView(), poster.getParent());
        host.a(StartReason.USER_STARTED);
        Videos.run(500);
        // Of the 500 ms, 100 go to preparation, which leaves 400 ms of play. With a 150 ms
        // interval that gives ticks at 150 and 300 only.
        videos.check(PlaybackState.STARTED, "l j n150 n300");
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        videos.check(PlaybackState.STARTED, "t");

        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Adding and removing the host is expected to post x and then y, and the state stays
        // STARTED.
        root.addView(host);
        root.removeView(host);
        videos.check(PlaybackState.STARTED, "x y");
        // Clearing the URI detaches both plugins; onDetached is expected to run exactly once.
        host.setVideoURI((Uri) null);
        assertNull(overlay.getParent());
        assertNull(poster.getParent());
        assertEquals("attached true detached", calls.toString());
    }

    @Test
    public void progressStopsWhilePausedAndAfterTheEnd() {
        host.setVideoProgressReportIntervalMs(500);
        host.setVideoURI(Videos.VIDEO);
        host.a(StartReason.USER_STARTED);
        // 100 ms of preparation, then 1100 ms of play: ticks at 500 and 1000.
        Videos.run(1200);
        videos.check(PlaybackState.STARTED, "l j n500 n1000");
        host.a(true);
        Videos.run(1000);
        videos.check(PlaybackState.PAUSED, "h");
        host.a(StartReason.USER_STARTED);
        // Resuming from 1100, the next tick is 1600, and the video ends at 2000 within the 2000 ms
        // run.
        Videos.run(2000);
        videos.check(PlaybackState.PLAYBACK_COMPLETED, "j n1600 b2000/2000");
        host.a(StartReason.USER_STARTED);
        // A restart after completion needs no new preparation, so there is no l event, and the
        // ticks count again from 0.
        Videos.run(600);
        videos.check(PlaybackState.STARTED, "j n500");
    }

    @Test
    public void boxTakesTheVideosAspectRatio() {
        View box = host.getVideoView();
        // Before a video size is known, the view takes an exact spec as given and measures 0x0
        // when unspecified.
        String unknown = size(box, EXACTLY, 300, EXACTLY, 200) + size(box, UNSPECIFIED, 0, UNSPECIFIED, 0);
        assertEquals("300x200 0x0 ", unknown);
        ((VideoTextureView) host.getTextureView()).onVideoSizeChanged(1920, 1080, 0, 1f);
        String known = size(box, EXACTLY, 1000, EXACTLY, 1000) + size(box, EXACTLY, 1000, EXACTLY, 500)
                + size(box, EXACTLY, 1920, EXACTLY, 1080)
                + size(box, EXACTLY, 800, AT_MOST, 1000) + size(box, EXACTLY, 800, AT_MOST, 300)
                + size(box, AT_MOST, 1000, EXACTLY, 450) + size(box, AT_MOST, 500, EXACTLY, 450)
                + size(box, AT_MOST, 1000, AT_MOST, 1000) + size(box, AT_MOST, 3000, AT_MOST, 540)
                + size(box, UNSPECIFIED, 0, UNSPECIFIED, 0);
        // Exact 1000x1000 keeps the width: 1000*1080/1920 = 562.5, truncated to 562. Exact
        // 1000x500 keeps the height: 500*1920/1080 = 888.8, giving 888. AT_MOST 3000x540 gives
        // 960x540. An EXACTLY 800 width with at most 300 height gives 800x300. Unspecified gives
        // the natural 1920x1080.
        assertEquals("1000x562 888x500 1920x1080 800x450 800x300 800x450 500x450 1000x562 960x540 1920x1080 ", known);
    }

    private static String size(View view, int widthMode, int width, int heightMode, int height) {
        view.measure(makeMeasureSpec(width, widthMode), makeMeasureSpec(height, heightMode));
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight() + " ";
    }
}
