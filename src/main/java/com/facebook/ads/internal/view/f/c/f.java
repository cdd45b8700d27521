/*
 * Draws a round, semi-transparent button holding an icon that switches an attached player's volume
 * between 0 and 1 and shows the icon for the current state. setVideoView stores the player and
 * registers listener d on its event bus, so each event runs a(), which asks b() and then shows the
 * muted icon through d() or the unmuted icon through c(). clearVideoView removes d from the stored
 * player's bus and drops the reference, so it must follow setVideoView. A click changes the volume
 * through the same field and then refreshes the icon. Every method is gated by a DexBridge check
 * and timed by StartTimeStats under a signature string; when the check fails, onMeasure gives 0 by
 * 0 and the rest return early or defer to super.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.q.b.b;
import com.facebook.ads.internal.q.b.c;
import com.facebook.ads.internal.view.f.a_2;
import com.facebook.ads.internal.view.f.b.v;
import com.facebook.ads.internal.view.f.b.w;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Round button drawn over a video that switches the volume between muted and full.
 */
public class f extends ImageView implements com.facebook.ads.internal.view.video.overlay.PlayerAttachable {
    // the attached video view, null while detached
    @Nullable
    private a_2 c_3;

    /**
     * Padding in pixels, shared by all instances and set once in the static block to 4 times the
     * display density, which is 4 dp; with density 2.75 it is (int) 11.0 = 11. It stays 0 if the
     * ads SDK check fails when the class loads.
     */
    private static int a = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/f;-><clinit>()V");
            // set padding for dp equivalent
            a = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;-><clinit>()V");
        }
    }

    // refreshes the icon whenever the video view posts a volume event
    private w d = new w() {
        @Override
        public void a(v event) {
            // The event object is ignored; the icon is always recomputed from the player's current
            // volume.
            f.this.a();
        }
    };

    /**
     * Fill for the background disc; 0x99000000 is black at alpha 0x99, about 60% opacity.
     */
    private Paint circlePaint = new Paint();

    public f(Context context) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();

        // This call both checks the SDK and starts timing; when it returns false the view gets no
        // paint colour, tint, icon or click listener, yet the stopMeasure below still runs.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/f;-><init>(Landroid/content/Context;)V")) {
            circlePaint.setColor(0x99000000);
            // ImageView.setColorFilter(int) tints with SRC_ATOP, so the icon is drawn white
            // whatever its own colours are.
            setColorFilter(Color.WHITE);

            setPadding(a, a, a, a);

            // No player is attached yet, so a() would leave the image empty; the unmuted icon is
            // set directly as the starting state.
            c();

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks before a player is attached, or after clearVideoView, do nothing.
                    if (c_3 == null) {
                        return;
                    }

                    // Only a volume of exactly 0 counts as muted and goes to 1; any other volume,
                    // such as 0.5, goes to 0.
                    if (b()) {
                        c_3.setVolume(1);
                    } else {
                        c_3.setVolume(0);
                    }

                    // Refreshes the icon right away instead of waiting for an event from the
                    // player's bus.
                    a();
                }
            });
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;-><init>(Landroid/content/Context;)V");
    }

    // true when a video view is attached and its volume is zero
    private boolean b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;->b()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/f;->b()Z");
        // The early return above also reports not muted, so a() then shows the unmuted icon.
        boolean muted = c_3 != null && c_3.getVolume() == 0;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;->b()Z");
        return muted;
    }

    // shows the unmuted icon
    private void c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/f;->c()V");
        // The bitmap comes from c.a with key b.h; d() uses b.i for the muted state.
        setImageBitmap(c.a(b.h));
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;->c()V");
    }

    // shows the muted icon
    private void d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/f;->d()V");
        setImageBitmap(c.a(b.i));
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;->d()V");
    }

    // shows the icon matching the current volume of the attached video view
    public final void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/f;->a()V");
        // With no player the current icon is left unchanged.
        if (c_3 != null) {
            if (b()) {
                d();
            } else {
                c();
            }
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;->a()V");
    }

    @Override
    public void setVideoView(a_2 player) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;->a(Lcom/facebook/ads/internal/view/f/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/f;->a(Lcom/facebook/ads/internal/view/f/a;)V");
        // A null player stores null and registers nothing. The icon is not refreshed here; it
        // changes on the next bus event or click.
        c_3 = player;
        if (c_3 != null) {
            c_3.getEventBus().a(d);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;->a(Lcom/facebook/ads/internal/view/f/a;)V");
    }

    @Override
    public void clearVideoView(a_2 player) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;->b(Lcom/facebook/ads/internal/view/f/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/f;->b(Lcom/facebook/ads/internal/view/f/a;)V");
        // d is removed from the stored player before the reference is cleared; the player argument
        // itself is not consulted.
        if (c_3 != null) {
            c_3.getEventBus().b(d);
        }
        c_3 = null;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;->b(Lcom/facebook/ads/internal/view/f/a;)V");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/f;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/f;->onDraw(Landroid/graphics/Canvas;)V");
        // The disc is centred with radius equal to the smaller half-size: a 48 by 40 view gives cx
        // 24, cy 20 and radius 20. It is drawn before super.onDraw so the icon sits on top.
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), circlePaint);
        super.onDraw(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/f;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled the view takes no space, and no logging or timing is done here.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
