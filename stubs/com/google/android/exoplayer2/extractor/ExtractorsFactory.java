// Stand-in for ExoPlayer's ExtractorsFactory (2.4-era API; Maven Central serves only later, different
// versions): the type the media source takes.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
