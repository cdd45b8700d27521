/*
 * Builds a small square overlay on a video view that holds one child `m`, keeps that child's
 * checked state in step with playback events, and reacts to taps. Constructors chain through
 * static helpers that log each entry and start a timing measure, then stop that measure after the
 * inner constructor returns. Attaching passes four listeners to the video view's event bus and
 * routes touches on both the overlay and the child to `onTouch`, and detaching undoes this. Most
 * overridden entry points first ask `DexBridge` whether the `com.facebook.ads` SDK is enabled, use
 * the plain superclass behaviour when it is not, and otherwise time a delegate method that does
 * the work.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.f.a_2;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class h extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView implements View.OnTouchListener {

    /**
     * Set only in the innermost constructor when its measured flag is true, otherwise it stays
     * null; `getButton` and the attach and detach delegates read it.
     */
    private m e;

    public h(Context context) {
        // Java requires `this(...)` to be the first statement, so logging and starting the measure
        // happen inside argument expressions, evaluated left to right: the log line and stats
        // lookup first, then `startMeasure`.
        this(context,
                logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;)V"),
                startMeasure("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;)V",
                        "com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;)V"));
    }

    public h(Context context, AttributeSet attributeSet) {
        // Follows the same pattern; the private constructor it reaches passes defStyle 0 on to the
        // three-argument public constructor.
        this(context, attributeSet,
                logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                startMeasure("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                        "com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public h(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i,
                logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                startMeasure("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                        "com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    // Whether measuring started or not, construction continues the same way.
    private h(Context context, StartTimeStats stats, boolean measured) {
        // The null attribute set enters the two-argument public constructor, which logs and
        // measures again before the chain continues.
        this(context, null);
        // Runs only after the whole inner chain has returned, so this measure also covers the
        // nested constructors.
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;)V");
    }

    // Whether measuring started or not, construction continues the same way.
    private h(Context context, AttributeSet attributeSet, StartTimeStats stats, boolean measured) {
        this(context, attributeSet, 0);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private h(Context context, AttributeSet attributeSet, int i, StartTimeStats stats, boolean measured) {
        // Instance field initializers, including the four listeners below, run right after this
        // super call returns and before the rest of this body.
        super(context, attributeSet, i);
        // The toggle button is only built while the SDK is enabled.
        if (measured) {
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            this.e = new m(context);
            this.e.setChecked(true);
            // Both sides are 25 density-independent pixels cast down to whole pixels: density 2.0
            // gives 50 by 50, and density 1.5 gives 37.5, truncated to 37 by 37.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (displayMetrics.density * 25.0f), (int) (25.0f * displayMetrics.density));
            // The view stays hidden until preparedListener makes it visible.
            setVisibility(View.GONE);
            if (this.e != null) {
                addView(this.e, layoutParams);
            }
            // Clickable and focusable so the overlay itself receives the touches routed to
            // `onTouch` once attached.
            setClickable(true);
            setFocusable(true);
        }
        // Stopped whether or not the block above ran, pairing with the measure begun in the public
        // caller's argument list.
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /** Logs a SafeDK execution entry and returns the shared timing stats. */
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /** Logs a SafeDK execution entry and starts measuring when the SDK is enabled. */
    private static boolean startMeasure(String message, String measureKey) {
        Logger.d(message);
        // The returned boolean becomes the measured flag of the next private constructor.
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }

    private com.facebook.ads.internal.view.f.b.m preparedListener = new com.facebook.ads.internal.view.f.b.m() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.l event) {
            // Until this event arrives the overlay stays GONE, as set in the constructor.
            setVisibility(View.VISIBLE);
        }
    };

    private com.facebook.ads.internal.view.f.b.i pausedListener = new com.facebook.ads.internal.view.f.b.i() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.h event) {
            // Paused and completed set the child checked and started clears it, so the checked
            // state marks the not-playing states.
            getButton(h.this).setChecked(true);
        }
    };

    private com.facebook.ads.internal.view.f.b.k startedListener = new com.facebook.ads.internal.view.f.b.k() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.j event) {
            getButton(h.this).setChecked(false);
        }
    };

    private com.facebook.ads.internal.view.f.b.c completeListener = new com.facebook.ads.internal.view.f.b.c() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.b event) {
            getButton(h.this).setChecked(true);
        }
    };

    // Returns an empty placeholder button while the SDK is disabled.
    static m getButton(h view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;->a(Lcom/facebook/ads/internal/view/f/c/h;)Lcom/facebook/ads/internal/view/f/c/m;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, the listeners call `setChecked` on this placeholder, so `e`
            // is left unchanged.
            return (m) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/c/m;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/h;->a(Lcom/facebook/ads/internal/view/f/c/h;)Lcom/facebook/ads/internal/view/f/c/m;");
        // Reads `e` through the delegate so the read falls between the start and stop of the
        // measure.
        m button = safedk_h_a_5ecfc6784f6e1f34c4cf49f822449640(view);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/h;->a(Lcom/facebook/ads/internal/view/f/c/h;)Lcom/facebook/ads/internal/view/f/c/m;");
        return button;
    }

    static m safedk_h_a_5ecfc6784f6e1f34c4cf49f822449640(h view) {
        return view.e;
    }

    @Override
    protected void onAttached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // In the disabled case only the superclass runs, so no listeners reach the event bus
            // and no touch routing is set.
            super.onAttached();
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/h;->a()V");
        // The delegate calls `super.onAttached` itself, so the superclass step still runs on this
        // path.
        safedk_h_a_610a0e4ab21b876f0b88ba27c3776ac7();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/h;->a()V");
    }

    @Override
    protected void onDetached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetached();
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/h;->b()V");
        safedk_h_b_c087777cbda067c4238bc8c07a26968c();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/h;->b()V");
    }

    protected void safedk_h_a_610a0e4ab21b876f0b88ba27c3776ac7() {
        super.onAttached();
        // The child and the overlay send touches to the same `onTouch`, so a tap on either is
        // handled alike.
        this.e.setOnTouchListener(this);
        setOnTouchListener(this);
        // With no video view the listeners are never passed, so playback events will not change
        // visibility or the checked state.
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(this.preparedListener, this.completeListener,
                    this.pausedListener, this.startedListener);
        }
    }

    protected void safedk_h_b_c087777cbda067c4238bc8c07a26968c() {
        // Passes the same four listeners to `b` in the reverse order of attach, before
        // `super.onDetached` runs.
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(this.startedListener, this.pausedListener,
                    this.completeListener, this.preparedListener);
        }
        // Touch routing is cleared on both views, so neither keeps calling back into this overlay
        // after detach.
        setOnTouchListener(null);
        this.e.setOnTouchListener(null);
        super.onDetached();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Reports a 0 by 0 size without calling super, so the overlay takes no space while the
            // SDK is disabled.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Returning false leaves the event unconsumed, so other handlers still receive it.
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        boolean handled = safedk_h_onTouch_7dbcdb5922a2cd2f7cb38b86361e8e0e(view, motionEvent);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        return handled;
    }

    /**
     * Example: `ACTION_DOWN` returns false at once; a later `ACTION_UP` while PAUSED calls `a`
     * with USER_STARTED and returns true; `ACTION_UP` while STARTED calls `a(true)` and returns
     * false; any other state returns false with no call.
     */
    public boolean safedk_h_onTouch_7dbcdb5922a2cd2f7cb38b86361e8e0e(View view, MotionEvent motionEvent) {
        // Only the finger lifting acts; every other action falls through unconsumed.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        a_2 videoParentView = getVideoView();
        // With no video view there is no state to check, so the tap is left unconsumed.
        if (videoParentView == null) {
            return false;
        }
        // When prepared, paused or completed, the tap starts playback and is consumed.
        if (videoParentView.getState() == com.facebook.ads.internal.view.video.PlaybackState.PREPARED
                || videoParentView.getState() == com.facebook.ads.internal.view.video.PlaybackState.PAUSED
                || videoParentView.getState() == com.facebook.ads.internal.view.video.PlaybackState.PLAYBACK_COMPLETED) {
            videoParentView.a(com.facebook.ads.internal.view.video.overlay.StartReason.USER_STARTED);
            return true;
        }
        if (videoParentView.getState() == com.facebook.ads.internal.view.video.PlaybackState.STARTED) {
            // While started, playback is paused but the touch is still reported as not handled.
            videoParentView.a(true);
        }
        return false;
    }
}
