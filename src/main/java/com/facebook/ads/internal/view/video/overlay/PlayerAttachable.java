/*
 * Takes an a_2 to attach to, and later the same a_2 to detach from.
 */
package com.facebook.ads.internal.view.video.overlay;

import com.facebook.ads.internal.view.f.a_2;

/**
 * A plugin that the video host attaches to itself and later detaches.
 */
public interface PlayerAttachable {
    void setVideoView(a_2 videoView);

    void clearVideoView(a_2 videoView);
}
