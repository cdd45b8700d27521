/*
 * Runs each scenario shared in Videos under Robolectric on a host built with Videos(false), so the
 * checks VideoTextureViewTest makes with Videos(true) also cover b.
 */
package com.facebook.ads.internal.view.f.d;

import static org.junit.Assert.assertTrue;

import com.facebook.ads.internal.view.f.Videos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The MediaPlayer view b, which the host uses when the setting video_exoplayer is off. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerViewTest {
    /**
     * JUnit makes a new instance per test method, so every test starts with its own Videos and
     * host.
     */
    private final Videos videos = new Videos(false);

    @Test
    public void playsThroughTheHost() {
        assertTrue(videos.host.getTextureView() instanceof b);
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
}
