// Stand-in for ExoPlayer's DataSource (2.4-era API; Maven Central serves only later, different
// versions): the type of a media source's data source factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
