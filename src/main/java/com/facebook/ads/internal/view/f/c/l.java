/*
 * Draws a round play/pause control over a video: a filled circle behind a centered child view of
 * class m whose checked flag tracks playback. Three event bus listeners keep that flag in step:
 * pausedListener and completeListener set it, and startedListener clears it. A tap anywhere on the
 * overlay starts or pauses the video, depending on the video view's state. Attach subscribes the
 * listeners and installs the tap handler, and detach removes both. With the SDK disabled the
 * constructor builds nothing, attach, detach and draw fall back to the base class, and measuring
 * gives 0 by 0.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.q.a.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class l extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView {

    /**
     * Child view added by the constructor; it stays null when the constructor returns early
     * because the SDK is disabled.
     */
    private m d;

    private com.facebook.ads.internal.view.f.b.i pausedListener = new com.facebook.ads.internal.view.f.b.i() {

        @Override
        public void a(com.facebook.ads.internal.view.f.b.h event) {
            l.this.d.setChecked(true);
        }
    };

    private com.facebook.ads.internal.view.f.b.k startedListener = new com.facebook.ads.internal.view.f.b.k() {

        @Override
        public void a(com.facebook.ads.internal.view.f.b.j event) {
            // The only listener that clears d's checked flag; the other two set it.
            l.this.d.setChecked(false);
        }
    };

    private com.facebook.ads.internal.view.f.b.c completeListener = new com.facebook.ads.internal.view.f.b.c() {

        @Override
        public void a(com.facebook.ads.internal.view.f.b.b event) {
            l.this.d.setChecked(true);
        }
    };
    /**
     * Fill used to draw the background circle; its color is chosen in the constructor from
     * whiteIcon.
     */
    private Paint backdropPaint;

    public l(Context context) {
        // Defaults whiteIcon to false, which gives the white backdrop at alpha 204.
        this(context, false);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;)V");
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;)V");
    }

    public l(Context context, boolean whiteIcon) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;Z)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;Z)V");
        // The button is only built while the SDK is enabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;Z)V")) {
            instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;Z)V");
            return;
        }
        // whiteIcon is passed on to m as well as choosing the backdrop color below.
        this.d = new m(context, whiteIcon);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 23.76dp scaled by density and truncated: at density 2.0 that is 47.52, so the child is
        // 47 by 47 px.
        int buttonSize = (int) (displayMetrics.density * 23.76);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.d.setLayoutParams(layoutParams);
        // Starts checked, the same state the paused and complete listeners set.
        this.d.setChecked(true);
        this.backdropPaint = new Paint();
        this.backdropPaint.setStyle(Paint.Style.FILL);
        // whiteIcon selects the fixed ARGB constant as the backdrop color; otherwise the backdrop
        // is white with alpha 204 of 255, about 80% opaque.
        if (whiteIcon) {
            this.backdropPaint.setColor(-1728053248);
        } else {
            this.backdropPaint.setColor(Color.WHITE);
            this.backdropPaint.setAlpha(204);
        }
        x.a(this, 0);
        if (this.d != null) {
            addView(this.d);
        }
        setGravity(Gravity.CENTER);
        // The overlay itself is 72dp square, 144 px at density 2.0, about three times the child's
        // size.
        int viewSize = (int) (displayMetrics.density * 72.0);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(viewSize, viewSize);
        viewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The overlay sets its own centered params, so a parent that adds it without passing
        // params uses this 72dp square.
        setLayoutParams(viewParams);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/l;-><init>(Landroid/content/Context;Z)V");
    }

    @Override
    protected void onAttached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/l;->a()V");
        // With the SDK disabled neither the listeners nor the tap handler are installed.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttached();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/l;->a()V");
        safedk_l_a_ce385e96c92d9826ea038b2875182146();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/l;->a()V");
    }

    @Override
    protected void onDetached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/l;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetached();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/l;->b()V");
        safedk_l_b_484cbc417296a114344595667483c715();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/l;->b()V");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/l;->onDraw(Landroid/graphics/Canvas;)V");
        // With the SDK disabled no backdrop circle is drawn.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/l;->onDraw(Landroid/graphics/Canvas;)V");
        safedk_l_onDraw_539c873b66f5e7b0cd12abb4f75136bb(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/l;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapse to zero size while the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Subscribes all three listeners in one call after the base attach, then installs the tap
     * handler on the whole overlay rather than on d.
     */
    protected void safedk_l_a_ce385e96c92d9826ea038b2875182146() {
        super.onAttached();
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(this.pausedListener, this.startedListener, this.completeListener);
        }
        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View view) {
                // When no video view is available, the tap does nothing.
                if (l.this.getVideoView() != null) {
                    // Prepared, idle, paused and completed start playback as user-started, and
                    // started pauses it. Any other state ignores the tap.
                    switch (l.this.getVideoView().getState()) {
                        case PREPARED:
                        case IDLE:
                        case PAUSED:
                        case PLAYBACK_COMPLETED:
                            l.this.getVideoView().a(com.facebook.ads.internal.view.video.overlay.StartReason.USER_STARTED);
                            return;
                        case STARTED:
                            l.this.getVideoView().a(true);
                            return;
                        default:
                            return;
                    }
                }
            }
        };
        // d is made non-clickable so that it does not take taps over its area, which then reach
        // this overlay's click listener.
        this.d.setClickable(false);
        setOnClickListener(clickListener);
    }

    protected void safedk_l_b_484cbc417296a114344595667483c715() {
        // Removes the tap handler and then the listeners added in attach, in reverse order, before
        // the base detach runs.
        setOnClickListener(null);
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(this.completeListener, this.startedListener, this.pausedListener);
        }
        super.onDetached();
    }

    protected void safedk_l_onDraw_539c873b66f5e7b0cd12abb4f75136bb(Canvas canvas) {
        // Background circle filling the smaller padded dimension.
        int min = Math.min((getWidth() - getPaddingLeft()) - getPaddingRight(), (getHeight() - getPaddingTop()) - getPaddingBottom()) / 2;
        canvas.drawCircle(getPaddingLeft() + min, getPaddingTop() + min, min, this.backdropPaint);
        // The circle is drawn before the base onDraw, and child d is drawn afterwards in the child
        // pass, so d appears on top of the circle.
        super.onDraw(canvas);
    }
}
