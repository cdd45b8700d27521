/*
 * Draws a play/pause toggle on a Button, building the icon from paths scaled to the canvas size.
 * Each entry point first checks whether the SDK is enabled and wraps its work in start-time
 * measurement. The constructor sets up one shared paint, and onDraw hands off to drawIcon.
 * setChecked and updateChecked store the state and invalidate, so the next draw picks either the
 * triangle or the two bars. When the SDK is disabled, the view measures as zero size and drawing
 * falls back to the plain Button.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.facebook.ads.internal.q.a.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/** Play/pause toggle button whose icon is drawn with paths. */
public class m extends Button {

    /**
     * Created only in the enabled branch of the constructor; drawIcon reads it for every shape.
     */
    private Paint paint;
    /**
     * True selects the play triangle and false selects the pause bars; it changes only through
     * updateChecked.
     */
    private boolean checked = false;

    /**
     * The three paths are kept as fields and rewound on each draw, so onDraw builds shapes without
     * allocating new Path objects.
     */
    private Path leftBarPath = new Path();
    private Path rightBarPath = new Path();
    private Path playPath = new Path();

    public m(final Context context) {
        this(context, false);
    }

    /**
     * @param whiteIcon Change button icon color. If <code>true</code>, makes icon white, otherwise -
     * gray
     */
    public m(final Context context, final boolean whiteIcon) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/m;-><init>(Landroid/content/Context;Z)V");
        final StartTimeStats stats = StartTimeStats.getInstance();

        // The button is only set up while the SDK is enabled.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/m;-><init>(Landroid/content/Context;Z)V")) {
            // An anonymous subclass with an instance initializer configures the paint in place.
            // Fill-and-stroke with a 3-pixel round-capped stroke grows each shape slightly past
            // its path and rounds its corners.
            paint = new Paint() {
                {
                    setStyle(Paint.Style.FILL_AND_STROKE);
                    setStrokeCap(Paint.Cap.ROUND);

                    setStrokeWidth(3.0f);
                    setAntiAlias(true);

                    // Opaque ARGB colour, chosen once at construction from whiteIcon; it cannot be
                    // changed later.
                    setColor(whiteIcon ? 0xFFFFFFFF : 0xFF666666);
                }
            };
            setClickable(true);
            x.a(this, 0);
        }
        // Runs after the enabled check whichever way it went, so every construction reaches this
        // call.
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/m;-><init>(Landroid/content/Context;Z)V");
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/m;->onDraw(Landroid/graphics/Canvas;)V");
        // When disabled, only the plain Button drawing happens, with no icon and no measurement.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        final StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/m;->onDraw(Landroid/graphics/Canvas;)V");
        drawIcon(canvas);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/m;->onDraw(Landroid/graphics/Canvas;)V");
    }

    protected void drawIcon(final Canvas canvas) {
        if (canvas.isHardwareAccelerated()) {
            // Before API 17, draw in software when the canvas is hardware accelerated.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }

        // One unit is a hundredth of the larger canvas side, so the shape coordinates below are
        // percentages. For example, a 48x40 canvas gives 0.48, placing the triangle tip at 90 ×
        // 0.48 = 43.2 px.
        final float width = Math.max(canvas.getWidth(), canvas.getHeight()) / 100.0f;

        // Checked draws a play triangle, unchecked draws two pause bars.
        if (checked) {
            playPath.rewind();
            // The vertices (26.5,15.5), (26.5,84.5) and (90,50) form a vertical left edge and a
            // tip pointing right at the vertical centre.
            playPath.moveTo(width * 26.5f, width * 15.5f);
            playPath.lineTo(width * 26.5f, width * 84.5f);
            playPath.lineTo(width * 90.0f, width * 50.0f);
            playPath.lineTo(width * 26.5f, width * 15.5f);
            playPath.close();
            canvas.drawPath(playPath, paint);
        } else {
            leftBarPath.rewind();
            // Each bar is 16 units wide and 58 tall; the left bar spans 29–45 and the right spans
            // 55–71, leaving a 10-unit gap.
            leftBarPath.moveTo(width * 29.0f, width * 21.0f);
            leftBarPath.lineTo(width * 29.0f, width * 79.0f);
            leftBarPath.lineTo(width * 45.0f, width * 79.0f);
            leftBarPath.lineTo(width * 45.0f, width * 21.0f);
            leftBarPath.lineTo(width * 29.0f, width * 21.0f);
            leftBarPath.close();

            rightBarPath.rewind();
            rightBarPath.moveTo(width * 55.0f, width * 21.0f);
            rightBarPath.lineTo(width * 55.0f, width * 79.0f);
            rightBarPath.lineTo(width * 71.0f, width * 79.0f);
            rightBarPath.lineTo(width * 71.0f, width * 21.0f);
            rightBarPath.lineTo(width * 55.0f, width * 21.0f);
            rightBarPath.close();

            canvas.drawPath(leftBarPath, paint);
            canvas.drawPath(rightBarPath, paint);
        }

        // Called after the icon, so the Button's own content is painted over the paths.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Reporting 0x0 makes the button take no layout space while the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Has no SDK check. refreshDrawableState updates state-based drawables, and invalidate
     * schedules the onDraw that reads checked.
     */
    public void updateChecked(final boolean playing) {
        this.checked = playing;
        refreshDrawableState();
        invalidate();
    }

    public void setChecked(final boolean playing) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/m;->setChecked(Z)V");
        // When disabled, the new state is dropped rather than stored, so checked keeps its
        // previous value.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/m;->setChecked(Z)V");
        updateChecked(playing);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/f/c/m;->setChecked(Z)V");
    }
}
