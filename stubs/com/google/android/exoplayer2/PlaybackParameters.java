// Stand-in for ExoPlayer's PlaybackParameters (2.4-era API; Maven Central serves only later, different
// versions): a type of the listener's signature; this player never changes them.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
