/*
 * Runs the shared Videos scenarios under Robolectric on a host built with Videos(true), then
 * checks the media controller that full-screen mode gives VideoTextureView. Finger lifts on the
 * view, or on the anchor passed to setControlsAnchorView, toggle that controller, and a window
 * focus loss while it shows leaves playback started.
 */
package com.facebook.ads.internal.view.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.facebook.ads.internal.view.f.Videos;
import com.facebook.ads.internal.view.video.overlay.StartReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** VideoTextureView, the host's player by default (over the ExoPlayer stand-in). */
@RunWith(RobolectricTestRunner.class)
public class VideoTextureViewTest {
    private final Videos videos = new Videos(true);

    @Test
    public void playsThroughTheHost() {
        assertTrue(videos.host.getTextureView() instanceof VideoTextureView);
        videos.playsThrough();
    }

    @Test
    public void startBeforePreparedPlaysWhenReady() {
        videos.startsWhenPrepared();
    }

    @Test
    public void errorsAreReported() {
        videos.reportsErrors();
    }

    @Test
    public void surfaceAndFocusLossPause() {
        videos.pausesOnSurfaceAndFocusLoss();
    }

    @Test
    public void fullScreenControllerTogglesOnFingerLift() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views set as its content are attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor);
        root.addView(videos.host);
        activity.setContentView(root);
        videos.host.setVideoURI(Videos.VIDEO);
        VideoTextureView view = (VideoTextureView) videos.host.getTextureView();
        // Outside full-screen mode, loading a video leaves the view with no controller.
        assertNull(VideoTextureView.getMediaController(view));

        videos.host.setIsFullScreen(true);
        videos.host.setVideoURI(Videos.VIDEO);
        Videos.run(150);
        // The controller is read only after the second load and Videos.run(150), then used with no
        // null check, so a missing controller fails here with a NullPointerException.
        MediaController controller = VideoTextureView.getMediaController(view);
        // A finger down is consumed but does not show the controller; only the lift toggles it.
        assertTrue(view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN)));
        assertFalse(controller.isShowing());
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertTrue(controller.isShowing());
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertFalse(controller.isShowing());
        videos.host.setControlsAnchorView(anchor);
        // With the anchor set, a lift on the anchor toggles the same controller, here from hidden
        // to shown.
        anchor.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertTrue(controller.isShowing());

        // While the controller shows, losing focus leaves playback alone.
        videos.host.a(StartReason.USER_STARTED);
        videos.host.dispatchWindowFocusChanged(false);
        videos.check(PlaybackState.STARTED, "x s l j");
        // A second lift on the anchor hides it again, just as on the view.
        anchor.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertFalse(controller.isShowing());
    }

    /**
     * A one-pointer event at (1, 1) with zero down and event times and no meta state; only the
     * action changes between calls.
     */
    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(0, 0, action, 1, 1, 0);
    }
}
