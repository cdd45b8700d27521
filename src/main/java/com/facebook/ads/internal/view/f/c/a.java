/*
 * Builds a small rounded, dark, semi-transparent "AdChoices" badge that sits over video content:
 * an icon with a text label that slides open when touched. The outer view only creates and hosts
 * an a_2 panel. The panel's constructor draws the background, then a() attaches the touch
 * listener, b() adds the icon and c() adds a zero-width label. A first touch runs the expand
 * animation; three seconds after it ends a delayed task runs the collapse animation, and a touch
 * while expanded passes the click URL and data to g.a instead. The expanded flag is the state
 * these pieces share, and each entry point first checks DexBridge.isSDKEnabled and times its body
 * with StartTimeStats.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.q.c.g;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Overlay view whose only work is to host one a_2 panel and to take no space when SafeDK has the
 * SDK disabled.
 */
public class a extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView {

  /**
   * Stays null if the SDK was disabled when the constructor ran, so the overlay then has no
   * children.
   */
  private a_2 panel;

  /**
   * cornerRadii must hold at least four dp values, one per corner, or the panel constructor throws
   * ArrayIndexOutOfBoundsException when it builds the background.
   */
  public a(Context context, String clickUrl, String clickData, float[] cornerRadii) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");
    // The stats instance is fetched before the gate, so the stopMeasure call at the end runs
    // whether or not measuring was started.
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");

