/*
 * Static view helpers plus display metrics read once at class load from the system resources, so
 * they describe the whole display and do not follow later changes.
 */
package com.facebook.ads.internal.q.a;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * View helpers and the display's metrics.
 */
public class x {
    public static final DisplayMetrics a = Resources.getSystem().getDisplayMetrics();
    /**
     * Pixels per dp; for example, 16 dp at density 3 is 48 px.
     */
    public static final float b = a.density;
    /**
     * Atomic, so ids handed out on different threads stay distinct.
     */
    private static final AtomicInteger nextId = new AtomicInteger();

    public static void a(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void a(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }

    /**
     * Gives the view a generated id, so that layout rules can refer to it. The ids count up from 1,
     * as View.generateViewId does from API 17 on.
     */
    public static void a(View view) {
        view.setId(nextId.incrementAndGet());
    }

    /**
     * Removes the view from its parent, if it has one.
     */
    public static void b(View view) {
        // Null views and views without a ViewGroup parent are left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void a(TextView textView, boolean bold, int sizeSp) {
        // The size is in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
