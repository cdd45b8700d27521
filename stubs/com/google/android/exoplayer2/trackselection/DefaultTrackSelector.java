// Stand-in for ExoPlayer's DefaultTrackSelector (2.4-era API; Maven Central serves only later, different
// versions): track choice is left to android.media.MediaPlayer.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
