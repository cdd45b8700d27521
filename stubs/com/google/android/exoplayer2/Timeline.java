// Stand-in for ExoPlayer's Timeline (2.4-era API; Maven Central serves only later, different
// versions): a type of the listener's signature; this player reports no timeline.
package com.google.android.exoplayer2;

public final class Timeline {
}
