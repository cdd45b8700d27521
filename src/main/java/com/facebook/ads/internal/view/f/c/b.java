package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

/**
 * A plugin that requests and abandons the device's audio focus for the video it is attached to.
 */
public class b extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView {

    /**
     * Weakly held audio focus listener, created when audio focus is first requested.
     */
    private WeakReference<AudioManager.OnAudioFocusChangeListener> audioFocusListener = null;

    /**
     * Abandons audio focus.
     */
    private com.facebook.ads.internal.view.f.b.c pauseListener = new com.facebook.ads.internal.view.f.b.c() {
        // Passes the same listener object that requestAudioFocus was given, because focus is
        // abandoned per listener. It is null when no listener was created yet or it has been
        // collected.
        @Override
        public void a(com.facebook.ads.internal.view.f.b.b resetEvent) {
            AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(audioFocusListener == null ? null : audioFocusListener.get());
        }
    };

    /**
     * Abandons audio focus.
     */
    private com.facebook.ads.internal.view.f.b.i completeListener = new com.facebook.ads.internal.view.f.b.i() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.h checkEvent) {
            AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(audioFocusListener == null ? null : audioFocusListener.get());
        }
    };

    /**
     * Requests audio focus; on losing it, the video view is paused.
     */
    private com.facebook.ads.internal.view.f.b.k playListener = new com.facebook.ads.internal.view.f.b.k() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.j event) {
            AudioManager.OnAudioFocusChangeListener listener = audioFocusListener == null ? null : audioFocusListener.get();
            //If we have no audiofocus listener (none was created yet or it has been collected),
            // then add one here.
            if (listener == null) {
                // The field holds this listener only weakly, so it can be cleared; the local keeps
                // it reachable until requestAudioFocus holds it, and the null check above builds a
                // new one on the next play event.
                listener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(final int focusChange) {
                        //audio focus changes are handled on the main thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        // The callback may arrive off the main thread, so the video view is only
                        // touched from a Runnable posted to the main looper.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // AudioManager reports focus losses as negative codes
                                // (AUDIOFOCUS_LOSS is -1) and gains as positive ones, so every
                                // kind of loss, transient or duckable included, pauses the video.
                                if (getVideoView() != null && focusChange <= 0) {
                                    getVideoView().a(false);
                                }
                            }
                        });
                    }
                };
                audioFocusListener = new WeakReference<AudioManager.OnAudioFocusChangeListener>(listener);
            }
            AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            // Asks for lasting focus on the music stream; any later loss reaches the listener
            // above.
            audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    };

    public b(Context context) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/b;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/b;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/b;-><init>(Landroid/content/Context;)V");
    }

    @Override
    protected void onAttached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/b;->a()V");
        // When the SDK is disabled only the base hook runs, so no listener is registered and focus
        // is never requested.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttached();
            return;
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/b;->a()V");
        doOnAttached();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/b;->a()V");
    }

    @Override
    protected void onDetached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/b;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetached();
            return;
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/b;->b()V");
        doOnDetached();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/b;->b()V");
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/b;->onDetachedFromWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetachedFromWindow();
            return;
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/b;->onDetachedFromWindow()V");
        doOnDetachedFromWindow();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/b;->onDetachedFromWindow()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While disabled the plugin measures as 0x0 and takes no space in its parent.
            setMeasuredDimension(0, 0);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    protected void doOnAttached() {
        // The base hook runs before registration, and doOnDetached removes the listeners before
        // the base hook, so the two stay in mirror order.
        super.onAttached();
        //If we are a part of a video play view, then we add our listeners to its event bus
        if (getVideoView() != null) {
            // Nothing is registered when the plugin is not inside a video view.
            getVideoView().getEventBus().a(playListener, pauseListener, completeListener);
        }
    }

    protected void doOnDetached() {
        //If we are a part of a video play view, then we remove our listeners from its event bus
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(completeListener, pauseListener, playListener);
        }
        super.onDetached();
    }

    protected void doOnDetachedFromWindow() {
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Releases focus when the view leaves the window, even if no pause or completion event
        // came first.
        audioManager.abandonAudioFocus(audioFocusListener == null ? null : audioFocusListener.get());
        super.onDetachedFromWindow();
    }
}
