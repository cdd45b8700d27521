// Stand-in for ExoPlayer's SimpleExoPlayer (2.4-era API; Maven Central serves only later, different
// versions): plays through android.media.MediaPlayer and reports its progress as ExoPlayer states.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnBufferingUpdateListener {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        /**
         * Never called in this stub, unlike ExoPlayer, which calls it once the first frame reaches
         * the surface.
         */
        void onRenderedFirstFrame();
    }

    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private VideoListener videoListener;
    private Uri uri;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private boolean prepared;
    private boolean released;
    // A seek asked for before the media is prepared (applied once it is), or one under way: the
    // position reads as its target until the seek completes, as ExoPlayer's does.
    private long pendingSeekMs;
    private boolean seeking;
    private int bufferedPercentage;
    private Format audioFormat;

    SimpleExoPlayer(Context context) {
        this.context = context;
        player.setOnPreparedListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnBufferingUpdateListener(this);
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void prepare(ExtractorMediaSource source) {
        uri = source.getUri();
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // As ExoPlayer does, the load error reaches the listeners later, from the player's looper.
            final ExoPlaybackException error = new ExoPlaybackException("Cannot open " + uri, e);
            handler.post(() -> fail(error));
        }
        setState(STATE_BUFFERING);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    // Listeners hear of a change only, so a listener may set the same value again from its callback.
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        applyPlayWhenReady();
        report();
    }

    public void seekTo(long positionMs) {
        if (!prepared) {
            pendingSeekMs = positionMs;
            if (state != STATE_IDLE) {
                report();
            }
            return;
        }
        pendingSeekMs = positionMs;
        seeking = true;
        setState(STATE_BUFFERING);
        player.seekTo((int) positionMs);
    }

    public void seekToDefaultPosition() {
        seekTo(0);
    }

    public long getCurrentPosition() {
        return prepared && !seeking ? player.getCurrentPosition() : pendingSeekMs;
    }

    public long getDuration() {
        // Unprepared, this gives 0, unlike ExoPlayer, which gives C.TIME_UNSET while the duration
        // is unknown.
        return prepared ? player.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return prepared ? bufferedPercentage : 0;
    }

    public Format getAudioFormat() {
        return audioFormat;
    }

    public int getAudioSessionId() {
        return released ? 0 : player.getAudioSessionId();
    }

    public void setVolume(float volume) {
        if (!released) {
            player.setVolume(volume, volume);
        }
    }

    public void setVideoSurface(Surface surface) {
        if (!released) {
            player.setSurface(surface);
        }
    }

    public void stop() {
        if (released) {
            return;
        }
        if (prepared) {
            player.stop();
        }
        prepared = false;
        setState(STATE_IDLE);
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        prepared = false;
        audioFormat = null;
        player.release();
        listeners.clear();
        videoListener = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Stopped (or failed) while preparing.
        if (state == STATE_IDLE) {
            return;
        }
        prepared = true;
        // A local file is all there at once; a stream's share comes from buffering updates.
        String scheme = uri == null ? null : uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            bufferedPercentage = 100;
        }
        audioFormat = findAudioFormat();
        if (pendingSeekMs > 0) {
            seeking = true;
            player.seekTo((int) pendingSeekMs);
            return;
        }
        setState(STATE_READY);
        applyPlayWhenReady();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (!prepared) {
            return;
        }
        seeking = false;
        pendingSeekMs = 0;
        setState(STATE_READY);
        applyPlayWhenReady();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_ENDED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        fail(new ExoPlaybackException("MediaPlayer error " + what + ", " + extra, null));
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (videoListener != null) {
            // Rotation is always passed as 0 and the pixel ratio as 1, unlike ExoPlayer, which
            // passes on the decoder's values.
            videoListener.onVideoSizeChanged(width, height, 0, 1f);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferedPercentage = percent;
    }

    // Plays when asked to and the media is ready; otherwise holds it paused.
    private void applyPlayWhenReady() {
        if (!prepared) {
            return;
        }
        if (playWhenReady && state == STATE_READY) {
            player.start();
        } else if (!playWhenReady && player.isPlaying()) {
            player.pause();
        }
    }

    // The audio track's format from the player's track info (API 16; its format, API 19); null
    // while no audio track is known.
    private Format findAudioFormat() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return null;
        }
        MediaPlayer.TrackInfo[] tracks;
        try {
            tracks = player.getTrackInfo();
        } catch (RuntimeException e) {
            return null;
        }
        if (tracks == null) {
            return null;
        }
        for (MediaPlayer.TrackInfo track : tracks) {
            if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                MediaFormat format = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? track.getFormat() : null;
                return new Format(format == null ? null : format.getString(MediaFormat.KEY_MIME));
            }
        }
        return null;
    }

    private void setState(int state) {
        this.state = state;
        report();
    }

    /**
     * Only onPlayerStateChanged and onPlayerError ever reach listeners in this stub; unlike
     * ExoPlayer, it never calls onTimelineChanged, onTracksChanged or onLoadingChanged.
     */
    private void report() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void fail(ExoPlaybackException error) {
        state = STATE_IDLE;
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }
}
