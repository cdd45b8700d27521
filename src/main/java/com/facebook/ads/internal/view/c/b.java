/*
 * Builds a container with a white rounded-rectangle background and a bold, black title text
 * centred inside it. The public constructor delegates to the private one, which creates the title
 * view, paint and rectangle only when the SafeDK bridge reports the SDK enabled; otherwise the
 * layout stays empty. onMeasure reports zero size while the SDK is disabled. When enabled, onDraw
 * wraps the drawing helper in timing calls, and the helper fills the background using the paint
 * and rectangle kept in the fields.
 */
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.q.a.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class b extends RelativeLayout {
    /**
     * Solid white fill used for the background, created once in the constructor and reused on each
     * draw.
     */
    private Paint a;
    /**
     * Reused bounds rectangle, reset to the current size on every draw so onDraw allocates
     * nothing.
     */
    private RectF b;

    /**
     * Timing spans both constructors: the private one starts the measurement when the SDK is
     * enabled, and this one stops it after the delegated call returns.
     */
    public b(Context context, String title) {
        this(context, title, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    }

    private b(Context context, String title, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        // The content is only built while the SDK is enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V")) {
            return;
        }

        float densityScale = getContext().getResources().getDisplayMetrics().density;

        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        titleView.setText(title);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setGravity(Gravity.CENTER);
        // Padding is 6 dp in pixels, truncated by the cast; at density 2.0 that is 12 px on each
        // side.
        int padding = (int) (6 * densityScale);
        titleView.setPadding(padding, padding, padding, padding);
        if (titleView != null) {
            addView(titleView);
        }

        a = new Paint();
        a.setStyle(Paint.Style.FILL);
        a.setColor(Color.WHITE);

        b = new RectF();

        x.a(this, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;->onDraw(Landroid/graphics/Canvas;)V");
        // With the SDK disabled, only the superclass draws, so no rounded background appears.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/b;->onDraw(Landroid/graphics/Canvas;)V");
        safedk_b_onDraw_28d3fb2569874814106a8de9aa172564(canvas);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/c/b;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled SDK collapses the view to 0 by 0 whatever specs the parent passes.
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    protected void safedk_b_onDraw_28d3fb2569874814106a8de9aa172564(Canvas canvas) {
        final float densityScale = getContext().getResources().getDisplayMetrics().density;
        // Radius is 10 dp, used for both x and y; at density 3.0 each is 30 px.
        final float cornerRaduis = 10 * densityScale;
        b.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(b, cornerRaduis, cornerRaduis, a);

        // Filling first keeps the rounded background beneath whatever is drawn afterwards.
        super.onDraw(canvas);
    }
}
