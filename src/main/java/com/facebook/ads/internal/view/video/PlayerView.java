/*
 * Commands such as setup, start, pause, seek, stop and destroy drive playback; getters report
 * position, duration, size and state; setters store options that are read later. In b, start
 * without a player calls setup itself, and every state change goes to the single
 * VideoStateChangeListener.
 */
package com.facebook.ads.internal.view.video;

import android.net.Uri;
import android.view.View;

import com.facebook.ads.internal.view.video.overlay.StartReason;

/**
 * A video player view that the video host drives and that reports its states to one listener.
 */
public interface PlayerView {
    void setup(Uri uri);

    void start(StartReason startReason);

    void pause(boolean userInitiated);

    /**
     * In b, positions are in milliseconds, as MediaPlayer uses them.
     */
    void seek(int streamPosition);

    void complete();

    void stop();

    boolean isAudioAvailable();

    void destroy();

    long getInitialBufferTime();

    int getCurrentPosition();

    int getDuration();

    StartReason getStartReason();

    PlaybackState getState();

    int getVideoHeight();

    int getVideoWidth();

    View getView();

    float getVolume();

    void setBackgroundPlaybackEnabled(boolean value);

    void setControlsAnchorView(View view);

    void setFullScreen(boolean fullScreen);

    void setRequestedVolume(float value);

    void setVideoMPD(String videoMPD);

    void setVideoStateChangeListener(VideoStateChangeListener listener);
}
