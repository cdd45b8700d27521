/*
 * Draws a horizontal bar that fills from the left in proportion to an attached video player's
 * position. attachPlayer stores the player and passes two listeners to its event bus. One listener
 * recomputes progress as position over duration, the other resets it to zero, and both post an
 * invalidate so draw repaints with the new fraction. setVideoView and clearVideoView are the
 * SDK-gated, measured entry points around attach and detach. When the SDK is disabled, the view
 * measures zero and draws as a plain View.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.internal.view.f.a_2;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/** Bar that fills horizontally with the playback progress of the attached player. */
public class n extends View implements com.facebook.ads.internal.view.video.overlay.PlayerAttachable {

    /**
     * Reused for every draw; it is created only in the enabled branch of the constructor.
     */
    private Rect bounds;
    private Paint paint;

    @Nullable
    private a_2 player;

    private com.facebook.ads.internal.view.f.b.o progressListener = new com.facebook.ads.internal.view.f.b.o() {

        @Override
        public void a(com.facebook.ads.internal.view.f.b.n progressEvent) {
            if (player != null) {
                final int totalDuration = player.getDuration();
                if (totalDuration > 0) {
                    // The 1.0f factor forces float division; integer division would stay at 0
                    // until the end. For example, 3000 ms of 12000 ms gives 0.25.
                    progress = (1.0f * player.getCurrentPositionInMillis() / totalDuration);
                } else {
                    // A duration of zero or less yields an empty bar instead of an infinite or NaN
                    // fraction.
                    progress = 0.0f;
                }
                // postInvalidate, unlike invalidate, may be called from a non-UI thread, and the
                // redraw happens on the UI thread.
                postInvalidate();
            }
        }
    };


    private com.facebook.ads.internal.view.f.b.c resetListener = new com.facebook.ads.internal.view.f.b.c() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.b resetEvent) {
            // The null check makes events that arrive after detachPlayer leave progress untouched.
            if (player != null) {
                progress = 0.0f;
                postInvalidate();
            }
        }
    };

    /**
     * Fraction of the bar to fill, normally 0 to 1; it is written by both listeners and read by
     * drawProgress.
     */
    private float progress;

    public n(Context context) {
        super(context);
        paint = new Paint();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/n;-><init>(Landroid/content/Context;)V");
        StartTimeStats stats = StartTimeStats.getInstance();

        // The bar is only set up while the SDK is enabled.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/n;-><init>(Landroid/content/Context;)V")) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF6E99F8);
            bounds = new Rect();
        }
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/n;-><init>(Landroid/content/Context;)V");
    }

    @Override
    public void setVideoView(a_2 adVideoView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/n;->a(Lcom/facebook/ads/internal/view/f/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/n;->a(Lcom/facebook/ads/internal/view/f/a;)V");
        attachPlayer(adVideoView);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/n;->a(Lcom/facebook/ads/internal/view/f/a;)V");
    }

    @Override
    public void clearVideoView(a_2 adVideoView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/n;->b(Lcom/facebook/ads/internal/view/f/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/n;->b(Lcom/facebook/ads/internal/view/f/a;)V");
        detachPlayer(adVideoView);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/n;->b(Lcom/facebook/ads/internal/view/f/a;)V");
    }

    public void attachPlayer(a_2 adVideoView) {
        // The player is stored before the listeners are passed on, so any event they receive finds
        // it non-null.
        player = adVideoView;
        player.getEventBus().a(progressListener, resetListener);
    }

    public void detachPlayer(a_2 adVideoView) {
        // Uses the argument rather than the stored field, then clears the field so late events are
        // ignored.
        adVideoView.getEventBus().b(resetListener, progressListener);
        player = null;
    }

    @Override
    public void draw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/n;->draw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.draw(canvas);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/n;->draw(Landroid/graphics/Canvas;)V");
        drawProgress(canvas);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/n;->draw(Landroid/graphics/Canvas;)V");
    }

    public void drawProgress(Canvas canvas) {
        // The filled width is truncated to whole pixels. For example, a 320 px wide view at 0.25
        // gives an 80 px rectangle of full height.
        bounds.set(0, 0, (int) (getWidth() * progress), getHeight());
        canvas.drawRect(bounds, paint);
        // Called after the rectangle is painted, so View's own drawing runs on top of it.
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reporting 0x0 hides the bar from layout while the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
