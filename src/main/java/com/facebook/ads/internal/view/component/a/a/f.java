/*
 * Lays out a vertical carousel page: the media container at full width, then the start-aligned
 * title block, then the button. The constructor sets the background colour and the media
 * container's height. a(Context) adds the three views with one shared margin.
 */
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.facebook.ads.internal.q.a.x;

/**
 * A carousel page: the media, then the title and description, then the call-to-action button.
 */
public class f extends b {
    /**
     * The page takes the colours' background, b(). Its media is mediaHeight high: the carousel
     * passes the page's width, which it chose so that a page with square media fits the screen.
     */
    public f(com.facebook.ads.internal.view.component.a.d params, com.facebook.ads.internal.adapters.a.d colors, String token,
             com.facebook.ads.internal.view.c.a.a scrollListener, int mediaHeight) {
        super(params, colors, false, token, scrollListener);
        setBackgroundColor(colors.b());
        // Full width, with the height fixed at the value the carousel passed.
        getMediaContainer().setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mediaHeight));
    }

    @Override
    protected void a(Context context) {
        // 8 × x.b truncated to int: with x.b = 2.75 the margin is 22.
        int margin = (int) (8 * x.b);
        addView(getMediaContainer(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The text block has no bottom margin, so only the button's top margin separates the two,
        // and the gap equals one margin.
        textParams.setMargins(margin, margin, margin, 0);
        getTitleDescContainer().setAlignment(Gravity.START);
        addView(getTitleDescContainer(), textParams);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins on all four sides, so the button is inset from the page edges and ends one
        // margin above the page bottom.
        buttonParams.setMargins(margin, margin, margin, margin);
        addView(getCtaButton(), buttonParams);
    }
}
