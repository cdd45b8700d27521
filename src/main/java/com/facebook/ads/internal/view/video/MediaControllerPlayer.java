/*
 * Adapter that lets an android.widget.MediaController drive a VideoTextureView. Play, pause and
 * seek go through the view's measured entry points, and position and duration come from its
 * getters. Playing state, buffer percentage and audio session are read straight from its
 * ExoPlayer. Pausing and seeking in either direction are always reported as allowed.
 */
package com.facebook.ads.internal.view.video;

import android.widget.MediaController;

import com.facebook.ads.internal.view.video.overlay.StartReason;

class MediaControllerPlayer implements MediaController.MediaPlayerControl {

    final VideoTextureView videoTextureView;

    MediaControllerPlayer(VideoTextureView videoTextureView) {
        this.videoTextureView = videoTextureView;
    }

    @Override
    public void start() {
        // Starts coming from the controller are tagged USER_STARTED.
        videoTextureView.start(StartReason.USER_STARTED);
    }

    @Override
    public void pause() {
        // true is passed as the userInitiated flag.
        videoTextureView.pause(true);
    }

    @Override
    public int getDuration() {
        return videoTextureView.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return videoTextureView.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        videoTextureView.seek(pos);
    }

    @Override
    public boolean isPlaying() {
        // Based on playWhenReady, so a video still buffering after a start counts as playing.
        return VideoTextureView.getPlayer(videoTextureView) != null && VideoTextureView.getPlayer(videoTextureView).getPlayWhenReady();
    }

    @Override
    public int getBufferPercentage() {
        // Returns 0 whenever the view has no player.
        if (VideoTextureView.getPlayer(videoTextureView) != null) {
            return VideoTextureView.getPlayer(videoTextureView).getBufferedPercentage();
        }
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        if (VideoTextureView.getPlayer(videoTextureView) != null) {
            return VideoTextureView.getPlayer(videoTextureView).getAudioSessionId();
        }
        return 0;
    }
}
