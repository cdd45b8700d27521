/*
 * Builds a FrameLayout that holds one videoView, attaches a placeholder, a mute button, a replay
 * button and two further plugin objects to it, and exposes thin wrappers that forward URI, volume,
 * start, event and playing-state calls to that videoView. Apart from onMeasure, each method logs
 * its descriptor and checks DexBridge.isSDKEnabled first, then returns early with nothing, false,
 * 0.0 or an empty object when the check fails. Only when the check passes does it wrap its work in
 * a startMeasure/stopMeasure pair. In the constructor, setUpView must run setUpVideo before
 * setUpPlugins, because the plugins are attached to the videoView created there. The a(c, String,
 * Map) method owns the current b_2 adDisplay and releases any earlier one through c() before
 * building the next.
 */
package com.facebook.ads.internal.view.c.a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.f.a_2;
import com.facebook.ads.internal.view.f.b_2;
import com.facebook.ads.internal.view.f.c.l;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

public class e extends FrameLayout {
    /**
     * Margin for the mute button, set once in the static initializer; it stays 0 if the gate was
     * off when the class loaded.
     */
    private static int margin = 0;
    private a_2 videoView;
    private com.facebook.ads.internal.m.c adData;
    /**
     * Exists only between a(c, String, Map) and the next c(). The c() method releases it and sets
     * it back to null.
     */
    private @Nullable
    b_2 adDisplay;
    private l replayButton;
    private com.facebook.ads.internal.view.f.c.f muteButton;
    private com.facebook.ads.internal.view.f.c.g placeholderView;

