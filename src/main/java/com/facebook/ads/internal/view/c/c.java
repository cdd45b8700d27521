/*
 * Shows a header row with a circular image on the left and, to its right, a vertical column
 * holding a single-line first text and a second text beneath it. Each public entry point checks
 * the SafeDK bridge first; when the SDK is enabled it brackets the matching helper with start and
 * stop timing, and when disabled it returns with no effect, while onMeasure reports zero size. The
 * constructor builds the children through a(Context). setPageDetails then fills them from an i
 * object, and a(int, int) recolours both texts. Both later calls rely on fields a, b and c having
 * been set by a(Context).
 */
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.b.d;
import com.facebook.ads.internal.view.component.e;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class c extends LinearLayout {
    /**
     * Image view, 32 * x.b pixels square, which setPageDetails hands to the loader.
     */
    private e a;
    /**
     * First text line, kept to one line and cut with an ellipsis at its end.
     */
    private TextView b;
    /**
     * Second text line, placed under the first.
     */
    private TextView c;

    /**
     * Timing is paired across constructors: the private one starts it when the SDK is enabled, and
     * this one stops it afterwards.
     */
    public c(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/c;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/c;-><init>(Landroid/content/Context;)V");
    }

    private c(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/c;-><init>(Landroid/content/Context;)V");
        // The content is only built while the SDK is enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/c;-><init>(Landroid/content/Context;)V")) {
            return;
        }

        // Goes through the public wrapper, which checks the SDK again and times the build
        // separately.
        this.a(context);
    }

    /**
     * Recolours the first and second text lines; the children must already exist, so it only has
     * an effect after construction with the SDK enabled.
     */
    public void a(int titleColor, int subtitleColor) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/c;->a(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/c;->a(II)V");
        safedk_c_a_80a3f3d52e38eb81f761e6c7ce2422b9(titleColor, subtitleColor);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/c/c;->a(II)V");
    }

    public void a(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/c;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/c;->a(Landroid/content/Context;)V");
        safedk_c_a_966ef9295e1ca0542273d436a5ef9c1a(context);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/c/c;->a(Landroid/content/Context;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void safedk_c_a_80a3f3d52e38eb81f761e6c7ce2422b9(int titleColor, int subtitleColor) {
        b.setTextColor(titleColor);
        c.setTextColor(subtitleColor);
    }

    public void safedk_c_a_966ef9295e1ca0542273d436a5ef9c1a(Context context) {
        // The same 32 * x.b expression is passed as the load size in setPageDetails, so change
        // both together.
        int imageSize = (int) (32 * x.b);

        setGravity(Gravity.CENTER_VERTICAL);

        a = new e(context);
        a.setFullCircleCorners(true);

        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        // Only a right margin is set, giving 8 * x.b pixels between the image and the text column.
        imageLayoutParams.setMargins(0, 0, (int)(8 * x.b), 0);

        if (a != null) {
            this.addView(a, imageLayoutParams);
        }

        LinearLayout titleWrapper = new LinearLayout(context);
        titleWrapper.setOrientation(LinearLayout.VERTICAL);

        b = new TextView(context);

        // MATCH_PARENT width lets the column take the space left after the image and its margin,
        // so a long first line is ellipsized instead of overflowing.
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        x.a(b, true, 16);
        b.setEllipsize(TextUtils.TruncateAt.END);
        b.setSingleLine(true);

        c = new TextView(context);
        x.a(c, false, 14);

        // Adding the first line before the second places it on top, since the wrapper is vertical.
        if (b != null) {
            titleWrapper.addView(b);
        }

        if (c != null) {
            titleWrapper.addView(c);
        }

        if (titleWrapper != null) {
            this.addView(titleWrapper, textLayoutParams);
        }
    }

    public void safedk_c_setPageDetails_8f3b2e8476b63eee120432aaa150f72a(i pageDetails) {
        // A new loader is created on every call and bound to image view a, which must already be
        // set by a(Context).
        d loader = new d(a);
        loader.a((int) (32 * x.b), (int) (32 * x.b));

        // pageDetails.b() goes to the loader, while a() and d() fill the first and second text
        // lines; a null pageDetails throws here.
        loader.a(pageDetails.b());
        b.setText(pageDetails.a());
        c.setText(pageDetails.d());
    }

    public void setPageDetails(i pageDetails) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/c;->setPageDetails(Lcom/facebook/ads/internal/adapters/a/i;)V");
        // When the SDK is disabled the call is ignored, and any text already shown stays as it
        // was.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/c;->setPageDetails(Lcom/facebook/ads/internal/adapters/a/i;)V");
        safedk_c_setPageDetails_8f3b2e8476b63eee120432aaa150f72a(pageDetails);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/c/c;->setPageDetails(Lcom/facebook/ads/internal/adapters/a/i;)V");
    }
}
