/*
 * Hosts a video player (a_4) inside a RelativeLayout, turns the player's state and seek callbacks
 * into events published through o, and polls the playback position on a timer while playing. Most
 * public methods are wrappers: they log, return a fallback when DexBridge reports the SDK
 * disabled, and otherwise time a call to a matching safedk_ method that holds the real logic. The
 * constructors choose a_4 with a.a(context), make this layout its state listener, and wrap it in
 * k, which fills the layout. State, seek and skip events are queued on handler n, and progress
 * ticks run on handler m until progressStopped is set. Components collected in l are attached by
 * c() and detached by d(), and setVideoURI calls one or the other depending on whether a URI is
 * given.
 */
package com.facebook.ads.internal.view.f;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.j.f;
import com.facebook.ads.internal.l.a;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.internal.view.video.overlay.PlayerAttachable;
import com.facebook.ads.internal.view.f.b.d;
import com.facebook.ads.internal.view.f.b.h;
import com.facebook.ads.internal.view.f.b.j;
import com.facebook.ads.internal.view.f.b.l;
import com.facebook.ads.internal.view.f.b.n;
import com.facebook.ads.internal.view.f.b.p;
import com.facebook.ads.internal.view.f.b.r;
import com.facebook.ads.internal.view.f.b.s;
import com.facebook.ads.internal.view.f.b.t;
import com.facebook.ads.internal.view.f.b.v;
import com.facebook.ads.internal.view.f.b.x;
import com.facebook.ads.internal.view.f.b.y;
import com.facebook.ads.internal.view.f.c.g;
import com.facebook.ads.internal.view.video.PlayerView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends RelativeLayout implements c_2.a, com.facebook.ads.internal.view.video.VideoStateChangeListener {
    /**
     * The event objects are static, so every instance of this class shares them and each publish
     * passes the same object again. The static initializer creates them, and only when the SDK is
     * enabled; otherwise they stay null and are published as null.
     */
    private static l preparedEvent = null;
    private static d errorEvent = null;
    private static r skipEvent = null;
    private static h pausedEvent = null;
    private static s idleEvent = null;
    private static j startedEvent = null;
    private static v volumeEvent = null;
    private static y detachedEvent = null;
    private static x attachedEvent = null;
    /**
     * Container built during setup around a_4 and added as this layout's child. getVideoView()
     * returns it, and overlays of type g are attached to it and detached from it instead of this
     * layout.
     */
    private d_2 k;
    /**
     * Stops the progress loop from rescheduling itself. It is set on ERROR and PLAYBACK_COMPLETED,
     * and cleared by a new URI or by a restart from PLAYBACK_COMPLETED.
     */
    private boolean progressStopped;
    /**
     * Last value passed to setIsFullScreen, returned by h(). It is false until the first call and
     * is not changed while the SDK is disabled.
     */
    private boolean fullScreen;
    /**
     * Components added through a(PlayerAttachable). They are attached in c() and detached in
     * d(). Nothing is removed or de-duplicated, so adding a component twice attaches it twice.
     */
    private List<PlayerAttachable> l = new ArrayList<>();
    /**
     * Runs the progress ticks. Seeking and PLAYBACK_COMPLETED, STARTED, PAUSED and IDLE clear
     * every pending callback on it.
     */
    private Handler m = new Handler();
    /**
     * Queue for state and seek events, exposed through getStateHandler().
     */
    private Handler n = new Handler();
    /**
     * Receives every event this class publishes: touches, progress ticks, state changes, seeks,
     * skip, volume, and window attach and detach. getEventBus() hands out this same instance, so
     * outside listeners and this class share one channel.
     */
    private com.facebook.ads.internal.j.e<f, com.facebook.ads.internal.j.d> o = new com.facebook.ads.internal.j.e<>();
    /**
     * Flag last forwarded by a(boolean). Calls made while PAUSED leave it unchanged, and m() reads
     * it only while PAUSED.
     */
    private boolean pausedByUser = false;
    /**
     * Delay in ms between progress ticks, 200 by default. The setter stores any int as given, with
     * no range check, and the value is passed straight to postDelayed.
     */
    private int progressIntervalMs = 200;
    /**
     * Publishes each touch as a t event and returns false, so the touch is not consumed and the
     * view's normal touch handling still runs after it.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            o.a(new t(view, event));
            return false;
        }
    };
    /**
     * The player that does the actual playback, and the target of most getters and controls. It is
     * assigned only after a constructor's SDK check passes, so it stays null when that check
     * fails.
     */
    protected PlayerView a_4;

    static {
        // Static initialization follows the same pattern as the methods: log, then create the
        // shared events and time the work only when the SDK is enabled.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
            safedk_a_clinit_59e3739f6388d549d55f9e66da4692eb();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
        }
    }

    /**
     * Each public constructor hands over to a private overload whose extra StartTimeStats argument
     * is never read; the argument only makes the signatures different. Because logAndGetStats is
     * static, Java allows it to be called inside this(...), before the superclass constructor
     * runs.
     */
    public a_2(Context context) {
        this(context, logAndGetStats("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;)V"));
        // stopMeasure runs after the private constructor returns, whether or not that
        // constructor's SDK check passed.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Two-argument constructor, used when the view is inflated from layout XML with an attribute
     * set; it follows the same logging and measuring path as the others.
     */
    public a_2(Context context, AttributeSet set) {
        this(context, set, logAndGetStats("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Delegates with defStyleAttr to the matching private constructor, which selects a_4 with the
     * same three arguments.
     */
    public a_2(Context context, AttributeSet set, int defStyleAttr) {
        this(context, set, defStyleAttr, logAndGetStats("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The four-argument RelativeLayout constructor requires API level 21, and the annotation marks
     * this constructor with that level.
     */
    @TargetApi(21)
    public a_2(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        this(context, set, defStyleAttr, defStyleRes, logAndGetStats("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    private a_2(Context context, AttributeSet set, int defStyleAttr, int defStyleRes, StartTimeStats stats) {
        super(context, set, defStyleAttr, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        // When this check fails the constructor returns early: a_4 and k stay null, setup is
        // skipped and no touch listener is installed.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            return;
        }
        // a.a(context) picks the implementation. g() repeats the same check, which is what lets
        // setup enable test mode only on VideoTextureView.
        a_4 = a.a(context) ? new com.facebook.ads.internal.view.video.VideoTextureView(context, set, defStyleAttr, defStyleRes)
                : new com.facebook.ads.internal.view.f.d.b(context, set, defStyleAttr, defStyleRes);
        // Setup must follow the assignment above, because it configures a_4 and wraps it in k.
        a();
    }

    private a_2(Context context, AttributeSet set, int defStyleAttr, StartTimeStats stats) {
        super(context, set, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        // Same choice as the four-argument constructor, passing only defStyleAttr to whichever
        // player is created.
        a_4 = a.a(context) ? new com.facebook.ads.internal.view.video.VideoTextureView(context, set, defStyleAttr)
                : new com.facebook.ads.internal.view.f.d.b(context, set, defStyleAttr);
        a();
    }

    private a_2(Context context, AttributeSet set, StartTimeStats stats) {
        super(context, set);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        // Same choice of player, built from the context and attribute set alone.
        a_4 = a.a(context) ? new com.facebook.ads.internal.view.video.VideoTextureView(context, set)
                : new com.facebook.ads.internal.view.f.d.b(context, set);
        a();
    }

    private a_2(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // Same choice of player, built from the context alone, as when the view is created in
        // code.
        a_4 = a.a(context) ? new com.facebook.ads.internal.view.video.VideoTextureView(context) : new com.facebook.ads.internal.view.f.d.b(context);
        a();
    }

    // Writes the execution log before a delegating constructor hands over to the measured one.
    private static StartTimeStats logAndGetStats(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Setup entry point called from each measured constructor. It does nothing if the SDK is
     * disabled at that moment, which leaves a_4 unconfigured and k unassigned.
     */
    private void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->a()V");
        safedk_a_a_c3ba4c5f9d8e7a9818ff4861404b7699();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a()V");
    }

    /**
     * Attaches one overlay view. c() calls it for each queued component that is a
     * VideoOverlayView, before handing that component this layout.
     */
    private void a(com.facebook.ads.internal.view.video.overlay.VideoOverlayView overlay) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/c;)V");
        safedk_a_a_65a7d38f7055e7d56ba43e1b3c6a505b(overlay);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/c;)V");
    }

    /**
     * Starts one progress loop on m. It is called when the player enters STARTED and after each
     * seek callback.
     */
    private void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->b()V");
        safedk_a_b_ddbcbde06f8d9ec116e5b18a52176828();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->b()V");
    }

    /**
     * Detaches one overlay view. d() calls it for each queued component that is a
     * VideoOverlayView, before that component's clearVideoView call.
     */
    private void b(com.facebook.ads.internal.view.video.overlay.VideoOverlayView overlay) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->b(Lcom/facebook/ads/internal/view/f/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->b(Lcom/facebook/ads/internal/view/f/a/c;)V");
        safedk_a_b_ff4c6c56b020801d1e0d2bb4b39d9aec(overlay);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->b(Lcom/facebook/ads/internal/view/f/a/c;)V");
    }

    private void safedk_a_a_65a7d38f7055e7d56ba43e1b3c6a505b(com.facebook.ads.internal.view.video.overlay.VideoOverlayView overlay) {
        // An overlay that already has a parent is skipped, so a repeated c() call does not add it
        // twice; ViewGroup.addView throws IllegalStateException for a child that already has a
        // parent.
        if (overlay.getParent() == null) {
            // Overlays of type g are attached through k rather than added to this layout.
            if (overlay instanceof g) {
                k.a(overlay);
                return;
            }
            // Other overlays are added with default layout params after the existing children, so
            // they are drawn above k.
            addView(overlay);
        }
    }

    /**
     * Test mode is applied only when g() holds and a_4 is a VideoTextureView. Volume starts at
     * 1.0, and this layout receives the player's state changes.
     */
    private void safedk_a_a_c3ba4c5f9d8e7a9818ff4861404b7699() {
        if (g() && a_4 instanceof com.facebook.ads.internal.view.video.VideoTextureView) {
            ((com.facebook.ads.internal.view.video.VideoTextureView) a_4).setTestMode(AdInternalSettings.isTestMode(getContext()));
        }
        // The requested volume starts at full, 1.0, until setVolume changes it.
        a_4.setRequestedVolume(1.0F);
        a_4.setVideoStateChangeListener(this);
        // k is built only after a_4 is configured, and the params make it fill this layout and
        // stay centered in it.
        this.k = new d_2(getContext(), a_4);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (k != null) {
            addView(k, params);
        }
        // Touches are published only from this point, so a layout whose setup was skipped never
        // reports touches.
        setOnTouchListener(touchListener);
    }

    /**
     * Polls position every progressIntervalMs until progressStopped is set. For example, with
     * an interval of 200 events carry the position at about 200, 400 and 600 ms. The interval is
     * read on every tick, so a new one takes effect from the next reschedule, and an interval of 0
     * reposts with no delay. Each call starts an independent loop.
     */
    private void safedk_a_b_ddbcbde06f8d9ec116e5b18a52176828() {
        m.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked on every tick, so setting progressStopped ends a loop at its
                // next run even if m still holds that loop's message.
                if (!progressStopped) {
                    o.a(new n(getCurrentPositionInMillis()));
                    // The same Runnable is posted again, so each loop keeps at most one pending
                    // message on m at any time.
                    m.postDelayed(this, progressIntervalMs);
                }
            }
        }, progressIntervalMs);
    }

    private void safedk_a_b_ff4c6c56b020801d1e0d2bb4b39d9aec(com.facebook.ads.internal.view.video.overlay.VideoOverlayView overlay) {
        // Mirrors attaching: g overlays are handed to k.b, and others go to
        // com.facebook.ads.internal.q.a.x.b. Unlike attaching, no parent check is made first.
        if (overlay instanceof g) {
            k.b(overlay);
            return;
        }
        com.facebook.ads.internal.q.a.x.b(overlay);
    }

    /**
     * Builds one instance of each shared event type; the state handler, skip and volume paths and
     * the window callbacks publish these same objects on every call.
     */
    static void safedk_a_clinit_59e3739f6388d549d55f9e66da4692eb() {
        preparedEvent = new l();
        errorEvent = new d();
        skipEvent = new r();
        pausedEvent = new h();
        idleEvent = new s();
        startedEvent = new j();
        volumeEvent = new v();
        detachedEvent = new y();
        attachedEvent = new x();
    }

    /**
     * Seeks a_4 to position. The loop on m is cleared first, and ticks resume only when onSeek or
     * a later STARTED state calls b().
     */
    public void a(int position) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->a(I)V");
        safedk_a_a_ab064b118a75efeb180245c023ad32e9(position);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(I)V");
    }

    /**
     * Seek callback from the player. It publishes a p event and starts a progress loop.
     */
    @Override
    public void onSeek(int from, int to) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->a(II)V");
        safedk_a_a_b648035a5176557f26d245cffcbbe7fa(from, to);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(II)V");
    }

    /**
     * Starts playback with startReason, first re-arming polling after PLAYBACK_COMPLETED.
     */
    public void a(com.facebook.ads.internal.view.video.overlay.StartReason startReason) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
        safedk_a_a_08a2e527285931a5edea88b404c99e33(startReason);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/a;)V");
    }

    /**
     * Queues a component for attachment. Nothing is attached here: that happens on the next c()
     * call, which setVideoURI makes for any non-null URI.
     */
    public void a(PlayerAttachable component) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/b;)V");
        safedk_a_a_d4920a6b8dfb37325db813c342294ccc(component);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/a/b;)V");
    }

    /**
     * Called by a_4 on each state change, because setup registered this layout as its listener.
     * The state is handled on n, so events arrive after this method returns.
     */
    @Override
    public void onStateChange(com.facebook.ads.internal.view.video.PlaybackState state) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/d/d;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/d/d;)V");
        safedk_a_a_49d0884ab58f8ed8c4c5f51ef18f3f8f(state);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(Lcom/facebook/ads/internal/view/f/d/d;)V");
    }

    /**
     * Forwarded to a_4 and recorded in pausedByUser, except while PAUSED, where it is ignored.
     */
    public void a(boolean flag) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->a(Z)V");
        safedk_a_a_64b85f496535ff33fe8f8f5f111e727f(flag);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(Z)V");
    }

    /**
     * Attaches every queued component. setVideoURI calls it before a_4.setup for a non-null URI,
     * and each call goes over the whole list again, calling setVideoView even on components
     * already attached.
     */
    public void c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->c()V");
        safedk_a_c_b72e858ef4d86d339f779b585341ca7b();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->c()V");
    }

    /**
     * Detaches every queued component. setVideoURI calls it for a null URI, and the list is kept,
     * so a later c() attaches the same components again.
     */
    public void d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->d()V");
        safedk_a_d_ab8cafb378bf025b667b5856bd6dcd48();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->d()V");
    }

    /**
     * Publishes skipEvent via n, then calls a_4.complete().
     */
    public void e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->e()V");
        safedk_a_e_94657fbe0bbbf55d96e1c67ed8fe2d60();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->e()V");
    }

    /**
     * Stops a_4. It publishes nothing itself; any event comes only from a state callback the
     * player makes afterwards.
     */
    public void f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->f()V");
        safedk_a_f_45d24b546469877f41a3af2f0539e494();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->f()V");
    }

    /**
     * Returns a.a(getContext()), the same test the constructors use to choose a_4; false while the
     * SDK is disabled.
     */
    @Override
    public boolean g() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->g()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->g()Z");
        boolean result = safedk_a_g_f0460e01201910284ede280e65070371();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->g()Z");
        return result;
    }

    /**
     * Returns 0 while the SDK is disabled. The progress events and the end event read this value.
     */
    @Override
    public int getCurrentPositionInMillis() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getCurrentPositionInMillis()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->getCurrentPositionInMillis()I");
        int result = safedk_a_getCurrentPositionInMillis_9afa155bef63c0d7fde770f7ea71da78();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getCurrentPositionInMillis()I");
        return result;
    }

    /**
     * Returns a_4.getDuration(), or 0 while the SDK is disabled. The state handler reads it
     * together with the position for the end event.
     */
    public int getDuration() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getDuration()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->getDuration()I");
        int result = safedk_a_getDuration_63b2005d1d0c2f1e788309ac56b40102();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getDuration()I");
        return result;
    }

    /**
     * Returns o, or null while the SDK is disabled. e() and setVolume publish through this method
     * instead of reading o directly.
     */
    @NonNull
    public com.facebook.ads.internal.j.e<f, com.facebook.ads.internal.j.d> getEventBus() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getEventBus()Lcom/facebook/ads/internal/j/e;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->getEventBus()Lcom/facebook/ads/internal/j/e;");
        com.facebook.ads.internal.j.e<f, com.facebook.ads.internal.j.d> result = safedk_a_getEventBus_676739e8f784ed695858d57bd7230024();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getEventBus()Lcom/facebook/ads/internal/j/e;");
        return result;
    }

    /**
     * Returns a_4's initial buffer time, or 0 while the SDK is disabled.
     */
    @Override
    public long getInitialBufferTime() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getInitialBufferTime()J");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0L;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->getInitialBufferTime()J");
        long result = safedk_a_getInitialBufferTime_14dfb84b1468d99d4af5b29a9c1e8b5d();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getInitialBufferTime()J");
        return result;
    }

    /**
     * Returns a_4.getState(); while the SDK is disabled, whatever DexBridge.generateEmptyObject
     * builds instead. i(), l() and m() compare this value with STARTED or PAUSED.
     */
    public com.facebook.ads.internal.view.video.PlaybackState getState() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getState()Lcom/facebook/ads/internal/view/f/d/d;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.video.PlaybackState) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/d/d;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->getState()Lcom/facebook/ads/internal/view/f/d/d;");
        com.facebook.ads.internal.view.video.PlaybackState result = safedk_a_getState_14a1f5ca0df3b08e5266532e6ad90d9c();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getState()Lcom/facebook/ads/internal/view/f/d/d;");
        return result;
    }

    /**
     * Exposes n, the handler on which state, seek and skip events are queued, so subclasses can
     * post work that is handled in order with those events.
     */
    protected Handler getStateHandler() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getStateHandler()Landroid/os/Handler;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (Handler) DexBridge.generateEmptyObject("Landroid/os/Handler;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->getStateHandler()Landroid/os/Handler;");
        Handler handler = safedk_a_getStateHandler_f4e3e4571c5d7e7b53be37133ecd7d1e();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getStateHandler()Landroid/os/Handler;");
        return handler;
    }

    /**
     * Returns a_4 cast to TextureView; while the SDK is disabled, a new TextureView on the
     * application context instead.
     */
    public TextureView getTextureView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getTextureView()Landroid/view/TextureView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new TextureView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->getTextureView()Landroid/view/TextureView;");
        TextureView view = safedk_a_getTextureView_d83fa52fd773d025cfcde11413df2a43();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getTextureView()Landroid/view/TextureView;");
        return view;
    }

    /**
     * Returns a_4.getVideoHeight(), or 0 while the SDK is disabled.
     */
    public int getVideoHeight() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getVideoHeight()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->getVideoHeight()I");
        int result = safedk_a_getVideoHeight_b2176a4d28c96354210709b9b5cf41fa();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getVideoHeight()I");
        return result;
    }

    /**
     * Returns progressIntervalMs, or 0 while the SDK is disabled, not the 200 default.
     */
    public int getVideoProgressReportIntervalMs() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getVideoProgressReportIntervalMs()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->getVideoProgressReportIntervalMs()I");
        int result = safedk_a_getVideoProgressReportIntervalMs_1585907484cb23c685aa6469ee25990e();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getVideoProgressReportIntervalMs()I");
        return result;
    }

    /**
     * Returns the reason a_4 recorded when started; while the SDK is disabled, an empty object
     * from DexBridge.
     */
    @Override
    public com.facebook.ads.internal.view.video.overlay.StartReason getVideoStartReason() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/f/a/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.video.overlay.StartReason) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/a/a;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/f/a/a;");
        com.facebook.ads.internal.view.video.overlay.StartReason result = safedk_a_getVideoStartReason_deea4c60da7a3b09338c06a2112ae87d();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/f/a/a;");
        return result;
    }

    /**
     * Returns k, the container that holds a_4, not a_4 itself; while the SDK is disabled, a new
     * plain View on the application context.
     */
    public View getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getVideoView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->getVideoView()Landroid/view/View;");
        View view = safedk_a_getVideoView_21fe0f24e445673169864949f22ec76a();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getVideoView()Landroid/view/View;");
        return view;
    }

    /**
     * Returns a_4.getVideoWidth(), or 0 while the SDK is disabled.
     */
    public int getVideoWidth() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getVideoWidth()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->getVideoWidth()I");
        int result = safedk_a_getVideoWidth_546f49c75cf86f61d06f91b6c15b35dc();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getVideoWidth()I");
        return result;
    }

    @Override
    public float getVolume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->getVolume()F");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0.0F;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->getVolume()F");
        float result = safedk_a_getVolume_34c1a1521e4a0290f673e785678a9139();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->getVolume()F");
        return result;
    }

    @Override
    public boolean h() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->h()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->h()Z");
        boolean result = safedk_a_h_352943ffea8e2d066c27d145c3a55054();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->h()Z");
        return result;
    }

    /**
     * True only in STARTED.
     */
    public boolean i() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->i()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->i()Z");
        boolean result = safedk_a_i_bd219294a0ad06362a0dbd21a3cd1e82();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->i()Z");
        return result;
    }

    /**
     * Returns a_4.isAudioAvailable(), or false while the SDK is disabled.
     */
    public boolean j() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->j()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->j()Z");
        boolean result = safedk_a_j_6c27135b426de3751c95a7715c5f5458();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->j()Z");
        return result;
    }

    /**
     * Clears this layout as the listener, then destroys a_4. Handlers m and n and the component
     * list are not touched here.
     */
    public void k() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->k()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->k()V");
        safedk_a_k_05088539576611a684e34960ccb9fef8();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->k()V");
    }

    /**
     * True only in PAUSED.
     */
    public boolean l() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->l()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->l()Z");
        boolean result = safedk_a_l_5578dc921b6fc31df78cb1f20f77e8cd();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->l()Z");
        return result;
    }

    /**
     * True only in PAUSED with the last forwarded flag set.
     */
    public boolean m() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->m()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->m()Z");
        boolean result = safedk_a_m_af1cf62ba1497f5e31916c4acb14d016();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->m()Z");
        return result;
    }

    /**
     * Publishes attachedEvent, then lets the superclass handle attachment. While the SDK is
     * disabled only the superclass call runs and no event is sent.
     */
    @Override
    protected void onAttachedToWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->onAttachedToWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttachedToWindow();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->onAttachedToWindow()V");
        safedk_a_onAttachedToWindow_272a4548ea8213ecd28882be81d58947();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->onAttachedToWindow()V");
    }

    /**
     * Publishes detachedEvent, then lets the superclass handle detachment. While the SDK is
     * disabled only the superclass call runs and no event is sent.
     */
    @Override
    protected void onDetachedFromWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->onDetachedFromWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetachedFromWindow();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->onDetachedFromWindow()V");
        safedk_a_onDetachedFromWindow_5bc85e16f9d1d7a3e898489e27a6a74e();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->onDetachedFromWindow()V");
    }

    /**
     * Unlike the other overrides, this one neither logs nor times. While the SDK is disabled it
     * reports a 0 by 0 size, so the view takes no space; otherwise it measures as a
     * RelativeLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void safedk_a_a_08a2e527285931a5edea88b404c99e33(com.facebook.ads.internal.view.video.overlay.StartReason startReason) {
        // Restarting from PLAYBACK_COMPLETED clears progressStopped so polling can resume. As b()
        // is not called here, ticks restart only when a later STARTED or seek callback calls b().
        if (progressStopped && a_4.getState() == com.facebook.ads.internal.view.video.PlaybackState.PLAYBACK_COMPLETED) {
            progressStopped = false;
        }
        // The reason is passed on, and a_4 reports it back through getVideoStartReason().
        a_4.start(startReason);
    }

    public void safedk_a_a_49d0884ab58f8ed8c4c5f51ef18f3f8f(final com.facebook.ads.internal.view.video.PlaybackState state) {
        // Position and duration are read now, on the calling thread, so the end event holds values
        // from the moment the change was signalled, not from when n runs it.
        final int currentPositionInMillis = getCurrentPositionInMillis();
        final int duration = getDuration();
        // All state handling runs on n, so these events and the changes to m are ordered with the
        // seek and skip events also posted there.
        n.post(new Runnable() {
            @Override
            public void run() {
                // Six states are handled below; any other state publishes nothing and leaves the
                // progress loop running as it was.
                if (state == com.facebook.ads.internal.view.video.PlaybackState.PREPARED) {
                    o.a(preparedEvent);
                } else if (state == com.facebook.ads.internal.view.video.PlaybackState.ERROR) {
                    // ERROR sets progressStopped but leaves the message on m; the next tick reads
                    // the flag and ends the loop without publishing.
                    progressStopped = true;
                    o.a(errorEvent);
                } else if (state == com.facebook.ads.internal.view.video.PlaybackState.PLAYBACK_COMPLETED) {
                    // Set before m is cleared so a tick already running cannot reschedule
                    // itself.
                    progressStopped = true;
                    m.removeCallbacksAndMessages(null);
                    // The end event carries the values captured before posting, for example
                    // position 29800 and duration 30000 if the callback came just before the end.
                    o.a(new com.facebook.ads.internal.view.f.b.b(currentPositionInMillis, duration));
                } else if (state == com.facebook.ads.internal.view.video.PlaybackState.STARTED) {
                    // Any existing loop is cleared before b() starts a fresh one, which keeps one
                    // loop per entry into STARTED.
                    o.a(startedEvent);
                    m.removeCallbacksAndMessages(null);
                    b();
                } else if (state == com.facebook.ads.internal.view.video.PlaybackState.PAUSED) {
                    // Pausing clears the ticks but leaves progressStopped false, so the next
                    // STARTED restarts polling through b().
                    o.a(pausedEvent);
                    m.removeCallbacksAndMessages(null);
                } else if (state == com.facebook.ads.internal.view.video.PlaybackState.IDLE) {
                    o.a(idleEvent);
                    // IDLE clears the ticks the same way as PAUSED, and progressStopped stays as
                    // it was.
                    m.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    public void safedk_a_a_64b85f496535ff33fe8f8f5f111e727f(boolean flag) {
        // While PAUSED the call does nothing, leaving both a_4 and pausedByUser unchanged.
        if (l()) {
            return;
        }
        a_4.pause(flag);
        // Recorded only after forwarding, and read back by m() while the state is PAUSED.
        pausedByUser = flag;
    }

    public void safedk_a_a_ab064b118a75efeb180245c023ad32e9(int position) {
        // Pending ticks are dropped before seeking, so no queued tick fires while the seek is in
        // progress.
        m.removeCallbacksAndMessages(null);
        a_4.seek(position);
    }

    public void safedk_a_a_b648035a5176557f26d245cffcbbe7fa(final int from, final int to) {
        // The seek event is posted on n; the new loop starts at once on the calling thread.
        n.post(new Runnable() {
            @Override
            public void run() {
                o.a(new p(from, to));
            }
        });
        b();
    }

    public void safedk_a_a_d4920a6b8dfb37325db813c342294ccc(PlayerAttachable component) {
        // The component is stored without a null check or duplicate check, and the list keeps
        // insertion order for c() and d().
        l.add(component);
    }

    public void safedk_a_c_b72e858ef4d86d339f779b585341ca7b() {
        // For each component, its view is attached before component.setVideoView(this) runs, so the component
        // already has a parent.
        for (PlayerAttachable component : l) {
            if (component instanceof com.facebook.ads.internal.view.video.overlay.VideoOverlayView) {
                a((com.facebook.ads.internal.view.video.overlay.VideoOverlayView) component);
            }
            component.setVideoView(this);
        }
    }

    public void safedk_a_d_ab8cafb378bf025b667b5856bd6dcd48() {
        // For each component, its view is detached before component.clearVideoView(this) runs, mirroring c().
        for (PlayerAttachable component : l) {
            if (component instanceof com.facebook.ads.internal.view.video.overlay.VideoOverlayView) {
                b((com.facebook.ads.internal.view.video.overlay.VideoOverlayView) component);
            }
            component.clearVideoView(this);
        }
    }

    public void safedk_a_e_94657fbe0bbbf55d96e1c67ed8fe2d60() {
        // The event is queued on n rather than sent inline. a_4.complete() is called right after queuing,
        // without waiting for delivery.
        n.post(new Runnable() {
            @Override
            public void run() {
                // The bus is looked up when n runs the Runnable, not when it is posted.
                getEventBus().a(skipEvent);
            }
        });
        a_4.complete();
    }

    public void safedk_a_f_45d24b546469877f41a3af2f0539e494() {
        a_4.stop();
    }

    public boolean safedk_a_g_f0460e01201910284ede280e65070371() {
        // Reads a.a with this view's context each time, with no caching.
        return a.a(getContext());
    }

    public int safedk_a_getCurrentPositionInMillis_9afa155bef63c0d7fde770f7ea71da78() {
        return a_4.getCurrentPosition();
    }

    public int safedk_a_getDuration_63b2005d1d0c2f1e788309ac56b40102() {
        return a_4.getDuration();
    }

    @NonNull
    public com.facebook.ads.internal.j.e<f, com.facebook.ads.internal.j.d> safedk_a_getEventBus_676739e8f784ed695858d57bd7230024() {
        return o;
    }

    public long safedk_a_getInitialBufferTime_14dfb84b1468d99d4af5b29a9c1e8b5d() {
        return a_4.getInitialBufferTime();
    }

    protected Handler safedk_a_getStateHandler_f4e3e4571c5d7e7b53be37133ecd7d1e() {
        return n;
    }

    public com.facebook.ads.internal.view.video.PlaybackState safedk_a_getState_14a1f5ca0df3b08e5266532e6ad90d9c() {
        return a_4.getState();
    }

    public TextureView safedk_a_getTextureView_d83fa52fd773d025cfcde11413df2a43() {
        // The cast holds when a_4 is a TextureView; the declared PlayerView type alone does not
        // guarantee it.
        return (TextureView) a_4;
    }

    public int safedk_a_getVideoHeight_b2176a4d28c96354210709b9b5cf41fa() {
        return a_4.getVideoHeight();
    }

    public int safedk_a_getVideoProgressReportIntervalMs_1585907484cb23c685aa6469ee25990e() {
        return progressIntervalMs;
    }

    public com.facebook.ads.internal.view.video.overlay.StartReason safedk_a_getVideoStartReason_deea4c60da7a3b09338c06a2112ae87d() {
        return a_4.getStartReason();
    }

    public View safedk_a_getVideoView_21fe0f24e445673169864949f22ec76a() {
        return k;
    }

    public int safedk_a_getVideoWidth_546f49c75cf86f61d06f91b6c15b35dc() {
        return a_4.getVideoWidth();
    }

    public float safedk_a_getVolume_34c1a1521e4a0290f673e785678a9139() {
        return a_4.getVolume();
    }

    public boolean safedk_a_h_352943ffea8e2d066c27d145c3a55054() {
        return fullScreen;
    }

    public boolean safedk_a_i_bd219294a0ad06362a0dbd21a3cd1e82() {
        // Goes through the getState() wrapper, so the SDK check and timing run again inside this
        // call.
        return getState() == com.facebook.ads.internal.view.video.PlaybackState.STARTED;
    }

    public boolean safedk_a_j_6c27135b426de3751c95a7715c5f5458() {
        return a_4.isAudioAvailable();
    }

    public void safedk_a_k_05088539576611a684e34960ccb9fef8() {
        // The listener is cleared before a_4.destroy(), so states raised during destroy() are not turned into
        // events.
        a_4.setVideoStateChangeListener(null);
        a_4.destroy();
    }

    public boolean safedk_a_l_5578dc921b6fc31df78cb1f20f77e8cd() {
        return getState() == com.facebook.ads.internal.view.video.PlaybackState.PAUSED;
    }

    public boolean safedk_a_m_af1cf62ba1497f5e31916c4acb14d016() {
        // Both parts are needed: pausedByUser keeps its last value after playback resumes, so l()
        // limits the result to the PAUSED state.
        return l() && pausedByUser;
    }

    protected void safedk_a_onAttachedToWindow_272a4548ea8213ecd28882be81d58947() {
        // The event is published before the superclass handles attachment.
        o.a(attachedEvent);
        super.onAttachedToWindow();
    }

    protected void safedk_a_onDetachedFromWindow_5bc85e16f9d1d7a3e898489e27a6a74e() {
        // The event is published before the superclass handles detachment.
        o.a(detachedEvent);
        super.onDetachedFromWindow();
    }

    public void safedk_a_setControlsAnchorView_e0d0f7d1feac99c93c32037173ca3526(View anchorView) {
        // Does nothing if a_4 is null, as when the constructor returned before assigning it.
        if (a_4 != null) {
            a_4.setControlsAnchorView(anchorView);
        }
    }

    public void safedk_a_setIsFullScreen_c0d319cbb008f9036d2a0ed01f63daf5(boolean fullScreen) {
        // Stored before forwarding, so h() reflects the request even if a_4 rejects it.
        this.fullScreen = fullScreen;
        a_4.setFullScreen(fullScreen);
    }

    public void safedk_a_setLayoutParams_1e306b9a99733dfd3507151dcafb401c(ViewGroup.LayoutParams params) {
        // Passes straight to RelativeLayout; the override adds only the logging and timing in its
        // wrapper.
        super.setLayoutParams(params);
    }

    public void safedk_a_setVideoMPD_c5feafd520bb757b89cfbd1a0efd5459(String videoMpd) {
        // The string, null included, goes to a_4 unchanged; unlike setVideoURI this neither
        // attaches nor detaches components nor resets progressStopped.
        a_4.setVideoMPD(videoMpd);
    }

    public void safedk_a_setVideoProgressReportIntervalMs_7deaf1194fb2fe86a9af043ad5dfdb4b(int intervalMs) {
        // Stored without validation; the value is read again at each tick, so a running loop
        // adopts it at its next reschedule.
        progressIntervalMs = intervalMs;
    }

    public void safedk_a_setVideoURI_a2cedc38cfb445f4acab448cb1f45ffd(String uriString) {
        // Null stays null and leads to d(); any other string is parsed with Uri.parse and sent to
        // the Uri overload through its public wrapper, so the call is logged and timed twice.
        setVideoURI(uriString != null ? Uri.parse(uriString) : null);
    }

    public void safedk_a_setVideoURI_e079c5ef5da891407abd32b611d6f6a3(Uri uri) {
        if (uri == null) {
            // A null URI detaches the components and does not call a_4.setup.
            d();
        } else {
            // c() runs before a_4.setup(uri), so the components are attached before setup starts.
            c();
            a_4.setup(uri);
        }
        // progressStopped is reset for any new source, so polling can run again.
        progressStopped = false;
    }

    public void safedk_a_setVolume_8a394ef949a444e6978526e3f274cfbc(float volume) {
        a_4.setRequestedVolume(volume);
        // Unlike state and seek events, the volume event is published inline, not via n.
        getEventBus().a(volumeEvent);
    }

    /**
     * Forwards anchorView to a_4; does nothing while the SDK is disabled.
     */
    public void setControlsAnchorView(View anchorView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setControlsAnchorView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->setControlsAnchorView(Landroid/view/View;)V");
        safedk_a_setControlsAnchorView_e0d0f7d1feac99c93c32037173ca3526(anchorView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setControlsAnchorView(Landroid/view/View;)V");
    }

    /**
     * While the SDK is disabled nothing is stored, so h() keeps its previous value.
     */
    public void setIsFullScreen(boolean fullScreen) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setIsFullScreen(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->setIsFullScreen(Z)V");
        safedk_a_setIsFullScreen_c0d319cbb008f9036d2a0ed01f63daf5(fullScreen);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setIsFullScreen(Z)V");
    }

    /**
     * While the SDK is disabled the params are still applied through super, unlike most setters
     * here, which do nothing in that case.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setLayoutParams(params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        safedk_a_setLayoutParams_1e306b9a99733dfd3507151dcafb401c(params);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    }

    public void setVideoMPD(@Nullable String videoMpd) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setVideoMPD(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->setVideoMPD(Ljava/lang/String;)V");
        safedk_a_setVideoMPD_c5feafd520bb757b89cfbd1a0efd5459(videoMpd);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setVideoMPD(Ljava/lang/String;)V");
    }

    /**
     * While the SDK is disabled the interval is not changed, so the previous value, 200 by
     * default, stays in use.
     */
    public void setVideoProgressReportIntervalMs(int intervalMs) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setVideoProgressReportIntervalMs(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->setVideoProgressReportIntervalMs(I)V");
        safedk_a_setVideoProgressReportIntervalMs_7deaf1194fb2fe86a9af043ad5dfdb4b(intervalMs);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setVideoProgressReportIntervalMs(I)V");
    }

    /**
     * Changing the source resets progressStopped but starts no ticks; they begin at the next
     * STARTED callback.
     */
    public void setVideoURI(@Nullable Uri uri) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setVideoURI(Landroid/net/Uri;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->setVideoURI(Landroid/net/Uri;)V");
        safedk_a_setVideoURI_e079c5ef5da891407abd32b611d6f6a3(uri);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setVideoURI(Landroid/net/Uri;)V");
    }

    /**
     * String form of setVideoURI; a null string is handled the same way as a null Uri.
     */
    public void setVideoURI(@Nullable String uriString) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setVideoURI(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/a;->setVideoURI(Ljava/lang/String;)V");
        safedk_a_setVideoURI_a2cedc38cfb445f4acab448cb1f45ffd(uriString);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setVideoURI(Ljava/lang/String;)V");
    }

    /**
     * Sets the requested volume on a_4, then publishes volumeEvent.
     */
    public void setVolume(float volume) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->setVolume(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->setVolume(F)V");
        safedk_a_setVolume_8a394ef949a444e6978526e3f274cfbc(volume);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->setVolume(F)V");
    }
}