    public e(Context context, final com.facebook.ads.internal.m.c adInfo) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/m/c;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/m/c;)V");
        // Fields and child views are set up only when this returns true. Otherwise adData,
        // videoView and every plugin field stay null, and stopMeasure below still runs.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/m/c;)V")) {
            adData = adInfo;
            setUpView(context);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/m/c;)V");
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/e;-><clinit>()V");
            // Sixteen multiplied by x.b, then truncated to int by the cast: a factor of 2.0 gives
            // 32, and 1.5 gives 24.
            margin = (int)(16.0F * x.b);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;-><clinit>()V");
        }
    }

    public void a(final com.facebook.ads.internal.m.c adData, final String adUrl, final Map<String, String> cookies) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/m/c;Ljava/lang/String;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/m/c;Ljava/lang/String;Ljava/util/Map;)V");
        // Releases any adDisplay from an earlier call first, so this view holds at most one b_2.
        // The adData parameter shadows the field, and this method leaves the field unchanged.
        c();
        // Takes videoView, so this relies on the constructor having run setUpView with the gate
        // on.
        this.adDisplay = new b_2(getContext(), adData, videoView, adUrl, cookies);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/m/c;Ljava/lang/String;Ljava/util/Map;)V");
    }

    public void setVideoURI(final String uri) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->setVideoURI(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->setVideoURI(Ljava/lang/String;)V");
        // The URI goes straight to videoView; this method keeps no copy of it.
        videoView.setVideoURI(uri);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->setVideoURI(Ljava/lang/String;)V");
    }

    public void setVolume (final float volume) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->setVolume(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/e;->setVolume(F)V");
        videoView.setVolume(volume);
        // Runs muteButton.a() after videoView.setVolume, on every volume change made through this
        // wrapper.
        muteButton.a();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->setVolume(F)V");
    }

    public void setPlaceholderUrl(final String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->setPlaceholderUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->setPlaceholderUrl(Ljava/lang/String;)V");
        // The url goes to the placeholder plugin that setUpPlugins attached to videoView.
        placeholderView.setImage(url);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->setPlaceholderUrl(Ljava/lang/String;)V");
    }

    /**
     * Starts the inner video view with the given start reason.
     */
    public void a(final com.facebook.ads.internal.view.video.overlay.StartReason startReason) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
        videoView.a(startReason);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
    }

    public void a(){
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/e;->a()V");
        // Passes true to videoView.a(boolean); the overload above passes a StartReason instead.
        videoView.a(true);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->a()V");
    }

    public boolean b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->b()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/e;->b()Z");
        // Returns whatever videoView.i() reports. The early return above gives false instead.
        boolean playing = videoView.i();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->b()Z");
        return playing;
    }

    public void c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/e;->c()V");
        // After the first call adDisplay is null, so calling c() again does nothing.
        if (adDisplay != null) {
            adDisplay.a();
            // Clearing the reference lets the next a(c, String, Map) install a fresh b_2 without
            // releasing this one twice.
            adDisplay = null;
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->c()V");
    }

    public void a(final com.facebook.ads.internal.j.f event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/j/f;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/j/f;)V");
        // The event is posted on videoView's own event bus rather than handled here.
        videoView.getEventBus().a(event);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/j/f;)V");
    }

    public float getVolume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->getVolume()F");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // When the gate is off the caller gets 0.0, not the player's actual volume.
            return 0.0F;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/e;->getVolume()F");
        float volume = videoView.getVolume();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->getVolume()F");
        return volume;
    }

    private void setUpView(final Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->setUpView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->setUpView(Landroid/content/Context;)V");
        // Order matters: setUpPlugins calls methods on videoView, which is still null until
        // setUpVideo has run.
        setUpVideo(context);
        setUpPlugins(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->setUpView(Landroid/content/Context;)V");
    }

    private void setUpVideo(final Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->setUpVideo(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->setUpVideo(Landroid/content/Context;)V");
        videoView = new a_2(context);
        // The video fills the container's width, and its height wraps its content.
        videoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // videoView is handed to x.a before it is added as a child of this container.
        x.a(videoView);

        if (videoView != null) {
            this.addView(videoView);
        }
        // A click anywhere on the container is redirected to performClick on the replay button, so
        // the button's click handling runs for taps outside it too.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               getReplayButton(e.this).performClick();
            }
        });
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->setUpVideo(Landroid/content/Context;)V");
    }

    /**
     * Static accessor that the anonymous click listener uses to reach replayButton. When the gate
     * is off it returns DexBridge.generateEmptyObject instead of the field.
     */
    static l getReplayButton(e container) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/view/c/a/e;)Lcom/facebook/ads/internal/view/f/c/l;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (l) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/c/l;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/view/c/a/e;)Lcom/facebook/ads/internal/view/f/c/l;");
        l button = container.replayButton;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->a(Lcom/facebook/ads/internal/view/c/a/e;)Lcom/facebook/ads/internal/view/f/c/l;");
        return button;
    }

    private void setUpPlugins(final Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/e;->setUpPlugins(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/e;->setUpPlugins(Landroid/content/Context;)V");
        // Called on videoView before any plugin is attached to it.
        videoView.d();
        placeholderView = new com.facebook.ads.internal.view.f.c.g(context);
        videoView.a(placeholderView);

        muteButton = new com.facebook.ads.internal.view.f.c.f(context);
        videoView.a(new com.facebook.ads.internal.view.f.c.b(context));
        videoView.a(muteButton);

        // Stored so the container's click listener and the c.d plugin below can use this same
        // instance.
        replayButton = new l(context, true);
        videoView.a(replayButton);

        videoView.a(new com.facebook.ads.internal.view.f.c.d(replayButton, com.facebook.ads.internal.view.f.c.d.a.c, true, true));

        RelativeLayout.LayoutParams mbLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the mute button to the top-right corner.
        mbLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mbLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The same margin applies on all four sides; with margin 32, the button sits 32 pixels in
        // from both the top and the right edges.
        mbLayoutParams.setMargins(margin, margin, margin, margin);
        muteButton.setLayoutParams(mbLayoutParams);
        if (muteButton != null) {
            videoView.addView(muteButton);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/e;->setUpPlugins(Landroid/content/Context;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With the gate off, the container measures itself as 0 by 0 and takes no space; this path
        // neither logs nor times anything.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
