// Stand-in for ExoPlayer's ExoPlaybackException (2.4-era API; Maven Central serves only later, different
// versions): a failure to load or play the media.
package com.google.android.exoplayer2;

/**
 * Unlike ExoPlayer's, this constructor is public and no error type is kept.
 */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
