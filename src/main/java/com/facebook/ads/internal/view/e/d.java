/*
 * Wraps one ImageView in an f subclass and fills it from a URL string. The constructor creates the
 * image view and adds it only when the SDK check passes. a(String) passes the URL to a new
 * view.b.d handler built around that image view. As with the other views here, each entry point
 * checks DexBridge.isSDKEnabled, times its body with StartTimeStats, and onMeasure reports 0x0
 * when the check fails.
 */
package com.facebook.ads.internal.view.e;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.component.f;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class d extends f {

  /**
   * Created only on the enabled path; it stays null otherwise.
   */
  private ImageView a;

  public d(Context context) {
    // The measured constructor starts the timing; it is stopped here.
    this(context, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/d;-><init>(Landroid/content/Context;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/e/d;-><init>(Landroid/content/Context;)V");
  }

  private d(Context context,
      StartTimeStats startTimeStats) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/d;-><init>(Landroid/content/Context;)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/e/d;-><init>(Landroid/content/Context;)V")) {
      return;
    }
    this.a = new ImageView(context);
    // With adjusted bounds, the ImageView keeps its drawable's aspect ratio. With the full-height
    // params below, its width follows that ratio from the height.
    this.a.setAdjustViewBounds(true);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT,
      RelativeLayout.LayoutParams.MATCH_PARENT);

    if (a != null) {
      addView(a, layoutParams);
    }
  }

  public void a(String url) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/d;->a(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/d;->a(Ljava/lang/String;)V");
    safedk_d_a_2a0459ad7ae1e095a46c8fcd37c36f19(url);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/d;->a(Ljava/lang/String;)V");
  }

  // Takes no space while the SDK is disabled.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void safedk_d_a_2a0459ad7ae1e095a46c8fcd37c36f19(String url) {
    // A new handler is created on every call, always around the same ImageView, and a() is called
    // on it before the URL is passed.
    com.facebook.ads.internal.view.b.d imageHandler = new com.facebook.ads.internal.view.b.d(a);
    imageHandler.a();
    imageHandler.a(url);
  }
}
