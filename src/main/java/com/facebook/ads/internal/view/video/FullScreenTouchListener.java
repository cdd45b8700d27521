/*
 * Touch listener that VideoTextureView sets on itself in full screen without custom controls; each
 * finger lift flips the built-in MediaController between shown and hidden.
 */
package com.facebook.ads.internal.view.video;

import android.view.MotionEvent;
import android.view.View;

class FullScreenTouchListener implements View.OnTouchListener {

    final VideoTextureView videoTextureView;

    FullScreenTouchListener(VideoTextureView videoTextureView) {
        this.videoTextureView = videoTextureView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP toggles, so one tap flips the controller exactly once.
        if (VideoTextureView.getMediaController(videoTextureView) != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (VideoTextureView.getMediaController(videoTextureView).isShowing()) {
                VideoTextureView.getMediaController(videoTextureView).hide();
            } else {
                VideoTextureView.getMediaController(videoTextureView).show();
            }
        }
        // Consuming ACTION_DOWN here is what lets the gesture's later ACTION_UP reach this
        // listener.
        return true;
    }
}
