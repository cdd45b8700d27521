/*
 * Plays one video URI inside a TextureView by driving an ExoPlayer SimpleExoPlayer and exposing it
 * through PlayerView. Entry points such as setup, start and the ExoPlayer and surface callbacks
 * log, ask DexBridge whether the SDK is enabled, time the call with StartTimeStats and forward to
 * a plain worker method; when disabled they return neutral defaults. setup builds the player,
 * prepares the source and enters PREPARING. ExoPlayer state callbacks then move state through
 * PREPARED, STARTED, PAUSED, PLAYBACK_COMPLETED, IDLE or ERROR, and a start asked for too early
 * waits in targetState until READY. Losing the surface or window focus snapshots the state and
 * pauses; regaining it resumes unless the video was already paused.
 */
package com.facebook.ads.internal.view.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

import com.facebook.ads.internal.errors.ErrorReport;
import com.facebook.ads.internal.errors.ErrorReporter;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.internal.view.video.overlay.StartReason;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, PlayerView, ExoPlayer.EventListener, SimpleExoPlayer.VideoListener {

    private static final String TAG;

    /**
     * Null until setup runs and again after stopPlayback or freePlayer release it, so seeking,
     * pausing, volume and surface handling test it before use.
     */
    private @Nullable SimpleExoPlayer exoPlayer;
    private Uri videoUri;
    /**
     * When this is non-empty and test mode is off, createPlayer prepares no extractor source from
     * videoUri.
     */
    private @Nullable String videoMPD;
    private VideoStateChangeListener stateChangeListener;
    /**
     * Current playback state; it changes only through setVideoStateInternal, which also notifies
     * stateChangeListener.
     */
    private PlaybackState state = PlaybackState.IDLE;
    /**
     * Set to STARTED when a start is asked for before the player can play, so the READY handler
     * starts playback later; stopPlayback and the READY handler put it back to IDLE.
     */
    private PlaybackState targetState = PlaybackState.IDLE;
    /**
     * State snapshot taken when the surface or window focus is lost; a later regain resumes
     * playback only if this was not PAUSED.
     */
    private PlaybackState stateBeforeSurfaceLost = PlaybackState.IDLE;
    /**
     * Stays true between a loss and the next surface or focus regain, so a second loss keeps the
     * first snapshot instead of overwriting it with the PAUSED state the first loss caused.
     */
    private boolean stateSaved = false;
    /**
     * Surface wrapping the current SurfaceTexture; it is released when replaced, when the texture
     * is destroyed and in freePlayer.
     */
    private Surface surface;
    /**
     * Built-in controller, created in createPlayer only for full screen without custom controls;
     * null otherwise and after freePlayer.
     */
    private MediaController mediaController;
    /**
     * Set true on each transition to STARTED and false when the media ends or the player is freed;
     * the READY handler uses it to tell a paused video from one not yet started.
     */
    private boolean playbackStarted = false;

    private View controlsAnchorView;
    private boolean fullScreen = false;
    /**
     * Volume kept even without a player, 1.0 after construction; applyRequestedVolume pushes it to
     * ExoPlayer at once, or the next READY does.
     */
    private float requestedVolume;
    /**
     * Wall-clock start of prepare in milliseconds; 0 means no initial buffer time is waiting to be
     * measured.
     */
    private long prepareStartTimeMs;
    private long initialBufferTimeMs;
    /**
     * Seek position asked for while no player existed; the READY handler applies it when it lies
     * strictly between 0 and the duration.
     */
    private long pendingSeekPosition;
    /**
     * Position before the latest seek, or -1 when no seek is waiting to be reported; the BUFFERING
     * handler reports it and clears it.
     */
    private int savedSeekPosition;
    /**
     * Video size as last reported by ExoPlayer, 0 until the first size callback.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * When true, neither createPlayer nor applyFullScreen installs the built-in MediaController or
     * the full-screen touch listener.
     */
    private boolean hasCustomControls = false;
    /**
     * When true, losing window focus does not pause playback; surface destruction still pauses it.
     */
    private boolean backgroundPlaybackEnabled = false;
    /**
     * Reason given with the latest start request, reused when playback resumes on its own after
     * READY, a surface return or a focus regain.
     */
    private StartReason startReason;
    /**
     * Makes createPlayer prepare the extractor source from videoUri even when videoMPD is set.
     */
    private boolean testMode;

    static {
        TAG = "VideoTextureView";
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><clinit>()V");
        // initStatics runs only when DexBridge reports the SDK enabled, while TAG is assigned in
        // either case.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;-><clinit>()V");
            initStatics();
            stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;-><clinit>()V");
        }
    }

    /**
     * Each public constructor passes the StartTimeStats returned by a logging call into a private
     * overload, which calls the TextureView constructor and starts a measurement; the public
     * constructor stops that measurement once the private one returns.
     */
    public VideoTextureView(Context context) {
        this(context, logConstructorCall("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;)V");
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, logConstructorCall("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, logConstructorCall("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr, defStyleRes, logConstructorCall("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    private VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, StartTimeStats stats) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        // If DexBridge declines to start the measurement, the fields below keep their Java
        // defaults (requestedVolume 0, savedSeekPosition 0, startReason null), while field
        // initializers such as state IDLE have already run.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            return;
        }
        requestedVolume = 1.0f;
        // -1 marks that no seek is waiting to be reported; 0 would be read by the BUFFERING
        // handler as a real earlier position.
        savedSeekPosition = -1;
        startReason = StartReason.NOT_STARTED;
    }

    /**
     * Same body as the four-argument overload; only the TextureView constructor it calls differs.
     */
    private VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
        super(context, attrs, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        requestedVolume = 1.0f;
        savedSeekPosition = -1;
        startReason = StartReason.NOT_STARTED;
    }

    private VideoTextureView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        requestedVolume = 1.0f;
        savedSeekPosition = -1;
        startReason = StartReason.NOT_STARTED;
    }

    private VideoTextureView(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/d/a;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        requestedVolume = 1.0f;
        savedSeekPosition = -1;
        startReason = StartReason.NOT_STARTED;
    }

    // Logs a public constructor call before delegating to the measured constructor.
    private static StartTimeStats logConstructorCall(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Static so the touch listeners and MediaControllerPlayer in this package can reach the
     * private player; when the SDK is disabled it returns an empty object from DexBridge instead
     * of the field.
     */
    static SimpleExoPlayer getPlayer(VideoTextureView view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->a(Lcom/facebook/ads/internal/view/f/d/a;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (SimpleExoPlayer) DexBridge.generateEmptyObject("Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->a(Lcom/facebook/ads/internal/view/f/d/a;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        SimpleExoPlayer player = readPlayer(view);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->a(Lcom/facebook/ads/internal/view/f/d/a;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        return player;
    }

    /**
     * When the SDK is disabled this returns a new MediaController built on the application
     * context, with no anchor or player set, rather than the view's own controller, so callers act
     * on that fresh instance.
     */
    static MediaController getMediaController(VideoTextureView view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->b(Lcom/facebook/ads/internal/view/f/d/a;)Landroid/widget/MediaController;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new MediaController(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->b(Lcom/facebook/ads/internal/view/f/d/a;)Landroid/widget/MediaController;");
        MediaController controller = readMediaController(view);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->b(Lcom/facebook/ads/internal/view/f/d/a;)Landroid/widget/MediaController;");
        return controller;
    }

    /**
     * Reaches createPlayer only when the SDK is enabled; applySetup builds the player through it.
     */
    private void initPlayer() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->f()V");
        createPlayer();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->f()V");
    }

    /**
     * Reaches freePlayer only when the SDK is enabled; otherwise nothing is released.
     */
    private void releasePlayer() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->g()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->g()V");
        freePlayer();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->g()V");
    }

    static SimpleExoPlayer readPlayer(VideoTextureView view) {
        return view.exoPlayer;
    }

    static MediaController readMediaController(VideoTextureView view) {
        return view.mediaController;
    }

    /**
     * Called once from the static initializer, and only when the SDK is enabled; it has no
     * statements.
     */
    static void initStatics() {
    }

    /**
     * Builds a fresh player and wires it to this view in order: listeners, optional controller,
     * media source, the PREPARING state, and finally the surface if the texture already exists.
     */
    private void createPlayer() {
        // One bandwidth meter feeds both adaptive track selection and the data source factory, so
        // both work from the same transfer estimates.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        // Create the player
        DefaultLoadControl loadControl = new DefaultLoadControl();
        exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector, loadControl);

        // Listen for player events
        exoPlayer.setVideoListener(this);
        exoPlayer.addListener(this);
        // Preparing does not begin playback; startPlayback, or the READY handler when targetState
        // is STARTED, sets playWhenReady to true later.
        exoPlayer.setPlayWhenReady(false);

        if (fullScreen && ! hasCustomControls) {
            mediaController = new MediaController(getContext());
            // Falls back to this view when applyControlsAnchorView was not called, so that method
            // must run before setup to take effect.
            mediaController.setAnchorView(controlsAnchorView != null ? controlsAnchorView : this);
            mediaController.setMediaPlayer(new MediaControllerPlayer(this));
            mediaController.setEnabled(true);
        }

        // A source is prepared only when videoMPD is null or empty or test mode is on; otherwise
        // nothing is prepared here, yet the state still becomes PREPARING.
        if (videoMPD == null || videoMPD.length() == 0 || testMode) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "ads"), bandwidthMeter);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);
            // Prepare the player with the source.
            prepareStartTimeMs = System.currentTimeMillis();
            // The first READY callback turns the start time recorded just above into
            // initialBufferTimeMs.
            exoPlayer.prepare(videoSource);
        }

        // Entering PREPARING after prepare also makes applyRequestedVolume hold back volume
        // changes until READY.
        setVideoState(PlaybackState.PREPARING);

        // If the texture became available before this player existed, its callback has already
        // fired, so it is called directly (sizes 0) to attach a Surface now.
        if (isAvailable()) {
            onSurfaceTextureAvailable(getSurfaceTexture(), 0, 0);
        }
    }

    /**
     * Releases surface, then player, then drops the controller; resets playbackStarted and reports
     * IDLE, which reaches the listener unless the state was already IDLE. targetState and videoUri
     * are left as they are.
     */
    private void freePlayer() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        mediaController = null;
        playbackStarted = false;
        setVideoState(PlaybackState.IDLE);
    }

    /**
     * Repeated states are ignored so the listener hears each transition once; the field is updated
     * before the listener runs, so a listener calling getState sees the new value.
     */
    private void setVideoStateInternal(PlaybackState state) {
        if (state != this.state) {
            this.state = state;
            if (this.state == PlaybackState.STARTED) {
                playbackStarted = true;
            }
            if (stateChangeListener != null) {
                stateChangeListener.onStateChange(state);
            }
        }
    }

    /**
     * When the SDK is disabled this returns without touching state, so no transitions happen at
     * all.
     */
    private void setVideoState(PlaybackState state) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setVideoState(Lcom/facebook/ads/internal/view/f/d/d;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setVideoState(Lcom/facebook/ads/internal/view/f/d/d;)V");
        setVideoStateInternal(state);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setVideoState(Lcom/facebook/ads/internal/view/f/d/d;)V");
    }

    /**
     * Pauses unless background playback is enabled; the window focus handler calls this on focus
     * loss.
     */
    public void pauseUnlessBackgroundPlayback() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->a()V");
        pauseIfNotBackground();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->a()V");
    }

    /**
     * Releases surface, player and controller through releaseAll, releasePlayer and freePlayer;
     * releasePlayer checks the enabled flag a second time.
     */
    @Override
    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->e()V");
        releaseAll();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->e()V");
    }

    /**
     * False without a player, before an audio format is known, or when the SDK is disabled.
     */
    @Override
    public boolean isAudioAvailable() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->d()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->d()Z");
        boolean result = hasAudio();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->d()Z");
        return result;
    }

    /**
     * Goes through stopPlayback, which releases the player and clears targetState, so a later
     * start has to rebuild the player through setup.
     */
    @Override
    public void stop() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->c()V");
        stopPlayback();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->c()V");
    }

    /**
     * Reports completion and then stops; see restartPlayback.
     */
    @Override
    public void complete() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->b()V");
        restartPlayback();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->b()V");
    }

    /**
     * Seeks the live player, or stores the position for the next READY when there is no player.
     */
    @Override
    public void seek(int streamPosition) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->a(I)V");
        seekTo(streamPosition);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->a(I)V");
    }

    /**
     * Called by MediaControllerPlayer and by the automatic resumes in this class; see
     * startPlayback.
     */
    @Override
    public void start(StartReason startReason) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
        startPlayback(startReason);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
    }

    /**
     * MediaControllerPlayer passes true and the pauses inside this class pass false; pausePlayback
     * does not read the flag.
     */
    @Override
    public void pause(boolean userInitiated) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->a(Z)V");
        pausePlayback(userInitiated);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->a(Z)V");
    }

    /**
     * Casts the player's millisecond position from long to int; 0 without a player.
     */
    public int currentPosition() {
        if (exoPlayer != null) {
            return (int) exoPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Casts ExoPlayer's millisecond duration from long to int; 0 without a player.
     */
    public int durationMs() {
        if (exoPlayer == null) {
            return 0;
        }
        return (int) exoPlayer.getDuration();
    }

    /**
     * Milliseconds from prepare to the first READY, 0 until measured.
     */
    @Override
    public long getInitialBufferTime() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getInitialBufferTime()J");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0L;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getInitialBufferTime()J");
        long result = readInitialBufferTime();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getInitialBufferTime()J");
        return result;
    }

    /**
     * These read methods are the unmeasured bodies behind the matching get methods below.
     */
    public StartReason readStartReason() {
        return startReason;
    }

    public PlaybackState readState() {
        return state;
    }

    public PlaybackState readTargetState() {
        return targetState;
    }

    public int readVideoHeight() {
        return videoHeight;
    }

    public int readVideoWidth() {
        return videoWidth;
    }

    /**
     * Returns this view itself, since the player renders into it.
     */
    public View readView() {
        return this;
    }

    /**
     * Measured position getter; seekTo and the BUFFERING handler also go through it, so they get 0
     * when the SDK is disabled.
     */
    @Override
    public int getCurrentPosition() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getCurrentPosition()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getCurrentPosition()I");
        int result = currentPosition();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getCurrentPosition()I");
        return result;
    }

    @Override
    public int getDuration() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getDuration()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getDuration()I");
        int result = durationMs();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getDuration()I");
        return result;
    }

    /**
     * When disabled the result is an empty object from DexBridge rather than the stored value, as
     * in getState and getTargetState below.
     */
    @Override
    public StartReason getStartReason() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getStartReason()Lcom/facebook/ads/internal/view/f/a/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (StartReason) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/a/a;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getStartReason()Lcom/facebook/ads/internal/view/f/a/a;");
        StartReason result = readStartReason();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getStartReason()Lcom/facebook/ads/internal/view/f/a/a;");
        return result;
    }

    @Override
    public PlaybackState getState() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getState()Lcom/facebook/ads/internal/view/f/d/d;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (PlaybackState) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/d/d;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getState()Lcom/facebook/ads/internal/view/f/d/d;");
        PlaybackState result = readState();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getState()Lcom/facebook/ads/internal/view/f/d/d;");
        return result;
    }

    public PlaybackState getTargetState() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getTargetState()Lcom/facebook/ads/internal/view/f/d/d;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (PlaybackState) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/d/d;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getTargetState()Lcom/facebook/ads/internal/view/f/d/d;");
        PlaybackState result = readTargetState();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getTargetState()Lcom/facebook/ads/internal/view/f/d/d;");
        return result;
    }

    @Override
    public int getVideoHeight() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getVideoHeight()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getVideoHeight()I");
        int result = readVideoHeight();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getVideoHeight()I");
        return result;
    }

    @Override
    public int getVideoWidth() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getVideoWidth()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getVideoWidth()I");
        int result = readVideoWidth();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getVideoWidth()I");
        return result;
    }

    /**
     * When disabled a blank View on the application context is returned instead of this view.
     */
    @Override
    public View getView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getView()Landroid/view/View;");
        View result = readView();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getView()Landroid/view/View;");
        return result;
    }

    /**
     * Returns the requested volume, which may not have reached the player yet while it is
     * PREPARING or IDLE.
     */
    @Override
    public float getVolume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->getVolume()F");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0.0f;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->getVolume()F");
        float result = getVolumeInternal();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->getVolume()F");
        return result;
    }

    /**
     * The request goes into targetState and startReason before anything else, so a player built
     * here can honour it once READY arrives.
     */
    public void startPlayback(StartReason startReason) {
        targetState = PlaybackState.STARTED;
        this.startReason = startReason;

        // If player isn't initialized => initialize it.
        if (exoPlayer == null) {
            // Example: start(USER_STARTED) on a view with no player runs setup and ends in
            // PREPARING; at READY the handler sets PREPARED and calls start again, which now takes
            // the branch below and enters STARTED.
            setup(videoUri);
            return;
        }

        // If player's initialized => start it.
        if (state == PlaybackState.PREPARED || state == PlaybackState.PAUSED || state == PlaybackState.PLAYBACK_COMPLETED) {
            exoPlayer.setPlayWhenReady(true);
            setVideoState(PlaybackState.STARTED);
        }
    }

    /**
     * Ends playback: PLAYBACK_COMPLETED is reported first, then stop releases the player and
     * reports IDLE, and pendingSeekPosition 0 makes the next setup begin at the start.
     */
    public void restartPlayback() {
        setVideoState(PlaybackState.PLAYBACK_COMPLETED);
        stop();
        pendingSeekPosition = 0;
    }

    /**
     * Clearing targetState cancels any start still waiting for READY; the player is stopped,
     * released and the state reported as IDLE, while the Surface and controller fields stay as
     * they are.
     */
    public void stopPlayback() {
        targetState = PlaybackState.IDLE;

        // If player's initialized => stop it.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        setVideoState(PlaybackState.IDLE);
    }

    /**
     * Example: playing at 4000 ms, seekTo(10000) saves 4000; when ExoPlayer next reports
     * BUFFERING, the listener gets onSeek(4000, current position) and the saved value goes back to
     * -1. Without a player only pendingSeekPosition is set and nothing is reported.
     */
    public void seekTo(int streamPosition) {
        // If player's initialized => seek to the position.
        if (exoPlayer != null) {
            savedSeekPosition = getCurrentPosition();
            exoPlayer.seekTo(streamPosition);
        } else {
            // If player isn't initialized yet => remember intermediate position.
            pendingSeekPosition = streamPosition;
        }
    }

    /**
     * Calls the measured pause wrapper with false, so a disabled SDK also skips the pause.
     */
    public void pauseIfNotBackground() {
        if (! backgroundPlaybackEnabled) {
            pause(false);
        }
    }

    /**
     * With a player only playWhenReady is cleared; PAUSED arrives later through the READY
     * callback, and only if playback had started and the position is non-zero. Without a player
     * the state goes straight to IDLE.
     */
    public void pausePlayback(boolean userInitiated) {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        } else {
            setVideoState(PlaybackState.IDLE);
        }
    }

    public float getVolumeInternal() {
        return requestedVolume;
    }

    /**
     * The audio format is set only once ExoPlayer has picked an audio track, so this stays false
     * early in preparation and for media without audio.
     */
    public boolean hasAudio() {
        return exoPlayer != null && exoPlayer.getAudioFormat() != null;
    }

    /**
     * Goes through the measured releasePlayer, so nothing happens when the SDK is disabled.
     */
    public void releaseAll() {
        releasePlayer();
    }

    public long readInitialBufferTime() {
        return initialBufferTimeMs;
    }

    /**
     * A disabled SDK measures this view as 0 by 0, so it takes no space in the layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returning true tells TextureView it may release the SurfaceTexture itself; the snapshot and
     * pause below run whether or not a Surface existed.
     */
    public boolean handleSurfaceTextureDestroyed(SurfaceTexture surface) {
        // After we return from this we can't use the surface texture anymore
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;

            if (exoPlayer != null) {
                // Detaching the player from the released Surface stops ExoPlayer from drawing into
                // it.
                exoPlayer.setVideoSurface(null);
            }
        }

        if (!stateSaved) {
            // Full screen is snapshotted as STARTED so it resumes on regain; otherwise the current
            // state is kept, e.g. a non-full-screen video already PAUSED snapshots PAUSED and
            // stays paused when the surface returns.
            stateBeforeSurfaceLost = fullScreen ? PlaybackState.STARTED : state;
            stateSaved = true;
        }

        if (state != PlaybackState.PAUSED) {
            // Calls pause(false) directly, so surface loss pauses even when background playback is
            // enabled.
            pause(false);
        }
        return true;
    }

    public void handleSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The older Surface is released before it is replaced.
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = new Surface(surface);
        // With no player the new Surface just waits; createPlayer later calls this method again,
        // which replaces it and attaches the replacement.
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.setVideoSurface(this.surface);
        // Clearing stateSaved lets the next surface or focus loss take a fresh snapshot.
        stateSaved = false;

        // Example: a video STARTED when the surface went away snapshots STARTED and is paused;
        // once the READY callback has made it PAUSED, the returning surface calls start with the
        // saved reason.
        if (state == PlaybackState.PAUSED && stateBeforeSurfaceLost != PlaybackState.PAUSED) {
            start(startReason);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
        boolean result = handleSurfaceTextureDestroyed(surface);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
        return result;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
        handleSurfaceTextureAvailable(surface, width, height);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
    }

    public void handleTimelineChanged(Timeline timeline, Object manifest) {
        // Do nothing.
    }

    public void handleTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Do nothing.
    }

    public void handleLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    /**
     * The timeline, tracks, loading, playback-parameter, position-discontinuity and first-frame
     * callbacks all end in handlers with no statements, so beyond logging and timing they have no
     * effect.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
        handleTimelineChanged(timeline, manifest);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
        handleTracksChanged(trackGroups, trackSelections);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onLoadingChanged(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onLoadingChanged(Z)V");
        handleLoadingChanged(isLoading);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onLoadingChanged(Z)V");
    }

    /**
     * Maps ExoPlayer's playWhenReady and playbackState pair onto PlaybackState; the branches call
     * seekTo, setPlayWhenReady and start on the player, which can cause further callbacks here.
     */
    public void handlePlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case ExoPlayer.STATE_ENDED:
                // Completion is reported only when ENDED arrives with playWhenReady true; an ENDED
                // with false reports nothing.
                if (playWhenReady) {
                    setVideoState(PlaybackState.PLAYBACK_COMPLETED);
                }
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(false);
                    // Only an ENDED with playWhenReady false rewinds to the default position, so
                    // the first ENDED of a playing video leaves the position at the end.
                    if (!playWhenReady) {
                        exoPlayer.seekToDefaultPosition();
                    }
                }
                // Clearing playbackStarted keeps a later READY from reading the stopped video as
                // PAUSED.
                playbackStarted = false;
                break;
            case ExoPlayer.STATE_IDLE:
                // A player IDLE report replaces whatever state was set, including
                // PLAYBACK_COMPLETED.
                setVideoState(PlaybackState.IDLE);
                break;
            case ExoPlayer.STATE_BUFFERING:
                // Buffering with no seek waiting to be reported is ignored; otherwise the saved
                // and current positions go to the listener and the value returns to -1, so each
                // seek is reported once.
                if (savedSeekPosition < 0) {
                    return;
                }
                int previousPosition = savedSeekPosition;
                savedSeekPosition = -1;
                stateChangeListener.onSeek(previousPosition, getCurrentPosition());
                break;
            case ExoPlayer.STATE_READY:
                // For example, a prepare start at 10 000 ms and READY at 10 750 ms give 750 ms.
                // The value is measured once per prepare: the start time is cleared once used.
                if (prepareStartTimeMs != 0) {
                    initialBufferTimeMs = System.currentTimeMillis() - prepareStartTimeMs;
                    prepareStartTimeMs = 0;
                }
                // Volume is applied to the player here because applyRequestedVolume skips it during
                // PREPARING and IDLE.
                exoPlayer.setVolume(requestedVolume);
                // The pending seek is applied only strictly between 0 and the duration: with a
                // duration of 30000, 5000 is applied and cleared, while 40000 is neither applied
                // nor cleared.
                if (pendingSeekPosition > 0 && pendingSeekPosition < exoPlayer.getDuration()) {
                    exoPlayer.seekTo(pendingSeekPosition);
                    pendingSeekPosition = 0;
                }
                // A non-zero position while not playing after a start counts as a pause, e.g.
                // 12000 ms with playWhenReady false and playbackStarted true gives PAUSED and
                // skips the branch below; at position 0 the video counts only as prepared.
                if (exoPlayer.getCurrentPosition() != 0 && !playWhenReady && playbackStarted) {
                    setVideoState(PlaybackState.PAUSED);
                    break;
                }
                // PLAYBACK_COMPLETED is excluded so a READY after the end does not turn a finished
                // video back into PREPARED.
                if (!playWhenReady && state != PlaybackState.PLAYBACK_COMPLETED) {
                    setVideoState(PlaybackState.PREPARED);
                    // Time to start playback if player is ready
                    if (targetState == PlaybackState.STARTED) {
                        // start sets targetState back to STARTED inside startPlayback, so the
                        // reset must come after this call, or the next READY would start playback
                        // again.
                        start(startReason);
                        targetState = PlaybackState.IDLE;
                    }
                }
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onPlayerStateChanged(ZI)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onPlayerStateChanged(ZI)V");
        handlePlayerStateChanged(playWhenReady, playbackState);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onPlayerStateChanged(ZI)V");
    }

    public void handlePlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Do nothing.
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
        handlePlaybackParametersChanged(playbackParameters);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
    }

    /**
     * ERROR is set first so the listener hears it, then the stack trace is printed and the error
     * is reported through ErrorReporter; the player is left in place.
     */
    public void handlePlayerError(ExoPlaybackException error) {
        setVideoState(PlaybackState.ERROR);
        error.printStackTrace();
        ErrorReporter.report(ErrorReport.create(error, "[ExoPlayer] Error during playback of ExoPlayer"));
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
        handlePlayerError(error);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
    }

    public void handlePositionDiscontinuity() {
        // Do nothing.
    }

    @Override
    public void onPositionDiscontinuity() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onPositionDiscontinuity()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onPositionDiscontinuity()V");
        handlePositionDiscontinuity();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onPositionDiscontinuity()V");
    }

    public void handleRenderedFirstFrame() {
        // Do nothing.
    }

    @Override
    public void onRenderedFirstFrame() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onRenderedFirstFrame()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onRenderedFirstFrame()V");
        handleRenderedFirstFrame();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onRenderedFirstFrame()V");
    }

    /**
     * The size is stored even when zero, but a layout pass is requested only when both sides are
     * non-zero, e.g. 1280 by 720 relayouts while 0 by 720 does not.
     */
    public void handleVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        videoWidth = width;
        videoHeight = height;
        if (videoWidth != 0 && videoHeight != 0) {
            requestLayout();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onVideoSizeChanged(IIIF)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onVideoSizeChanged(IIIF)V");
        handleVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onVideoSizeChanged(IIIF)V");
    }

    /**
     * The surface size and update callbacks end in these empty handlers.
     */
    public void handleSurfaceTextureSizeChanged(@SuppressWarnings("unused") SurfaceTexture surface,
                                                @SuppressWarnings("unused") int width,
                                                @SuppressWarnings("unused") int height) {
    }

    public void handleSurfaceTextureUpdated(@SuppressWarnings("unused") SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
        handleSurfaceTextureSizeChanged(surface, width, height);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
        handleSurfaceTextureUpdated(surface);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
    }

    /**
     * super is called here and not in the enabled branch of the wrapper, so TextureView gets each
     * focus change once whether the SDK is enabled or not.
     */
    public void handleWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Without a player there is nothing to pause or resume.
        if (exoPlayer == null) {
            return;
        }

        // While the built-in controller is showing, focus changes neither snapshot, pause nor
        // resume.
        if (mediaController != null && mediaController.isShowing()) {
            // Video is in full screen mode and controller is visible so we don't need to do anything.
        } else  if (! hasWindowFocus) {
            // Same snapshot rule as surface loss: full screen counts as STARTED and only the first
            // loss is recorded.
            if (!stateSaved) {
                stateBeforeSurfaceLost = fullScreen ? PlaybackState.STARTED : state;
                stateSaved = true;
            }
            if (state != PlaybackState.PAUSED) {
                // Unlike surface loss, this pause respects backgroundPlaybackEnabled.
                pauseUnlessBackgroundPlayback();
            }
        } else {
            stateSaved = false;
            // Regaining focus resumes a PAUSED video whose snapshot was not PAUSED, using the
            // latest start reason.
            if (state == PlaybackState.PAUSED && stateBeforeSurfaceLost != PlaybackState.PAUSED) {
                start(startReason);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->onWindowFocusChanged(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onWindowFocusChanged(hasWindowFocus);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->onWindowFocusChanged(Z)V");
        handleWindowFocusChanged(hasWindowFocus);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->onWindowFocusChanged(Z)V");
    }

    public void applyBackgroundDrawable(Drawable background) {
        // From API 24 the drawable is dropped instead of being passed to TextureView, with a
        // warning logged only in debug builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (AdInternalSettings.isDebugBuild()) {
                Log.w(TAG, "Google always throw an exception with setBackgroundDrawable on Nougat above. so we silently ignore it.");
            }
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    public void applyBackgroundPlaybackEnabled(boolean enabled) {
        this.backgroundPlaybackEnabled = enabled;
    }

    public void applyControlsAnchorView(View view) {
        controlsAnchorView = view;
        // The view must be non-null; it receives an AnchorTouchListener, which toggles the
        // built-in controller when one exists.
        controlsAnchorView.setOnTouchListener(new AnchorTouchListener(this));
    }

    public void applyForeground(Drawable drawable) {
        // Same API 24 cutoff as applyBackgroundDrawable, here for foreground drawables.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (AdInternalSettings.isDebugBuild()) {
                Log.w(TAG, "Google always throw an exception with setForeground on Nougat above. so we silently ignore it.");
            }
        } else {
            super.setForeground(drawable);
        }
    }

    public void applyFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Passing false only updates the flag and leaves any touch listener set earlier. Full
        // screen also changes the snapshot taken on surface or focus loss, and if set before setup
        // it makes createPlayer build a MediaController.
        if (fullScreen && ! hasCustomControls) {
            this.setOnTouchListener(new FullScreenTouchListener(this));
        }
    }

    public void applyRequestedVolume(float value) {
        this.requestedVolume = value;
        // The value is always stored but reaches the player now only outside PREPARING and IDLE;
        // e.g. 0.5 set while PREPARING reaches ExoPlayer at the next READY.
        if (exoPlayer != null && state != PlaybackState.PREPARING && state != PlaybackState.IDLE) {
            exoPlayer.setVolume(value);
        }
    }

    /**
     * Read only by createPlayer, so it affects the next setup and not a player already built.
     */
    public void applyTestMode(boolean enabled) {
        this.testMode = enabled;
    }

    /**
     * Read only by createPlayer, like testMode, so it must be set before setup.
     */
    public void applyVideoMPD(String mpd) {
        this.videoMPD = mpd;
    }

    public void applyVideoStateChangeListener(VideoStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void applySetup(Uri uri) {
        // An existing player is released first, which reports IDLE before the new player reports
        // PREPARING.
        if (this.exoPlayer != null) {
            releasePlayer();
        }
        this.videoUri = uri;
        // The surface listener is registered before the player is built so later texture events
        // reach it; a texture that is already available is handled inside createPlayer.
        setSurfaceTextureListener(this);
        initPlayer();
    }

    /**
     * When disabled the drawable goes straight to TextureView without the API 24 check.
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setBackgroundDrawable(drawable);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
        applyBackgroundDrawable(drawable);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
    }

    /**
     * Like the other setters below, this stores the value only when the SDK is enabled and
     * otherwise does nothing.
     */
    @Override
    public void setBackgroundPlaybackEnabled(boolean value) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setBackgroundPlaybackEnabled(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setBackgroundPlaybackEnabled(Z)V");
        applyBackgroundPlaybackEnabled(value);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setBackgroundPlaybackEnabled(Z)V");
    }

    @Override
    public void setControlsAnchorView(View view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setControlsAnchorView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setControlsAnchorView(Landroid/view/View;)V");
        applyControlsAnchorView(view);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setControlsAnchorView(Landroid/view/View;)V");
    }

    /**
     * As with setBackgroundDrawable, a disabled SDK passes the drawable straight to the
     * superclass.
     */
    @Override
    public void setForeground(Drawable drawable) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setForeground(Landroid/graphics/drawable/Drawable;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setForeground(drawable);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setForeground(Landroid/graphics/drawable/Drawable;)V");
        applyForeground(drawable);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setForeground(Landroid/graphics/drawable/Drawable;)V");
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setFullScreen(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setFullScreen(Z)V");
        applyFullScreen(fullScreen);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setFullScreen(Z)V");
    }

    @Override
    public void setRequestedVolume(float value) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setRequestedVolume(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setRequestedVolume(F)V");
        applyRequestedVolume(value);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setRequestedVolume(F)V");
    }

    public void setTestMode(boolean enabled) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setTestMode(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setTestMode(Z)V");
        applyTestMode(enabled);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setTestMode(Z)V");
    }

    @Override
    public void setVideoMPD(@Nullable String videoMPD) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setVideoMPD(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setVideoMPD(Ljava/lang/String;)V");
        applyVideoMPD(videoMPD);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setVideoMPD(Ljava/lang/String;)V");
    }

    @Override
    public void setVideoStateChangeListener(VideoStateChangeListener listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setVideoStateChangeListener(Lcom/facebook/ads/internal/view/f/d/e;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setVideoStateChangeListener(Lcom/facebook/ads/internal/view/f/d/e;)V");
        applyVideoStateChangeListener(listener);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setVideoStateChangeListener(Lcom/facebook/ads/internal/view/f/d/e;)V");
    }

    /**
     * Besides outside callers, startPlayback calls this with the stored videoUri when no player
     * exists.
     */
    @Override
    public void setup(Uri uri) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d/a;->setup(Landroid/net/Uri;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d/a;->setup(Landroid/net/Uri;)V");
        applySetup(uri);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/d/a;->setup(Landroid/net/Uri;)V");
    }

}
