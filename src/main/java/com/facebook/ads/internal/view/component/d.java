/*
 * Builds a centred horizontal row of round dots, one per page. a(position) recolours every dot so
 * that only the dot at that index uses the given colour. Each dot's drawable is kept in an array
 * for that recolouring. The constructor selects page 0.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.internal.q.a.x;

/**
 * Page dots: one dot a page, the selected one in the given colour, the others grey.
 */
public class d extends LinearLayout {
    private static final int UNSELECTED = 0xFFC7C7C7;
    private final int color;
    private final GradientDrawable[] dots;

    public d(Context context, int color, int count) {
        super(context);
        this.color = color;
        this.dots = new GradientDrawable[count];
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Dots are 8 × x.b square with half that as each side margin, so neighbours are one dot
        // width apart; x.b = 2 gives dots of 16 with gaps of 16.
        int size = (int) (8 * x.b);
        for (int i = 0; i < count; i++) {
            dots[i] = new GradientDrawable();
            dots[i].setShape(GradientDrawable.OVAL);
            View dot = new View(context);
            x.a(dot, dots[i]);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Selects the first dot; with count 0 this loop does nothing.
        a(0);
    }

    /**
     * Any position outside 0 to count-1, such as -1, leaves every dot grey.
     */
    public void a(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setColor(i == position ? color : UNSELECTED);
        }
    }
}
