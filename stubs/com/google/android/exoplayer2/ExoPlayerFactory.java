// Stand-in for ExoPlayer's ExoPlayerFactory (2.4-era API; Maven Central serves only later, different
// versions): makes the player.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    // Track selection and load control are left to android.media.MediaPlayer, which plays the media.
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer(context);
    }
}
