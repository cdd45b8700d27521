/*
 * Lays out a card that shows an image view and a title component side by side, with a second
 * component f that starts hidden and is added later. The constructor puts the image and title into
 * the RelativeLayout e and adds e as this layout's only child. a(int) then sets this layout's
 * orientation from the screen orientation and appends f after e. a() makes f visible, and setInfo
 * fills the title, f and the image from a k object. Every public method first checks
 * DexBridge.isSDKEnabled and times its body with StartTimeStats.
 */
package com.facebook.ads.internal.view.e;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.q.a.u;
import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.component.h;
import com.facebook.ads.internal.view.f.b.z;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public class a extends LinearLayout {

  /**
   * Gap between the image and the title, 12 times x.b truncated; 0 if the static setup was
   * skipped.
   */
  private static int a = 0;
  /**
   * Gap between e and f, 16 times x.b truncated. It goes above f in portrait and to the left of f
   * in landscape.
   */
  private static int b = 0;

  /**
   * Card size in pixels, kept so that setInfo can pass it twice as the image's width and height.
   */
  private int g;
  private ImageView d;
  private h c;
  /**
   * Built in the constructor with GONE visibility; a(int) adds it and a() shows it.
   */
  private a_2 f;
  /**
   * Container for the image and the title; its layout params are replaced in a(int).
   */
  private RelativeLayout e;

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a;-><clinit>()V");
      safedk_a_clinit_7b3785cb4f64ecc655a8ad62ba92e33e();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a;-><clinit>()V");
    }
  }

  public a(Context context, int cardSize, com.facebook.ads.internal.adapters.a.d adData, com.facebook.ads.internal.m.c adInfo, com.facebook.ads.internal.view.a_2.a listener, boolean showDescription, boolean hideImage, com.facebook.ads.internal.r.a viewability, u touchData) {
    // The measured constructor starts the timing; it is stopped here.
    this(context, cardSize, adData, adInfo, listener, showDescription, hideImage, viewability, touchData, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/a/d;Lcom/facebook/ads/internal/m/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/r/a;Lcom/facebook/ads/internal/q/a/u;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/a/d;Lcom/facebook/ads/internal/m/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/r/a;Lcom/facebook/ads/internal/q/a/u;)V");
  }

  private a(Context context, int cardSize, com.facebook.ads.internal.adapters.a.d adData, com.facebook.ads.internal.m.c adInfo, com.facebook.ads.internal.view.a_2.a listener, boolean showDescription, boolean hideImage, com.facebook.ads.internal.r.a viewability, u touchData, StartTimeStats startTimeStats) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/a/d;Lcom/facebook/ads/internal/m/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/r/a;Lcom/facebook/ads/internal/q/a/u;)V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/a/d;Lcom/facebook/ads/internal/m/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/r/a;Lcom/facebook/ads/internal/q/a/u;)V")) {
      return;
    }
    this.g = cardSize;
    this.d = new com.facebook.ads.internal.view.component.e(context);

    x.a(d, 0);
    x.a(d);

    // The image slot is a cardSize square pinned to the left and centered vertically, with right
    // margin a before the title.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardSize, cardSize);
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    layoutParams.setMargins(0, 0, a, 0);

    // A hidden image is still added to e; GONE only removes it from layout.
    if (hideImage) {
      d.setVisibility(View.GONE);
    }

    this.c = new h(context, adData, true, showDescription, true);
    c.setAlignment(Gravity.START);

    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The title is placed right of the image by the id that d.getId() returns at this point.
    textParams.addRule(RelativeLayout.RIGHT_OF, d.getId());
    textParams.addRule(RelativeLayout.CENTER_VERTICAL);

    // f is created from the constructor arguments but not attached here, so it takes no part in
    // layout until a(int) runs.
    this.f = new a_2(context, true, false, z.e.a(), adData, adInfo, listener, viewability, touchData);
    this.f.setVisibility(View.GONE);

    this.e = new RelativeLayout(context);
    x.a(e);

    if (d != null) {
      e.addView(d, layoutParams);
    }

    if (c != null) {
      e.addView(c, textParams);
    }

    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    if (e != null) {
      // e becomes the first child, so f, which a(int) adds later, comes after it: below in
      // portrait and to the right in landscape.
      addView(e, containerParams);
    }

    // The background fades top to bottom from Color.TRANSPARENT to 0xFF111111, with square
    // corners.
    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0xFF111111});
    gradientDrawable.setCornerRadius(0f);
    x.a(this, gradientDrawable);
  }

  static void safedk_a_clinit_7b3785cb4f64ecc655a8ad62ba92e33e() {
    // For example, with x.b at 3.0, a = 36 and b = 48.
    a = (int) (12.0f * x.b);
    b = (int) (16.0f * x.b);
  }

  public void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a;->a()V");
    safedk_a_a_7c86cc6219265024e3487a7e7991693e();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a;->a()V");
  }

  public void a(int orientation) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;->a(I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a;->a(I)V");
    safedk_a_a_d0705cca938595a9d189f6ef8867af41(orientation);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a;->a(I)V");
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

  /**
   * Only changes visibility; f shows on screen only if a(int) has already added it to this layout.
   */
  public void safedk_a_a_7c86cc6219265024e3487a7e7991693e() {
    this.f.setVisibility(VISIBLE);
  }

  public void safedk_a_a_d0705cca938595a9d189f6ef8867af41(int orientation) {
    x.b(this.f);

    // Any value other than ORIENTATION_PORTRAIT, including landscape and undefined, takes the
    // horizontal branch.
    final boolean isVertical = orientation == Configuration.ORIENTATION_PORTRAIT;
    setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

    // In landscape, width 0 with weight 1 makes e take all the width that f leaves. In portrait, e
    // spans the full width.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        isVertical ? LinearLayout.LayoutParams.MATCH_PARENT : 0,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.weight = 1;
    LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
        isVertical ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // With b at 48, portrait gives f a top margin of 48 and landscape gives it a left margin of
    // 48. Gravity BOTTOM aligns f to the bottom in the horizontal case.
    adParams.setMargins(isVertical ? 0 : b, isVertical ? b : 0, 0, 0);
    adParams.gravity = Gravity.BOTTOM;

    // Replaces e's params so that e follows the new orientation before f is appended.
    e.setLayoutParams(params);
    if (f != null) {
      addView(f, adParams);
    }
  }

  public void safedk_a_setInfo_1a9f0cf76280b48026cb575ef118df51(k adData) {
    // The title takes the two values of adData.b(), and f takes adData.c(), adData.g() and a new
    // empty HashMap.
    c.a(adData.b().a(), adData.b().b(), false, false);
    f.a(adData.c(), adData.g(), new HashMap());

    // g is passed as both width and height, matching the cardSize square given to d in the
    // constructor.
    new com.facebook.ads.internal.view.b.d(d).a(g, g).a(adData.a().b());
  }

  public void setInfo(k adData) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;->setInfo(Lcom/facebook/ads/internal/adapters/a/k;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a;->setInfo(Lcom/facebook/ads/internal/adapters/a/k;)V");
    safedk_a_setInfo_1a9f0cf76280b48026cb575ef118df51(adData);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a;->setInfo(Lcom/facebook/ads/internal/adapters/a/k;)V");
  }
}
