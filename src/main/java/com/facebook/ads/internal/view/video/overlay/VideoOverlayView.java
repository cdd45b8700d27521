/*
 * Keeps one video host reference for an overlay view and wraps every entry point in timing that is
 * gated on the SDK. Each method logs a trace and then checks DexBridge.isSDKEnabled for
 * "com.facebook.ads". If it is disabled, the method returns early without touching state;
 * otherwise its work runs between startMeasure and stopMeasure on the shared StartTimeStats
 * singleton. setVideoView stores the host before calling onAttached, and clearVideoView calls
 * onDetached before clearing it, so overriding hooks can read getVideoView in both cases.
 */
package com.facebook.ads.internal.view.video.overlay;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.f.a_2;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Base for views layered over a video host (a_2); it holds at most one player at a time, set by
 * setVideoView and dropped by clearVideoView.
 */
public abstract class VideoOverlayView extends RelativeLayout
    implements com.facebook.ads.internal.view.video.overlay.PlayerAttachable {

  /**
   * Written only by setVideoView and clearVideoView, and only while the SDK is enabled; null
   * before the first set and after a clear.
   */
  @Nullable private a_2 videoView;

  public VideoOverlayView(final Context context) {
    this(
        context,
        logExecution(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;-><init>(Landroid/content/Context;)V"));
  }

  public VideoOverlayView(final Context context, final AttributeSet attrs, final int defStyle) {
    this(
        context,
        attrs,
        defStyle,
        logExecution(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
  }

  private VideoOverlayView(final Context context, final StartTimeStats stats) {
    super(context);
    Logger.d(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;-><init>(Landroid/content/Context;)V");
    // The boolean result is ignored here, so unlike the three-argument path this constructor never
    // sets layout params.
    DexBridge.startMeasureIfSDKEnabled(
        "com.facebook.ads|Lcom/facebook/ads/internal/view/f/a/c;-><init>(Landroid/content/Context;)V");
    // Called whether or not startMeasureIfSDKEnabled actually began a measurement.
    stats.stopMeasure("Lcom/facebook/ads/internal/view/f/a/c;-><init>(Landroid/content/Context;)V");
  }

  private VideoOverlayView(
      final Context context,
      final AttributeSet attrs,
      final int defStyle,
      final StartTimeStats stats) {
    super(context, attrs, defStyle);
    Logger.d(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    // Only when measuring starts does the view get its own parameters; otherwise whatever the
    // inflater or parent supplies stays in effect.
    if (DexBridge.startMeasureIfSDKEnabled(
        "com.facebook.ads|Lcom/facebook/ads/internal/view/f/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      // LayoutParams resolves to RelativeLayout's nested class, filling the parent on both axes.
      setLayoutParams(
          new LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    stats.stopMeasure(
        "Lcom/facebook/ads/internal/view/f/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Logs the trace and fetches the timing stats; called as a constructor argument so it runs
   * before the delegated constructor.
   */
  private static StartTimeStats logExecution(final String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  @Override
  public void setVideoView(final a_2 videoView) {
    Logger.d(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;->a(Lcom/facebook/ads/internal/view/f/a;)V");
    // With the SDK disabled the host is not stored and onAttached does not run.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure(
        "com.facebook.ads",
        "Lcom/facebook/ads/internal/view/f/a/c;->a(Lcom/facebook/ads/internal/view/f/a;)V");
    // Assigned before the hook so onAttached sees the new host through getVideoView.
    this.videoView = videoView;
    onAttached();
    instance.stopMeasure(
        "Lcom/facebook/ads/internal/view/f/a/c;->a(Lcom/facebook/ads/internal/view/f/a;)V");
  }

  @Override
  public void clearVideoView(final a_2 videoView) {
    Logger.d(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;->b(Lcom/facebook/ads/internal/view/f/a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure(
        "com.facebook.ads",
        "Lcom/facebook/ads/internal/view/f/a/c;->b(Lcom/facebook/ads/internal/view/f/a;)V");
    // The hook runs while the field still holds the old host. The argument is never compared with
    // the stored host, so any call clears the field.
    onDetached();
    this.videoView = null;
    instance.stopMeasure(
        "Lcom/facebook/ads/internal/view/f/a/c;->b(Lcom/facebook/ads/internal/view/f/a;)V");
  }

  @Nullable
  protected a_2 getVideoView() {
    Logger.d(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;->getVideoView()Lcom/facebook/ads/internal/view/f/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // When disabled, returns whatever generateEmptyObject produces for this type instead of the
      // stored field.
      return (a_2) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/a;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure(
        "com.facebook.ads",
        "Lcom/facebook/ads/internal/view/f/a/c;->getVideoView()Lcom/facebook/ads/internal/view/f/a;");
    // Copied to a local so stopMeasure can run before the return.
    a_2 result = videoView;
    instance.stopMeasure(
        "Lcom/facebook/ads/internal/view/f/a/c;->getVideoView()Lcom/facebook/ads/internal/view/f/a;");
    return result;
  }

  /**
   * Base hook only records timing and does nothing else; subclasses override it to react when a
   * host is set.
   */
  protected void onAttached() {
    Logger.d(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a/c;->a()V");
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a/c;->a()V");
  }

  /**
   * Base hook paired with onAttached, reached only through clearVideoView in this class.
   */
  protected void onDetached() {
    Logger.d(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a/c;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a/c;->b()V");
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a/c;->b()V");
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // A disabled SDK collapses the overlay to 0 by 0 so it takes no space; otherwise
    // RelativeLayout measures its children as usual.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
