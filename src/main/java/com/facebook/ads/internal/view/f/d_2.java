/*
 * Lays out a video player's view and an optional overlay, both filling the layout, and sizes
 * itself so the video keeps its aspect ratio within the parent's measure specs. Each public method
 * and framework callback logs its call, checks the SafeDK gate for the ads SDK, and if it is
 * enabled times a call to a matching safedk_ method that does the real work. When it is disabled,
 * the overlay calls and the listener setter do nothing, layout falls back to RelativeLayout, and
 * measuring yields 0 by 0. After each measure pass with a known video size, a weakly held listener
 * is notified.
 */
package com.facebook.ads.internal.view.f;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.f.c.g;
import com.facebook.ads.internal.view.video.PlayerView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class d_2 extends RelativeLayout {
    /**
     * Set only when the private constructor passes the SDK check; the safedk_ layout and measure
     * bodies read it.
     */
    private PlayerView playerView;
    @Nullable
    private g overlay;
    private WeakReference<a> inflationListener;

    public d_2(Context context, PlayerView playerView) {
        // Delegates to the private constructor, then logs and stops the timing for the
        // constructor.
        this(context, playerView, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/f/d/c;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/f/d/c;)V");
    }

    private d_2(Context context, PlayerView playerView, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/f/d/c;)V");
        // When measuring is off, this returns before playerView is set or any child is added.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/f/d/c;)V")) {
            return;
        }

        this.playerView = playerView;
        x.b((View) this.playerView);

        View contentViewAsView = this.playerView.getView();
        if (contentViewAsView != null) {
            // The player's view, when there is one, fills this layout; an overlay added later
            // comes after it in child order and so is drawn on top.
            addView(contentViewAsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

    }

    public void a(com.facebook.ads.internal.view.video.overlay.VideoOverlayView videoOverlayView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;->a(Lcom/facebook/ads/internal/view/f/a/c;)V");
        // When disabled, the overlay is neither added as a child nor stored.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d;->a(Lcom/facebook/ads/internal/view/f/a/c;)V");
        safedk_d_a_183810d4cf5764206232adaa0aaa357f(videoOverlayView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/d;->a(Lcom/facebook/ads/internal/view/f/a/c;)V");
    }

    public void b(com.facebook.ads.internal.view.video.overlay.VideoOverlayView videoOverlayView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;->b(Lcom/facebook/ads/internal/view/f/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d;->b(Lcom/facebook/ads/internal/view/f/a/c;)V");
        safedk_d_b_8495c17dd2e80c162e65a28d02b35ce9(videoOverlayView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/d;->b(Lcom/facebook/ads/internal/view/f/a/c;)V");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d;->onLayout(ZIIII)V");
        safedk_d_onLayout_e40052718bbb41f255845b7d531b369b(changed, left, top, right, bottom);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/d;->onLayout(ZIIII)V");
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthSpec, heightSpec);
            // After the default measure, the size is forced to 0 by 0, so the layout takes no
            // space while the SDK is off.
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d;->onMeasure(II)V");
        safedk_d_onMeasure_46a4d80103e22b4d010f57ff5827428d(widthSpec, heightSpec);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/d;->onMeasure(II)V");
    }

    public void safedk_d_a_183810d4cf5764206232adaa0aaa357f(com.facebook.ads.internal.view.video.overlay.VideoOverlayView videoOverlayView) {
        // A null overlay is not added as a child.
        if (videoOverlayView != null) {
            addView(videoOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // overlay is replaced even by null. A non-null overlay must also be a g or the
        // cast throws.
        this.overlay = (g) videoOverlayView;
    }

    public void safedk_d_b_8495c17dd2e80c162e65a28d02b35ce9(com.facebook.ads.internal.view.video.overlay.VideoOverlayView videoOverlayView) {
        // The stored overlay is cleared whatever view is passed in.
        x.b(videoOverlayView);
        this.overlay = null;
    }

    protected void safedk_d_onLayout_e40052718bbb41f255845b7d531b369b(boolean changed, int left, int top, int right, int bottom) {
        ((View) this.playerView).layout(0, 0, getWidth(), getHeight());
        if (this.overlay != null) {
            this.overlay.layout(0, 0, getWidth(), getHeight());
        }
    }

    // Fits the video's aspect ratio into the given measure specs.
    protected void safedk_d_onMeasure_46a4d80103e22b4d010f57ff5827428d(int widthSpec, int heightSpec) {
        int w;
        int h;
        int wSpecMode;
        int wSpecSize;
        int hSpecMode;
        int hSpecSize;
        boolean dimensionsKnown;
        int videoWidth = this.playerView.getVideoWidth();
        int videoHeight = this.playerView.getVideoHeight();
        // getDefaultSize gives the spec size for AT_MOST or EXACTLY and the video size for
        // UNSPECIFIED; these values are used only while the video size is unknown.
        int width = getDefaultSize(videoWidth, widthSpec);
        int height = getDefaultSize(videoHeight, heightSpec);
        // A zero or negative video dimension means the size is not known yet; the layout then
        // takes the default size and the listener is not notified.
        if (videoWidth <= 0 || videoHeight <= 0) {
            dimensionsKnown = false;
            w = width;
            h = height;
        } else {
            dimensionsKnown = true;
            wSpecMode = MeasureSpec.getMode(widthSpec);
            wSpecSize = MeasureSpec.getSize(widthSpec);
            hSpecMode = MeasureSpec.getMode(heightSpec);
            hSpecSize = MeasureSpec.getSize(heightSpec);
            int w2;
            // With both sides fixed, the video ratio is compared with the spec ratio by
            // cross-multiplying, and the side that would overflow is shrunk. Example: a 1920x1080
            // video in 1000x1000 gives w2 = 1,920,000 > h2 = 1,080,000, so w = 1000 and h =
            // 1,080,000 / 1920 = 562; a 1080x1920 video gives w = 562, h = 1000.
            if (wSpecMode == MeasureSpec.EXACTLY && hSpecMode == MeasureSpec.EXACTLY) {
                w2 = videoWidth * hSpecSize;
                int h2 = wSpecSize * videoHeight;
                if (w2 < h2) {
                    w = w2 / videoHeight;
                    h = hSpecSize;
                } else if (w2 > h2) {
                    w = wSpecSize;
                    h = h2 / videoWidth;
                } else {
                    // Equal products mean the ratios match, so the spec size is used as is.
                    w = wSpecSize;
                    h = hSpecSize;
                }
            } else if (wSpecMode == MeasureSpec.EXACTLY) {
                // Height follows the fixed width and is then capped by an AT_MOST height, which
                // can break the ratio. Example: 1920x1080 at width 800 gives h = 450; under
                // AT_MOST 300 it becomes 300.
                h = videoHeight * wSpecSize / videoWidth;
                w = wSpecSize;
                if (hSpecMode == MeasureSpec.AT_MOST && h > hSpecSize) {
                    h = hSpecSize;
                }
            } else if (hSpecMode == MeasureSpec.EXACTLY) {
                // Mirror of the case above with the height fixed: 1920x1080 at height 540 gives w
                // = 960, which is then capped by an AT_MOST width.
                w = hSpecSize * videoWidth / videoHeight;
                h = hSpecSize;
                if (wSpecMode == MeasureSpec.AT_MOST && w > wSpecSize) {
                    w = wSpecSize;
                }
            } else {
                // With no side fixed, the size starts at the video's own size, shrinks to fit an
                // AT_MOST height, then an AT_MOST width. Example: 1920x1080 under AT_MOST 1000x500
                // gives w = 1920*500/1080 = 888 and h = 500, and 888 fits in 1000 so it stays;
                // with UNSPECIFIED specs the result is the video size.
                w = videoWidth;
                h = videoHeight;
                if (hSpecMode == MeasureSpec.AT_MOST && videoHeight > hSpecSize) {
                    w = videoWidth * hSpecSize / videoHeight;
                    h = hSpecSize;
                }
                if (wSpecMode == MeasureSpec.AT_MOST && w > wSpecSize) {
                    // The width step recomputes the height from the video's own ratio, not from
                    // the height found in the step above.
                    h = videoHeight * wSpecSize / videoWidth;
                    w = wSpecSize;
                }
            }
        }
        setMeasuredDimension(w, h);
        // Fires on every measure pass where the video size is known, not only the first, and is
        // skipped once the listener has been garbage collected.
        if (dimensionsKnown && this.inflationListener != null && this.inflationListener.get() != null) {
            this.inflationListener.get().a();
        }
    }

    public void safedk_d_setViewImplInflationListener_8d3ace49c9c59ebccea04df5f42ebf73(a listener) {
        // A weak reference does not keep the listener alive; once nothing else holds it,
        // notifications stop without it being removed.
        this.inflationListener = new WeakReference<>(listener);
    }

    public void setViewImplInflationListener(a listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/f/d$a;)V");
        // When disabled, the listener is not stored, so no notification follows.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/f/d$a;)V");
        safedk_d_setViewImplInflationListener_8d3ace49c9c59ebccea04df5f42ebf73(listener);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/f/d$a;)V");
    }

    /**
     * Callback run from measuring once the video's width and height are both positive.
     */
    public interface a {
        void a();
    }
}
