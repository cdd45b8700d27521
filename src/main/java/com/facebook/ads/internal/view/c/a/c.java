/*
 * A RecyclerView whose setup and layout-manager access depend on DexBridge's enabled checks and
 * are wrapped in StartTimeStats timing with a Logger line. When the check passes, the constructor
 * installs a horizontal, auto-measuring LinearLayoutManager straight through the superclass and
 * the getters return it, while setLayoutManager discards any replacement. When the check fails,
 * the view measures 0 by 0, getLayoutManager returns null, getLinearLayoutManager returns an
 * object from DexBridge.generateEmptyObject, and setLayoutManager passes straight to the
 * superclass.
 */
package com.facebook.ads.internal.view.c.a;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class c extends RecyclerView {
    public c(Context context) {
        // Gets the StartTimeStats instance through logConstructorCall before super(context) runs;
        // the private constructor stops the measurement at its end.
        this(context, logConstructorCall());
    }

    private c(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/c;-><init>(Landroid/content/Context;)V");
        // The layout manager is installed only when this call returns true; otherwise the view is
        // left with none.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/a/c;-><init>(Landroid/content/Context;)V")) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setAutoMeasureEnabled(true);
            // Calls the superclass directly, so the setLayoutManager override below is bypassed.
            super.setLayoutManager(layoutManager);
        }
        // Runs whether or not the layout manager was installed.
        stats.stopMeasure("Lcom/facebook/ads/internal/view/c/a/c;-><init>(Landroid/content/Context;)V");
    }

    // Logs before the delegating constructor runs, which Java only allows inside its arguments.
    private static StartTimeStats logConstructorCall() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/c;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    public LinearLayoutManager getLinearLayoutManager() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/c;->getLayoutManager()Landroid/support/v7/widget/LinearLayoutManager;");
        // When disabled, the superclass getter still runs, but its result is replaced by an object
        // from DexBridge.generateEmptyObject.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.getLayoutManager();
            return (LinearLayoutManager) DexBridge.generateEmptyObject("Landroid/support/v7/widget/LinearLayoutManager;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/c;->getLayoutManager()Landroid/support/v7/widget/LinearLayoutManager;");
        // Reads the superclass's manager through the cast in getLinearLayoutManagerInternal.
        LinearLayoutManager layoutManager = getLinearLayoutManagerInternal();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/c;->getLayoutManager()Landroid/support/v7/widget/LinearLayoutManager;");
        return layoutManager;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/c;->getLayoutManager()Landroid/support/v7/widget/RecyclerView$LayoutManager;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.getLayoutManager();
            // Returns null when the check fails, unlike getLinearLayoutManager.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/c;->getLayoutManager()Landroid/support/v7/widget/RecyclerView$LayoutManager;");
        // Goes through getLinearLayoutManager, so an enabled call is logged and timed twice, one
        // measurement nested inside the other.
        RecyclerView.LayoutManager layoutManager = getLayoutManagerInternal();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/c;->getLayoutManager()Landroid/support/v7/widget/RecyclerView$LayoutManager;");
        return layoutManager;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled view takes no space and skips RecyclerView's own measuring.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public LinearLayoutManager getLinearLayoutManagerInternal() {
        // Bypasses this class's overrides; the cast assumes the installed manager is a
        // LinearLayoutManager.
        return (LinearLayoutManager) super.getLayoutManager();
    }

    public RecyclerView.LayoutManager getLayoutManagerInternal() {
        return getLinearLayoutManager();
    }

    // Ignores the given layout manager; the constructor installs one through the superclass.
    public void setLayoutManagerInternal(RecyclerView.LayoutManager layoutManager) {}

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // When disabled, any manager is accepted and installed normally.
            super.setLayoutManager(layoutManager);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/c/a/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
        // Enabled path: the call is timed but changes nothing, because setLayoutManagerInternal
        // has an empty body.
        setLayoutManagerInternal(layoutManager);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/c/a/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
    }
}
