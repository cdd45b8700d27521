/*
 * Shows a white indeterminate progress spinner centered in a video overlay. The spinner is visible
 * from the moment the overlay is attached until the video view's event bus delivers an event of
 * class l from the f.b package. The two shorter constructors chain into the three-argument one,
 * which alone builds the spinner. Attach subscribes the single listener to the event bus of
 * getVideoView() and detach unsubscribes it. Each entry point first asks DexBridge whether the SDK
 * is enabled; when it is not, no spinner is added, attach and detach run only the base class code,
 * and the view measures as 0 by 0.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class k extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView {

    // Hides the spinner once the event arrives.
    private com.facebook.ads.internal.j.f<com.facebook.ads.internal.view.f.b.l> preparedListener = new com.facebook.ads.internal.j.f<com.facebook.ads.internal.view.f.b.l>() {

        // Returns class l, the event type this listener is tied to; the handler below takes an
        // event of that same type.
        @Override
        public Class<com.facebook.ads.internal.view.f.b.l> a() {
            return com.facebook.ads.internal.view.f.b.l.class;
        }

        @Override
        public void a(com.facebook.ads.internal.view.f.b.l event) {
            // GONE hides the overlay and with it its only child, and also gives up its layout
            // space; the next attach sets it VISIBLE again.
            k.this.setVisibility(GONE);
        }
    };

    public k(Context context) {
        // Chains through the two-argument constructor to the three-argument one, so the spinner is
        // already built or skipped before these timing calls run; the boolean returned by
        // startMeasureIfSDKEnabled is ignored here.
        this(context, null);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;)V");
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;)V");
    }

    public k(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute to the constructor that does the work.
        this(context, attributeSet, 0);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public k(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // The spinner is only built while the SDK is enabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
            // Returning here leaves the overlay with no child views at all.
            return;
        }
        // 40dp becomes pixels and is truncated; at density 2.0 this gives 80 px.
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, getResources().getDisplayMetrics());
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        // SRC_IN keeps the drawable's shape while replacing its color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Width and height both use the converted 40dp value, so the spinner's box is square.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(applyDimension, applyDimension);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (progressBar != null) {
            addView(progressBar, layoutParams);
        }
        // Reached only on the enabled path; the early return above makes its own stopMeasure call.
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    @Override
    protected void onAttached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/k;->a()V");
        // With the SDK disabled the listener is never subscribed, so nothing hides the overlay and
        // its visibility is left as it was.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttached();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/k;->a()V");
        // The real attach work runs between startMeasure and stopMeasure, so its time is recorded
        // under this method's signature.
        safedk_k_a_7ccc14f24a19e00b5c22c7501981fd3e();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/k;->a()V");
    }

    @Override
    protected void onDetached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/k;->b()V");
        // With the SDK disabled nothing is unsubscribed here, matching the attach path that
        // subscribed nothing.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetached();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/k;->b()V");
        safedk_k_b_4e1adb61f9736d62e39c110e385e6f09();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/k;->b()V");
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapse to zero size while the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A zero size means the overlay and any spinner built earlier take no layout space.
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Base attach runs first, then the overlay is made VISIBLE again, so a spinner hidden by an
     * earlier event or detach reappears on every attach. If getVideoView() returns null nothing is
     * subscribed and the spinner stays visible until detach.
     */
    protected void safedk_k_a_7ccc14f24a19e00b5c22c7501981fd3e() {
        super.onAttached();
        setVisibility(VISIBLE);
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(this.preparedListener);
        }
    }

    /**
     * Unsubscribes the same listener object that attach subscribed, hides the overlay, then runs
     * the base detach last, the reverse of the attach order.
     */
    protected void safedk_k_b_4e1adb61f9736d62e39c110e385e6f09() {
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(this.preparedListener);
        }
        setVisibility(GONE);
        super.onDetached();
    }
}
