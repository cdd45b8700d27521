/*
 * Plays a video URI with android.media.MediaPlayer onto this TextureView's surface, and reports
 * state changes and finished seeks to one VideoStateChangeListener. setup creates the player and
 * calls prepareAsync. onPrepared then applies the stored volume and any pending seek, and starts
 * playback if start was called in the meantime. Every state change goes through setVideoState, and
 * isPrepared guards the calls that MediaPlayer allows only after preparing. Losing the surface or
 * the window focus pauses playback and takes a one-time snapshot of the state; when the surface or
 * focus returns, that snapshot decides whether playback resumes.
 */
package com.facebook.ads.internal.view.f.d;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.facebook.ads.internal.errors.ErrorReport;
import com.facebook.ads.internal.errors.ErrorReporter;
import com.facebook.ads.internal.view.video.PlaybackState;
import com.facebook.ads.internal.view.video.PlayerView;
import com.facebook.ads.internal.view.video.VideoStateChangeListener;
import com.facebook.ads.internal.view.video.overlay.StartReason;
import com.safedk.android.internal.DexBridge;

/**
 * The PlayerView used when the setting internal.l.a.a(Context) is off: an android.media.MediaPlayer
 * drawn on this TextureView, keeping the same states and rules as VideoTextureView.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class b extends TextureView implements TextureView.SurfaceTextureListener, PlayerView,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    private MediaPlayer player;
    private Uri videoUri;
    private String videoMPD;
    private VideoStateChangeListener listener;
    /**
     * The last state reported. setVideoState changes it and calls the listener only when the new
     * value differs.
     */
    private PlaybackState state = PlaybackState.IDLE;
    // STARTED means "start as soon as the player is prepared".
    private PlaybackState targetState = PlaybackState.IDLE;
    // Snapshot taken on surface or focus loss; stateSaved keeps a second loss from overwriting it.
    private PlaybackState stateBeforeSurfaceLost = PlaybackState.IDLE;
    private boolean stateSaved;
    /**
     * Wraps the current SurfaceTexture. It is created in onSurfaceTextureAvailable and handed to
     * the player there.
     */
    private Surface surface;
    private View controlsAnchorView;
    private boolean fullScreen;
    private boolean backgroundPlaybackEnabled;
    private float requestedVolume = 1.0f;
    /**
     * Wall-clock time at which prepareAsync was called; onPrepared measures initialBufferTimeMs
     * from it.
     */
    private long prepareStartTimeMs;
    private long initialBufferTimeMs;
    /**
     * A seek requested before the player was prepared; 0 means none, because onPrepared applies
     * only positive values.
     */
    private int pendingSeekPosition;
    // Position before the last seek, or -1 when no seek waits to be reported.
    private int savedSeekPosition = -1;
    /**
     * Video size from onVideoSizeChanged; it stays 0 until the player reports a size.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * The reason given to the last start call; onPrepared and both resume paths reuse it.
     */
    private StartReason startReason = StartReason.NOT_STARTED;

    public b(Context context) {
        super(context);
    }

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When DexBridge reports the SDK disabled for this package, the view takes no space;
        // otherwise TextureView measures it as usual.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setVideoState(PlaybackState newState) {
        // Repeated states are dropped, so the listener never sees the same state twice in a row.
        // For example, pause(false) on a view that has no player and is already IDLE sends
        // nothing.
        if (newState != state) {
            state = newState;
            if (listener != null) {
                listener.onStateChange(newState);
            }
        }
    }

    // MediaPlayer answers position, duration, seek and volume only once prepared (else it fails).
    private boolean isPrepared() {
        // PREPARED, STARTED, PAUSED and PLAYBACK_COMPLETED count as prepared, so after an error
        // getCurrentPosition and getDuration return 0.
        return player != null && state != PlaybackState.IDLE && state != PlaybackState.PREPARING
                && state != PlaybackState.ERROR;
    }

    private void reportError(Throwable error) {
        // The state moves to ERROR before the report is sent, so isPrepared is already false. Both
        // setup failures and MediaPlayer's onError come through here.
        setVideoState(PlaybackState.ERROR);
        ErrorReporter.report(ErrorReport.create(error, "[MediaPlayer] Error during playback of MediaPlayer"));
    }

    // Releases the surface and the player, then reports IDLE.
    private void freePlayer() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // IDLE is reported last, after the surface and the player are both gone.
        setVideoState(PlaybackState.IDLE);
    }

    @Override
    public void setup(Uri uri) {
        // A second setup first releases the old player and surface, so the listener sees IDLE and
        // then PREPARING.
        if (player != null) {
            freePlayer();
        }
        videoUri = uri;
        // Surface callbacks reach this object only after the first setup has registered it.
        setSurfaceTextureListener(this);
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        try {
            // An exception from setDataSource or prepareAsync is caught below and reported as
            // ERROR.
            player.setDataSource(getContext(), uri);
            // TextureView calls onSurfaceTextureAvailable only once per texture.
            if (isAvailable()) {
                // The size arguments are not read by the handler, so 0, 0 is enough.
                onSurfaceTextureAvailable(getSurfaceTexture(), 0, 0);
            }
            // Reported before prepareAsync; onPrepared always arrives later, on this thread's looper.
            setVideoState(PlaybackState.PREPARING);
            prepareStartTimeMs = System.currentTimeMillis();
            player.prepareAsync();
        } catch (Exception e) {
            reportError(e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A value of 0 means no prepare was timed. For example, prepareAsync at 1000 ms and
        // onPrepared at 1350 ms give 350.
        if (prepareStartTimeMs != 0) {
            initialBufferTimeMs = System.currentTimeMillis() - prepareStartTimeMs;
        }
        // Applies a volume set before preparing, since setRequestedVolume forwards the value only
        // once the player is prepared.
        mp.setVolume(requestedVolume, requestedVolume);
        // A seek asked for with no player is applied only strictly inside the video, and not reported.
        if (pendingSeekPosition > 0 && pendingSeekPosition < mp.getDuration()) {
            // A pending value at or past the end is not applied and stays stored. For example,
            // 5000 on a 3000 ms video is kept and tried again at the next onPrepared.
            mp.seekTo(pendingSeekPosition);
            pendingSeekPosition = 0;
        }
        // PREPARED is reported before any automatic start, so the listener sees PREPARED and then
        // STARTED.
        setVideoState(PlaybackState.PREPARED);
        if (targetState == PlaybackState.STARTED) {
            // start() sets targetState again; clearing it afterwards makes this fire once.
            start(startReason);
            targetState = PlaybackState.IDLE;
        }
    }

    @Override
    public void start(StartReason reason) {
        // Recorded even when the player is not ready, so that onPrepared can start playback later.
        targetState = PlaybackState.STARTED;
        startReason = reason;
        if (player == null) {
            // Playback then begins from onPrepared through targetState.
            setup(videoUri);
            return;
        }
        // While PREPARING, the call only records targetState; in IDLE, STARTED or ERROR it leaves
        // playback as it is.
        if (state == PlaybackState.PREPARED || state == PlaybackState.PAUSED || state == PlaybackState.PLAYBACK_COMPLETED) {
            player.start();
            setVideoState(PlaybackState.STARTED);
        }
    }

    @Override
    public void pause(boolean userInitiated) {
        if (player == null) {
            // With no player there is nothing to pause, so only IDLE is reported, and nothing is
            // sent if the state is already IDLE.
            setVideoState(PlaybackState.IDLE);
        } else if (state == PlaybackState.STARTED) {
            player.pause();
            setVideoState(PlaybackState.PAUSED);
        }
    }

    @Override
    public void seek(int streamPosition) {
        if (isPrepared()) {
            // Stores the position before the seek as the "from" value that onSeekComplete passes
            // to the listener.
            savedSeekPosition = getCurrentPosition();
            player.seekTo(streamPosition);
        } else {
            // No player, or one still preparing: onPrepared applies it.
            pendingSeekPosition = streamPosition;
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (savedSeekPosition < 0) {
            return;
        }
        int from = savedSeekPosition;
        // Reset to -1 before calling the listener, so each seek is reported once. For example, a
        // seek from 1200 ms reports onSeek(1200, the position read after the seek).
        savedSeekPosition = -1;
        if (listener != null) {
            listener.onSeek(from, getCurrentPosition());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is kept, so start can replay from PLAYBACK_COMPLETED.
        setVideoState(PlaybackState.PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // what and extra are MediaPlayer's error codes; they appear only in the message.
        reportError(new IllegalStateException("MediaPlayer error " + what + ", extra " + extra));
        // Handled: MediaPlayer then sends no completion.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // MediaPlayer reports 0 x 0 when there is no video track or the size is not yet known, and
        // no layout is requested then.
        if (videoWidth != 0 && videoHeight != 0) {
            requestLayout();
        }
    }

    @Override
    public void complete() {
        // The listener sees PLAYBACK_COMPLETED and then IDLE from stop.
        setVideoState(PlaybackState.PLAYBACK_COMPLETED);
        stop();
        // The pending seek is cleared so that a later setup starts from the beginning.
        pendingSeekPosition = 0;
    }

    @Override
    public void stop() {
        // Keeps a late onPrepared from starting playback. The surface is kept.
        targetState = PlaybackState.IDLE;
        if (player != null) {
            // release() stops playback in any state; stop() fails while preparing.
            player.release();
            player = null;
        }
        // IDLE makes isPrepared false, so the getters return 0 until a new player is prepared.
        setVideoState(PlaybackState.IDLE);
    }

    @Override
    public void destroy() {
        // Releases the surface as well as the player; a new surface comes only from
        // onSurfaceTextureAvailable.
        freePlayer();
    }

    @Override
    public boolean isAudioAvailable() {
        // MediaPlayer lists its tracks (getTrackInfo) only from API 16 and this view runs from API 14,
        // so any prepared video is taken to have audio.
        return isPrepared();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A previous surface, for example one kept by stop, is released before a new one wraps
        // this texture.
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(texture);
        // Without a player the surface is only kept. setup calls this method again when the
        // texture is available.
        if (player == null) {
            return;
        }
        player.setSurface(surface);
        // Clearing stateSaved lets the next loss take a new snapshot.
        stateSaved = false;
        // Resume only a pause that the surface loss caused.
        if (state == PlaybackState.PAUSED && stateBeforeSurfaceLost != PlaybackState.PAUSED) {
            // For example, if the video was STARTED when the surface went away, the loss paused it
            // and the snapshot says STARTED, so it restarts here. A video the user paused has the
            // snapshot PAUSED and stays paused.
            start(startReason);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            surface.release();
            surface = null;
            if (player != null) {
                // Detaches the player's output before the texture goes away.
                player.setSurface(null);
            }
        }
        // The snapshot is taken before the pause below, so it holds the state playback was in.
        saveStateBeforeLoss();
        // Surface loss pauses even with background playback on.
        if (state != PlaybackState.PAUSED) {
            // pause(false) changes only a STARTED state.
            pause(false);
        }
        // Returning true tells TextureView that the texture may be released now.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    // In full screen the snapshot is STARTED whatever the state, so the video resumes afterwards.
    private void saveStateBeforeLoss() {
        if (!stateSaved) {
            // For example, outside full screen, a video the user paused gives the snapshot PAUSED,
            // so neither a surface return nor a focus return restarts it.
            stateBeforeSurfaceLost = fullScreen ? PlaybackState.STARTED : state;
            stateSaved = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus changes without a player are ignored, and no snapshot is taken.
        if (player == null) {
            return;
        }
        if (!hasWindowFocus) {
            saveStateBeforeLoss();
            // With background playback on, losing focus records the snapshot but playback
            // continues.
            if (state != PlaybackState.PAUSED && !backgroundPlaybackEnabled) {
                pause(false);
            }
        } else {
            // Regaining focus clears stateSaved, so the next surface or focus loss replaces the
            // snapshot.
            stateSaved = false;
            if (state == PlaybackState.PAUSED && stateBeforeSurfaceLost != PlaybackState.PAUSED) {
                start(startReason);
            }
        }
    }

    @Override
    public long getInitialBufferTime() {
        // 0 until the first onPrepared.
        return initialBufferTimeMs;
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 whenever the player is not prepared, including PREPARING and ERROR.
        return isPrepared() ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isPrepared() ? player.getDuration() : 0;
    }

    @Override
    public StartReason getStartReason() {
        return startReason;
    }

    @Override
    public PlaybackState getState() {
        return state;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public float getVolume() {
        // Returns the requested value; it is not read back from the player.
        return requestedVolume;
    }

    @Override
    public void setBackgroundPlaybackEnabled(boolean value) {
        // Read only when the window loses focus.
        backgroundPlaybackEnabled = value;
    }

    @Override
    public void setControlsAnchorView(View view) {
        // This view has no built-in MediaController, so the anchor is only kept.
        controlsAnchorView = view;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // Read by the surface and focus loss rules.
        this.fullScreen = fullScreen;
    }

    @Override
    public void setRequestedVolume(float value) {
        // Stored always; onPrepared applies it to a player that is not yet prepared.
        requestedVolume = value;
        if (isPrepared()) {
            // MediaPlayer takes separate left and right volumes; both get the same value.
            player.setVolume(value, value);
        }
    }

    @Override
    public void setVideoMPD(String videoMPD) {
        // MediaPlayer plays the URI; the MPD is only kept.
        this.videoMPD = videoMPD;
    }

    @Override
    public void setVideoStateChangeListener(VideoStateChangeListener listener) {
        // Holds one listener: a new one replaces the old one, and null stops all reports.
        this.listener = listener;
    }
}
