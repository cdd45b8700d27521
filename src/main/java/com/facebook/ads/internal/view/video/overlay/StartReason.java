/*
 * b keeps the last reason passed to start and reuses it when it resumes.
 */
package com.facebook.ads.internal.view.video.overlay;

/**
 * Why a video was started.
 */
public enum StartReason {
    NOT_STARTED,
    USER_STARTED,
    AUTO_STARTED
}
