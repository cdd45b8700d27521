/*
 * ImageView that clips its drawing to a rounded rectangle. The clip shape is rebuilt on every
 * onDraw from the current size, and the image is centre-cropped to fill it. The setters store the
 * corner setting and call invalidate so the next draw uses it.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import com.facebook.ads.internal.q.a.x;

/**
 * An image view with rounded corners: a radius in dp, or full circle corners.
 */
public class e extends ImageView {
    /**
     * Path and rect are reused and reset on each draw, so drawing allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private boolean fullCircleCorners;
    private float radius;

    public e(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setFullCircleCorners(boolean fullCircleCorners) {
        this.fullCircleCorners = fullCircleCorners;
        invalidate();
    }

    public void setRadius(int radiusDp) {
        // radiusDp is multiplied by x.b, so 6 with x.b = 2 stores 12.
        this.radius = radiusDp * x.b;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Full circle corners use half the shorter side: 200 × 80 gives 40, so the short ends are
        // semicircles and a square becomes a circle. Otherwise radius applies; it is 0 until
        // setRadius runs, which gives square corners.
        float r = fullCircleCorners ? Math.min(getWidth(), getHeight()) / 2f : radius;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // The clip comes before super.onDraw, so the image is cut to the shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
