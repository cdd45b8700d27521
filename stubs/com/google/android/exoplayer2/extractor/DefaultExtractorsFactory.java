// Stand-in for ExoPlayer's DefaultExtractorsFactory (2.4-era API; Maven Central serves only later, different
// versions): container parsing is left to android.media.MediaPlayer.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
