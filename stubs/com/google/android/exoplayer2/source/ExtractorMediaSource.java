// Stand-in for ExoPlayer's ExtractorMediaSource (2.4-era API; Maven Central serves only later, different
// versions): the media at a Uri, which the player hands to android.media.MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {

    // Load errors reach the player's listeners as onPlayerError; this one is never called.
    public interface EventListener {
    }

    private final Uri uri;

    /**
     * Every argument but the Uri is ignored, unlike ExoPlayer, which loads through these
     * factories.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
