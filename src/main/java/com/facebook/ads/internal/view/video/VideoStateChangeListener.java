/*
 * b calls onSeek with the positions before and after each finished seek.
 */
package com.facebook.ads.internal.view.video;

/**
 * Receives a PlayerView's state changes and its seeks.
 */
public interface VideoStateChangeListener {
    void onStateChange(PlaybackState state);

    void onSeek(int fromPosition, int toPosition);
}
