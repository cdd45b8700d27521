// Stand-in for ExoPlayer's Format (2.4-era API; Maven Central serves only later, different
// versions): the audio format of the playing media.
package com.google.android.exoplayer2;

public final class Format {

    // The audio track's MIME type; null when the media player does not tell it.
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
