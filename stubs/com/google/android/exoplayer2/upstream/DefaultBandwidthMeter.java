// Stand-in for ExoPlayer's DefaultBandwidthMeter (2.4-era API; Maven Central serves only later, different
// versions): android.media.MediaPlayer does its own loading, so nothing is measured here.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