    // The panel is only built while SafeDK lets this SDK run.
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V")) {
      // The label text is fixed here, and clickData moves to the last argument because the panel
      // constructor orders its parameters differently.
      panel = new a_2(context, "AdChoices", clickUrl, cornerRadii, clickData);
      if (panel != null) {
        addView(panel);
      }
    }

    // Runs on both paths, pairing with startMeasureIfSDKEnabled above.
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");
  }

  /**
   * When the SDK is disabled it reports a 0 by 0 size and returns before super, so children are
   * not measured at all.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Badge panel: a RelativeLayout holding the icon and the label, whose width is animated to show
   * or hide the label text.
   */
  public static class a_2 extends RelativeLayout {

    /**
     * Icon view, 16dp square, pinned to the left edge.
     */
    private ImageView e;
    private String clickUrl;
    /**
     * Used to turn each dp value in this class into pixels by multiplying by density.
     */
    private DisplayMetrics d;
    /**
     * Set to true as soon as expansion starts and back to false only when the collapse animation
     * ends, so it is also true while either animation is running.
     */
    private boolean expanded = false;
    /**
     * Text shown in the label, also measured to work out how far the panel grows.
     */
    private String label;
    private String clickData;
    /**
     * Label view whose layout width goes from 0 to the text width and back during the animations.
     */
    private TextView f;

    /**
     * All setup is skipped when the SDK is disabled, leaving fields null and the panel empty.
     */
    public a_2(Context context, String label, String clickUrl, float[] cornerRadii, String clickData) {
      super(context);
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");
      StartTimeStats instance = StartTimeStats.getInstance();
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");

      if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V")) {
        this.label = label;
        this.clickUrl = clickUrl;
        this.clickData = clickData;
        this.d = context.getResources().getDisplayMetrics();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLACK);
        drawable.setAlpha(178);
        // GradientDrawable takes eight values, an x and y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left, so each dp radius is scaled and used
        // twice. For example, cornerRadii[0] = 5 at density 2 gives a 10px top-left corner.
        drawable.setCornerRadii(new float[]{cornerRadii[0] * this.d.density, cornerRadii[0] * this.d.density, cornerRadii[1] * this.d.density, cornerRadii[1] * this.d.density, cornerRadii[2] * this.d.density, cornerRadii[2] * this.d.density, cornerRadii[3] * this.d.density, cornerRadii[3] * this.d.density});
        x.a(this, drawable);
        // c() must run after d is set, and the label's 20dp left margin equals the icon's 4dp
        // margin plus its 16dp width, so the text starts right where the icon ends.
        a();
        b();
        c();
        // At density 2 these minimums are 40px wide and 36px tall.
        setMinimumWidth(Math.round(this.d.density * 20.0f));
        setMinimumHeight(Math.round(this.d.density * 18.0f));
      }

      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");
    }

    /**
     * Each private and static wrapper below has the same shape: log, return early or return a
     * default when the SDK is disabled, otherwise time the matching safedk_ body.
     */
    private void a() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->a()V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->a()V");
      safedk_a$a_a_e5f5b1dee2c4d928101ce29c72d76255();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->a()V");
    }

    private void safedk_a$a_a_e5f5b1dee2c4d928101ce29c72d76255() {
      setOnTouchListener(new TapListener(this));
    }

    /**
     * Adds the icon view.
     */
    private void b() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->b()V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->b()V");
      safedk_a$a_b_24d059fa9c159f0af02b7cfcc373fbdc();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->b()V");
    }

    /**
     * Adds the label view.
     */
    private void c() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->c()V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->c()V");
      safedk_a$a_c_7753cb7dec627ab6d404013b31dc10a8();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->c()V");
    }

    /**
     * Starts the expand animation.
     */
    private void d() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->d()V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->d()V");
      safedk_a$a_d_784ff9fa8dd414eff94d9272de3384f0();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->d()V");
    }

    /**
     * Starts the collapse animation.
     */
    private void e() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->e()V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->e()V");
      safedk_a$a_e_5566b131b965bc29a199d0edbd4fd608();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->e()V");
    }

    /**
     * Used by the touch handler and the delayed collapse, and returns false when the SDK is
     * disabled, so a disabled SDK makes every tap take the expand branch.
     */
    static boolean isExpanded(a_2 panel) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->a(Lcom/facebook/ads/internal/view/f/c/a$a;)Z");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return false;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->a(Lcom/facebook/ads/internal/view/f/c/a$a;)Z");
      boolean expanded = safedk_a$a_a_48a02a2e6b80c9677a4606c2b8213ee0(panel);
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->a(Lcom/facebook/ads/internal/view/f/c/a$a;)Z");
      return expanded;
    }

    /**
     * Returns the value it was given, or false when the SDK is disabled, without storing it in
     * that case.
     */
    static boolean setExpanded(a_2 panel, boolean expanded) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->a(Lcom/facebook/ads/internal/view/f/c/a$a;Z)Z");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return false;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->a(Lcom/facebook/ads/internal/view/f/c/a$a;Z)Z");
      boolean result = safedk_a$a_a_19719728a387cc9f9902159175ceaa37(panel, expanded);
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->a(Lcom/facebook/ads/internal/view/f/c/a$a;Z)Z");
      return result;
    }

    /**
     * When the SDK is disabled the value comes from DexBridge.generateEmptyObject instead of the
     * stored URL.
     */
    static String getClickUrl(a_2 panel) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->b(Lcom/facebook/ads/internal/view/f/c/a$a;)Ljava/lang/String;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->b(Lcom/facebook/ads/internal/view/f/c/a$a;)Ljava/lang/String;");
      String clickUrl = safedk_a$a_b_f3536bda7f4211214ba9c23c14013ab1(panel);
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->b(Lcom/facebook/ads/internal/view/f/c/a$a;)Ljava/lang/String;");
      return clickUrl;
    }

    /**
     * Same fallback as getClickUrl, applied to the click data.
     */
    static String getClickData(a_2 panel) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->c(Lcom/facebook/ads/internal/view/f/c/a$a;)Ljava/lang/String;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->c(Lcom/facebook/ads/internal/view/f/c/a$a;)Ljava/lang/String;");
      String clickData = safedk_a$a_c_f6dc33a976d21e5d831a0163ed655a9e(panel);
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->c(Lcom/facebook/ads/internal/view/f/c/a$a;)Ljava/lang/String;");
      return clickData;
    }

    /**
     * Static entry used by the touch handler to start expansion.
     */
    static void expand(a_2 panel) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->d(Lcom/facebook/ads/internal/view/f/c/a$a;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->d(Lcom/facebook/ads/internal/view/f/c/a$a;)V");
      safedk_a$a_d_803f580d1c1f044c7bed968198f7645a(panel);
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->d(Lcom/facebook/ads/internal/view/f/c/a$a;)V");
    }

    /**
     * When the SDK is disabled it returns a new TextView built on the SafeDK application context,
     * not the panel's label.
     */
    static TextView getLabel(a_2 panel) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->e(Lcom/facebook/ads/internal/view/f/c/a$a;)Landroid/widget/TextView;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return new TextView(SafeDK.getInstance().getApplicationContext());
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->e(Lcom/facebook/ads/internal/view/f/c/a$a;)Landroid/widget/TextView;");
      TextView textView = safedk_a$a_e_28dfedb9f164607259af77e7af55536b(panel);
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->e(Lcom/facebook/ads/internal/view/f/c/a$a;)Landroid/widget/TextView;");
      return textView;
    }

    /**
     * Static entry used by the delayed task to start collapsing.
     */
    static void collapse(a_2 panel) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/a$a;->f(Lcom/facebook/ads/internal/view/f/c/a$a;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/a$a;->f(Lcom/facebook/ads/internal/view/f/c/a$a;)V");
      safedk_a$a_f_36028d250b3682feca1d343f21548b3a(panel);
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/a$a;->f(Lcom/facebook/ads/internal/view/f/c/a$a;)V");
    }

    /**
     * Plain field write, returning the value written.
     */
    static boolean safedk_a$a_a_19719728a387cc9f9902159175ceaa37(a_2 panel, boolean expanded) {
      panel.expanded = expanded;
      return expanded;
    }

    static boolean safedk_a$a_a_48a02a2e6b80c9677a4606c2b8213ee0(a_2 panel) {
      return panel.expanded;
    }

    static String safedk_a$a_b_f3536bda7f4211214ba9c23c14013ab1(a_2 panel) {
      return panel.clickUrl;
    }

    static String safedk_a$a_c_f6dc33a976d21e5d831a0163ed655a9e(a_2 panel) {
      return panel.clickData;
    }

    static void safedk_a$a_d_803f580d1c1f044c7bed968198f7645a(a_2 panel) {
      panel.d();
    }

    static TextView safedk_a$a_e_28dfedb9f164607259af77e7af55536b(a_2 panel) {
      return panel.f;
    }

    static void safedk_a$a_f_36028d250b3682feca1d343f21548b3a(a_2 panel) {
      panel.e();
    }

    /**
     * The icon is 16dp square, left aligned and vertically centred, with a 4dp left margin and 2dp
     * on the other sides.
     */
    private void safedk_a$a_b_24d059fa9c159f0af02b7cfcc373fbdc() {
      this.e = new ImageView(getContext());
      this.e.setImageBitmap(com.facebook.ads.internal.q.b.c.a(com.facebook.ads.internal.q.b.b.e));
      if (this.e != null) {
        addView(this.e);
      }
      LayoutParams layoutParams = new LayoutParams(Math.round(this.d.density * 16.0f), Math.round(this.d.density * 16.0f));
      layoutParams.addRule(ALIGN_PARENT_LEFT);
      layoutParams.addRule(CENTER_VERTICAL, TRUE);
      layoutParams.setMargins(Math.round(this.d.density * 4.0f), Math.round(this.d.density * 2.0f), Math.round(this.d.density * 2.0f), Math.round(this.d.density * 2.0f));
      this.e.setLayoutParams(layoutParams);
    }

    /**
     * The label begins 0px wide, so only the icon shows until an expansion widens it.
     */
    private void safedk_a$a_c_7753cb7dec627ab6d404013b31dc10a8() {
      this.f = new TextView(getContext());
      if (this.f != null) {
        addView(this.f);
      }
      LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      layoutParams.width = 0;
      layoutParams.leftMargin = (int) (20.0f * this.d.density);
      layoutParams.addRule(ALIGN_PARENT_LEFT);
      layoutParams.addRule(CENTER_VERTICAL, TRUE);
      this.f.setLayoutParams(layoutParams);
      this.f.setSingleLine();
      this.f.setText(this.label);
      // setTextSize(float) uses scaled pixels, so this is 10sp, and getTextSize later returns the
      // pixel size used for measuring.
      this.f.setTextSize(10.0f);
      this.f.setTextColor(-4341303);
    }

    /**
     * The growth is the label's measured text width at its pixel text size plus 4dp. For example,
     * text measuring 50px at density 2 gives round 58, so a 40px-wide panel animates from 40 to
     * 98.
     */
    private void safedk_a$a_d_784ff9fa8dd414eff94d9272de3384f0() {
      Paint paint = new Paint();
      paint.setTextSize(this.f.getTextSize());
      int round = Math.round(paint.measureText(this.label) + (this.d.density * 4.0f));
      int width = getWidth();
      // The flag is set before the animation starts, so a tap during expansion already takes the
      // expanded branch of the touch handler.
      this.expanded = true;
      Animation expandAnimation = new ExpandAnimation(this, width, width + round);
      expandAnimation.setAnimationListener(new ExpandEndListener(this));
      expandAnimation.setDuration(300);
      // Fill-after keeps the final frame, and the widths are also written into the layout params
      // on each frame, so the new size holds once the animation stops.
      expandAnimation.setFillAfter(true);
      startAnimation(expandAnimation);
    }

    /**
     * Recomputes the same delta from the current width, so with the same label and density the
     * panel goes back to its width from before expansion. For example, 98 - 58 = 40.
     */
    private void safedk_a$a_e_5566b131b965bc29a199d0edbd4fd608() {
      Paint paint = new Paint();
      paint.setTextSize(this.f.getTextSize());
      int round = Math.round(paint.measureText(this.label) + (this.d.density * 4.0f));
      int width = getWidth();
      // The expanded flag stays true until CollapseEndListener clears it.
      Animation collapseAnimation = new CollapseAnimation(this, width, width - round);
      collapseAnimation.setAnimationListener(new CollapseEndListener(this));
      collapseAnimation.setDuration(300);
      collapseAnimation.setFillAfter(true);
      startAnimation(collapseAnimation);
    }

    /**
     * Same rule as the outer view: a disabled SDK makes the panel measure as 0 by 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        setMeasuredDimension(0, 0);
        return;
      }
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Touch handler that expands the badge on the first press and, once it is expanded, passes the
     * click target on.
     */
    private static class TapListener implements View.OnTouchListener {

      final a_2 panel;

      TapListener(a_2 panel) {
        this.panel = panel;
      }

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        boolean result = false;
        // Only the down event is consumed, and every other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          result = true;
          // A tap on the expanded label opens the link; otherwise the label expands first.
          if (isExpanded(panel)) {
            // With a null or empty URL the press is still consumed but nothing else happens.
            if (!TextUtils.isEmpty(getClickUrl(panel))) {
              // getClickUrl is called again here, so the parsed URI comes from a second read of
              // the field.
              g.a(new g(), panel.getContext(), Uri.parse(getClickUrl(panel)), getClickData(panel));
            }
          } else {
            expand(panel);
          }
        }
        return result;
      }
    }

    /**
     * Animates the panel from startWidth to endWidth while the label grows to fill the added
     * width.
     */
    private static class ExpandAnimation extends Animation {

      final a_2 panel;
      final int endWidth;
      final int startWidth;

      ExpandAnimation(a_2 panel, int startWidth, int endWidth) {
        this.panel = panel;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
      }

      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear in interpolatedTime. With start 40, end 98 and a value of 0.5 the panel is 69px
        // wide.
        int width = (int) (startWidth + ((endWidth - startWidth) * interpolatedTime));
        this.panel.getLayoutParams().width = width;
        panel.requestLayout();
        // The label gets only the width added beyond the start, going from 0 to the full delta,
        // which is 29px in the 0.5 example.
        getLabel(panel).getLayoutParams().width = width - this.startWidth;
        getLabel(panel).requestLayout();
      }

      /**
       * Returning true tells the framework the animation changes the view's bounds.
       */
      @Override
      public boolean willChangeBounds() {
        return true;
      }
    }

    /**
     * When expansion ends, schedules the automatic collapse.
     */
    private static class ExpandEndListener implements Animation.AnimationListener {

      final a_2 panel;

      ExpandEndListener(a_2 panel) {
        this.panel = panel;
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The Handler binds to the looper of the thread that delivers the end callback, and the
        // collapse runs 3000ms later.
        new Handler().postDelayed(new DelayedCollapse(this), 3000);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }
    }

    /**
     * Delayed task that collapses the panel if it is still expanded.
     */
    private static class DelayedCollapse implements Runnable {

      final ExpandEndListener expandListener;

      DelayedCollapse(ExpandEndListener expandListener) {
        this.expandListener = expandListener;
      }

      @Override
      public void run() {
        // Skips the collapse if the flag is already false, so a collapse is not started twice.
        if (isExpanded(this.expandListener.panel)) {
          collapse(this.expandListener.panel);
        }
      }
    }

    /**
     * Mirror of ExpandAnimation: the panel shrinks from startWidth to endWidth while the label
     * shrinks to 0.
     */
    private static class CollapseAnimation extends Animation {

      final a_2 panel;
      final int endWidth;
      final int startWidth;

      CollapseAnimation(a_2 panel, int startWidth, int endWidth) {
        this.panel = panel;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
      }

      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // With start 98, end 40 and a value of 0.5 the panel is 69px wide.
        int width = (int) (this.startWidth + ((this.endWidth - this.startWidth) * interpolatedTime));
        this.panel.getLayoutParams().width = width;
        this.panel.requestLayout();
        // Measured from endWidth, so the label goes from the full delta to 0 (29px in the 0.5
        // example).
        getLabel(panel).getLayoutParams().width = width - this.endWidth;
        getLabel(panel).requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    }

    /**
     * Clears the expanded flag when the collapse finishes.
     */
    private static class CollapseEndListener implements Animation.AnimationListener {

      final a_2 panel;

      CollapseEndListener(a_2 panel) {
        this.panel = panel;
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The only place the flag returns to false, so after this the next press expands the badge
        // again.
        setExpanded(this.panel, false);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }
    }

  }
}
