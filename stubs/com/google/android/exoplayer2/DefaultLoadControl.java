// Stand-in for ExoPlayer's DefaultLoadControl (2.4-era API; Maven Central serves only later, different
// versions): buffering is left to android.media.MediaPlayer.
package com.google.android.exoplayer2;

public final class DefaultLoadControl implements LoadControl {
}
