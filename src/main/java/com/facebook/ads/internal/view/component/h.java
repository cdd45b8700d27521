/*
 * Vertical block of two text views, the title over the description, coloured by colors.c() and
 * colors.d(). The constructor fixes their colours and sizes. a() sets the text, line limits and
 * description visibility each time it runs. setAlignment applies one gravity to the block and to
 * both texts.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.q.a.x;

/**
 * An ad's title above its description, in the ad's colours.
 */
public class h extends LinearLayout {
    private final TextView title;
    private final TextView description;
    /**
     * Fixed at construction; a() reads it to keep the description hidden whatever text arrives.
     */
    private final boolean showDescription;

    /**
     * @param boldTitle       draws the title in bold
     * @param showDescription shows the description under the title
     * @param largeText       uses larger text (18 and 16 sp instead of 16 and 14)
     */
    public h(Context context, d colors, boolean boldTitle, boolean showDescription, boolean largeText) {
        super(context);
        this.showDescription = showDescription;
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextColor(colors.c());
        // The title is 18 sp with largeText, else 16; its boldness comes from boldTitle.
        x.a(title, boldTitle, largeText ? 18 : 16);
        description = new TextView(context);
        description.setTextColor(colors.d());
        // The description is never bold and is 16 sp with largeText, else 14.
        x.a(description, false, largeText ? 16 : 14);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(description, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param singleLineTitle       keeps the title to one line, ellipsized
     * @param unlimitedDescription  lets the description take any number of lines (else 2)
     */
    public void a(String titleText, String descriptionText, boolean singleLineTitle, boolean unlimitedDescription) {
        title.setText(titleText);
        title.setSingleLine(singleLineTitle);
        // Only a single-line title gets an ellipsis; a wrapping title gets none.
        title.setEllipsize(singleLineTitle ? TextUtils.TruncateAt.END : null);
        description.setText(descriptionText);
        // Two lines unless unlimited; Integer.MAX_VALUE lifts the cap, and the ellipsis is dropped
        // with it.
        description.setMaxLines(unlimitedDescription ? Integer.MAX_VALUE : 2);
        description.setEllipsize(unlimitedDescription ? null : TextUtils.TruncateAt.END);
        // GONE takes no space. It applies when the flag is off or the text is null or empty. Until
        // a() first runs, the description stays visible with no text.
        description.setVisibility(showDescription && !TextUtils.isEmpty(descriptionText) ? VISIBLE : GONE);
    }

    public void setAlignment(int gravity) {
        setGravity(gravity);
        // Both levels are set: the block's gravity positions the two wrap-content views, and each
        // view's gravity aligns its own lines.
        title.setGravity(gravity);
        description.setGravity(gravity);
    }
}
