// Stand-in for ExoPlayer's TrackSelector (2.4-era API; Maven Central serves only later, different
// versions): the type the player factory takes.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
