/*
 * Builds a full-size panel whose centered vertical column shows an icon view, a title component
 * and a text label, all filled from one k object passed to the constructor. The static block sets
 * the sizes a and b and the layout params c once per class load. The constructor stores the data
 * and then calls a(), which builds every child in a single pass. Each entry point first checks
 * DexBridge.isSDKEnabled and wraps its real body in StartTimeStats start and stop calls keyed by a
 * signature string. When that check fails, setup is skipped and onMeasure reports 0x0.
 */
package com.facebook.ads.internal.view.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.b.d;
import com.facebook.ads.internal.view.component.e;
import com.facebook.ads.internal.view.component.h;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class a extends RelativeLayout {

  /**
   * Full-size params for the inner column; they stay null if the static setup was skipped.
   */
  private static RelativeLayout.LayoutParams c = null;
  /**
   * Icon edge length, 72 times x.b truncated to int; 0 until the static setup runs.
   */
  private static int a = 0;
  /**
   * Spacing unit, 16 times x.b truncated. The title gets b above and below, and the label is
   * padded by b sideways and b/2 vertically.
   */
  private static int b = 0;

  /**
   * Assigned only on the enabled path, just before a() reads it; the body of a() dereferences it
   * on every step.
   */
  private k adData;

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a;-><clinit>()V");
    // The sizes are computed only when the SDK is enabled at class load; otherwise a and b keep 0
    // and c keeps null.
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a;-><clinit>()V");
      safedk_a_clinit_935497e5482ec6e05c87fb41263ab29d();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a;-><clinit>()V");
    }
  }

  public a(Context context, k adData) {
    // The measured constructor starts the timing; it is stopped here.
    this(context, adData, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/d/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;)V");
  }

  private a(Context context, k adData,
            StartTimeStats startTimeStats) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;)V");
    // With the SDK disabled, adData stays null and no children are added. onMeasure then reports 0x0.
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;)V")) {
      return;
    }
    this.adData = adData;
    // Must come after adData is set, because the build reads adData.a(), adData.b(), adData.d()
    // and adData.e().
    a();
  }

  private void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a;->a()V");
    safedk_a_a_49a90614d656511763272b94a6635714();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a;->a()V");
  }

  private void safedk_a_a_49a90614d656511763272b94a6635714() {
    LinearLayout linearLayout = new LinearLayout(getContext());
    linearLayout.setGravity(Gravity.CENTER);
    linearLayout.setOrientation(LinearLayout.VERTICAL);

    e iconView = new e(getContext());
    x.a(iconView, 0);
    iconView.setRadius(50);
    new d(iconView).a().a(adData.a().b());
    // Square params of a by a. For example, with x.b at 2.0 the icon slot is 144 by 144.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(a, a);

    // Built from adData.d().a(); its text comes from the two values of adData.b() on the next
    // line.
    h titleComponent = new h(getContext(), adData.d().a(), true, false, true);
    titleComponent.a(adData.b().a(), adData.b().b(), false, true);
    titleComponent.setAlignment(Gravity.CENTER);
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    titleParams.setMargins(0, b, 0, b);

    TextView textView = new TextView(getContext());
    textView.setTextColor(Color.WHITE);
    x.a(textView, false, 16);
    // The label text is read through the chain adData.e().j().c().
    textView.setText(adData.e().j().c());
    // With b at 32 this gives 32 on the left and right and 16 on the top and bottom. The margin
    // two lines below adds another b/2 above the label.
    textView.setPadding(b, b / 2, b, b / 2);
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    textParams.setMargins(0, b / 2, 0, 0);

    // A GradientDrawable with corner radius 100 and the fill 0x1BFFFFFF is handed to x.a together
    // with the label.
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setCornerRadius(100f);
    gradientDrawable.setColor(0x1BFFFFFF);
    x.a(textView, gradientDrawable);

    // The addView order sets the top-to-bottom order in the vertical column: icon, then title,
    // then label.
    if (iconView != null) {
      linearLayout.addView(iconView, layoutParams);
    }

    if (titleComponent != null) {
      linearLayout.addView(titleComponent, titleParams);
      if (textView != null) {
        linearLayout.addView(textView, textParams);
      }
    } else {
      linearLayout.addView(textView, textParams);
    }

    x.a(this, 0xFF23272F);

    if (linearLayout != null) {
      // The column fills this RelativeLayout through c, and its CENTER gravity centers the three
      // children.
      addView(linearLayout, c);
    }
  }

  static void safedk_a_clinit_935497e5482ec6e05c87fb41263ab29d() {
    // Truncation example: with x.b at 1.5, a = (int) 108.0 = 108 and b = (int) 24.0 = 24.
    a = (int) (72.0f * x.b);
    b = (int) (16.0f * x.b);
    c = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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
}
