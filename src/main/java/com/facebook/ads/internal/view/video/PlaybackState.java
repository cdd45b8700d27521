/*
 * In b, IDLE leads through PREPARING and PREPARED to STARTED; ERROR stops playback.
 */
package com.facebook.ads.internal.view.video;

/**
 * The states a PlayerView reports.
 */
public enum PlaybackState {
    IDLE,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED,
    PLAYBACK_COMPLETED,
    ERROR
}
