/*
 * Covers a video with a black-backed poster image that fills the overlay and is scaled with
 * FIT_CENTER. Once attached, it registers two listeners on the player's event bus: a j event hides
 * the whole overlay and a b event shows it again; onDetached removes both. a(String, e) and
 * setImage set visibility from whether a URL is given and hand the URL to a new d built around the
 * image view. Each method is gated by a DexBridge check and timed by StartTimeStats; when the
 * check fails, onMeasure gives 0 by 0 and the others only call super or return.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.j.f;
import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.b.d;
import com.facebook.ads.internal.view.b.e;
import com.facebook.ads.internal.view.f.b.b;
import com.facebook.ads.internal.view.f.b.j;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Overlay plugin for video players that displays the video poster image.
 *
 * The image is hidden on j events and shown again on b events.
 */
public class g extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView {
    /**
     * Child view that shows the poster; it is created and added only when the SDK check passes in
     * the constructor.
     */
    private ImageView a;

    /**
     * The event class returned by a() is paired with the handler, and a(j) sets GONE on the
     * overlay itself, not just on the image view.
     */
    private f<j> playListener = new f<j>() {
        @Override
        public Class<j> a() {
            return j.class;
        }

        @Override
        public void a(j event) {
            setVisibility(GONE);
        }
    };

    /**
     * Same shape as playListener for b events, restoring VISIBLE on the overlay.
     */
    private f<b> completeListener = new f<b>() {
        @Override
        public Class<b> a() {
            return b.class;
        }

        @Override
        public void a(b event) {
            setVisibility(VISIBLE);
        }
    };

    public g(Context context) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/g;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();

        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/g;-><init>(Landroid/content/Context;)V")) {
            a = new ImageView(context);
            a.setScaleType(ImageView.ScaleType.FIT_CENTER);
            x.a(a, Color.BLACK);
            // MATCH_PARENT asks the parent for full size; onLayout below places the child at the
            // full bounds in any case.
            a.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            if (a != null) {
                addView(a);
            }
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/g;-><init>(Landroid/content/Context;)V");
    }

    @Override
    protected void onAttached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/g;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttached();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/g;->a()V");
        // super.onAttached() runs first, and the listeners are registered only if getVideoView()
        // is non-null at that point.
        super.onAttached();

        if (getVideoView() != null) {
            getVideoView().getEventBus().a(playListener, completeListener);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/g;->a()V");
    }

    @Override
    protected void onDetached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/g;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetached();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/g;->b()V");
        // The listeners are removed before super.onDetached() runs, the reverse of the order in onAttached().
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(completeListener, playListener);
        }

        super.onDetached();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/g;->b()V");
    }

    /**
     * Loads an image into the poster view using the image loader.
     *
     * @param imageURL the image URL, null hides the poster view.
     * @param listener optional listener handed to the image loader.
     */
    public void a(@Nullable String imageURL, @Nullable e listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/b/e;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/b/e;)V");
        // A null URL hides the whole overlay and starts no load, so a j event is not needed to
        // hide it.
        if (imageURL == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // A new d is built around the image view on every call, so earlier loads are not
            // reused; the listener, if given, is passed to it before the URL.
            d imageLoader = new d(a).a();
            if (listener != null) {
                imageLoader.a(listener);
            }
            imageLoader.a(imageURL);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/b/e;)V");
    }

    public void setImage(@Nullable String poster) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/g;->setImage(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/g;->setImage(Ljava/lang/String;)V");
        // Delegates with no listener; timing here wraps the nested timing of a(String, e).
        a(poster, null);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/g;->setImage(Ljava/lang/String;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/g;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/g;->onLayout(ZIIII)V");
        // Places the child at the overlay's full size in local coordinates, ignoring padding;
        // bounds l=10, t=0, r=330, b=180 give a child at 0, 0, 320, 180. super.onLayout is skipped
        // on this path.
        a.layout(0, 0, r - l, b - t);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/g;->onLayout(ZIIII)V");
    }
}
