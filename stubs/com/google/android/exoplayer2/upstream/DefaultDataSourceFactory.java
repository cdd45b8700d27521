// Stand-in for ExoPlayer's DefaultDataSourceFactory (2.4-era API; Maven Central serves only later, different
// versions): android.media.MediaPlayer reads the media itself, so this only takes the caller's arguments.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
    }
}
