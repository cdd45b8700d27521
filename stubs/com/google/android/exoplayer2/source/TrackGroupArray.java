// Stand-in for ExoPlayer's TrackGroupArray (2.4-era API; Maven Central serves only later, different
// versions): a type of the listener's signature; this player reports no tracks.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
