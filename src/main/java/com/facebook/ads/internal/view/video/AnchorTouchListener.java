/*
 * Touch listener for the controls anchor view that shows the view's built-in MediaController when
 * it is hidden and hides it when showing, once per finger lift.
 */
package com.facebook.ads.internal.view.video;

import android.view.MotionEvent;
import android.view.View;

class AnchorTouchListener implements View.OnTouchListener {

    final VideoTextureView videoTextureView;

    AnchorTouchListener(VideoTextureView videoTextureView) {
        this.videoTextureView = videoTextureView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The controller is null unless createPlayer built one, so taps then change nothing.
        if (VideoTextureView.getMediaController(videoTextureView) != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (VideoTextureView.getMediaController(videoTextureView).isShowing()) {
                VideoTextureView.getMediaController(videoTextureView).hide();
            } else {
                VideoTextureView.getMediaController(videoTextureView).show();
            }
        }
        // Returning true consumes every event, so the anchor view's own onTouchEvent does not run.
        return true;
    }
}
