/*
 * Draws a thin horizontal progress bar that follows a video player's playback on a 0 to 10000
 * scale. setVideoView registers four handlers on the player's event bus. Started and progress
 * events animate the bar toward the current position, a pause cancels the running animation, and
 * completion snaps the bar back to zero; clearVideoView removes the handlers again. The handlers
 * share three pieces of state: the current animator, the last position animated to, and the
 * attached player. Most methods come in pairs: a wrapper that logs, returns early when DexBridge
 * reports the SDK disabled, and otherwise brackets a safedk_ body with StartTimeStats
 * measurements.
 */
package com.facebook.ads.internal.view.f.c;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.f.a_2;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.video.overlay.PlayerAttachable {
  /**
   * Default bar height in pixels, used by the one-argument constructor. It is set in the static
   * initializer only when the SDK is enabled, and stays 0 otherwise.
   */
  private static int a = 0;
  /**
   * The animator currently driving the bar's progress, or null when none is running. The animation
   * bodies replace it, and the cancel body cancels, detaches and clears it.
   */
  private ObjectAnimator b;
  @Nullable
  private a_2 e;
  /**
   * Runs on each progress event. It reads the duration and position from the attached player and
   * animates toward that position. The null check skips the work once clearVideoView has detached
   * the player.
   */
  private com.facebook.ads.internal.j.f f = new com.facebook.ads.internal.view.f.b.o() {
    @Override
    public void a(com.facebook.ads.internal.view.f.b.n progressEvent) {
      if (o.getPlayer(o.this) != null) {
        o.animateProgress(o.this, o.getPlayer(o.this).getDuration(), o.getPlayer(o.this).getCurrentPositionInMillis());
      }
    }
  };
  /**
   * Runs on a pause event and stops the bar at whatever value the running animation has reached.
   */
  private com.facebook.ads.internal.j.f g = new com.facebook.ads.internal.view.f.b.i() {
    @Override
    public void a(com.facebook.ads.internal.view.f.b.h pausedEvent) {
      o.cancelAnimation(o.this);
    }
  };
  /**
   * Runs on a started event and restarts the animation from the player's current position, like
   * the progress handler.
   */
  private com.facebook.ads.internal.j.f h = new com.facebook.ads.internal.view.f.b.k() {
    @Override
    public void a(com.facebook.ads.internal.view.f.b.j startedEvent) {
      if (o.getPlayer(o.this) != null) {
        o.animateProgress(o.this, o.getPlayer(o.this).getDuration(), o.getPlayer(o.this).getCurrentPositionInMillis());
      }
    }
  };
  /**
   * Runs on a completion event and resets the bar to zero, but only while a player is attached.
   */
  private com.facebook.ads.internal.j.f i = new com.facebook.ads.internal.view.f.b.c() {
    @Override
    public void a(com.facebook.ads.internal.view.f.b.b completeEvent) {
      if (o.getPlayer(o.this) != null) {
        o.resetProgress(o.this);
      }
    }
  };

  /**
   * Last playback position in milliseconds that an animation was started for. It starts at -1 so
   * that a first event at position 0 still passes the strictly-greater check and animates.
   */
  private AtomicInteger c = new AtomicInteger(-1);
  private ProgressBar d;

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;-><clinit>()V");
      safedk_o_clinit_eef9bbd362145c0eda939c06fa2b0456();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;-><clinit>()V");
    }
  }

  /**
   * Chains through the private two-argument constructor, which calls startMeasureIfSDKEnabled
   * after construction. The stopMeasure here closes that measurement.
   */
  public o(Context context) {
    this(context, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;-><init>(Landroid/content/Context;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;-><init>(Landroid/content/Context;)V");
  }

  public o(Context context, int height, int progressColor) {
    this(context, height, progressColor, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;-><init>(Landroid/content/Context;II)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;-><init>(Landroid/content/Context;II)V");
  }

  /**
   * Does the real construction that the other constructors reach. When the SDK is disabled it
   * returns before creating the bar, so the progress bar field stays null and nothing is added to
   * the layout.
   */
  private o(Context context, int height, int progressColor, StartTimeStats stats) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;-><init>(Landroid/content/Context;II)V");
    // Without the SDK enabled the layout stays empty
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/o;-><init>(Landroid/content/Context;II)V")) {
      return;
    }
    // Uses the platform's horizontal style so the bar is drawn as a flat strip rather than a
    // spinner.
    this.d = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    // The height is in pixels.
    this.d.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
    setProgressBarColor(progressColor);
    // A maximum of 10000 matches the scale the animation body computes. One unit is a hundredth of
    // a percent of the video's duration.
    this.d.setMax(10000);
    if (this.d != null) {
      addView(this.d);
    }

  }

  /**
   * Uses the default height from the static field and a fixed default color.
   */
  private o(Context context, StartTimeStats stats) {
    this(context, a, -12549889);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;-><init>(Landroid/content/Context;)V");
    DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/o;-><init>(Landroid/content/Context;)V");
  }

  /**
   * Returns the attached player through its body. When the SDK is disabled it returns the object
   * DexBridge generates instead.
   */
  static a_2 getPlayer(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/c/o;)Lcom/facebook/ads/internal/view/f/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (a_2) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/a;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/c/o;)Lcom/facebook/ads/internal/view/f/a;");
    a_2 player = safedk_o_a_020ec29891b7b8549d4dd88b56b7bd6a(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/c/o;)Lcom/facebook/ads/internal/view/f/a;");
    return player;
  }

  private void a(int duration, int currentPositionInMillis) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->a(II)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->a(II)V");
    safedk_o_a_92d6fb984f5b2e0ee5556f30f4787130(duration, currentPositionInMillis);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->a(II)V");
  }

  /**
   * Static entry point the event handlers call to start an animation on the given view.
   */
  static void animateProgress(o view, int duration, int currentPositionInMillis) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/c/o;II)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/c/o;II)V");
    safedk_o_a_92d052e2419ed0d1525b91fd83c4b3e0(view, duration, currentPositionInMillis);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/c/o;II)V");
  }

  /**
   * Cancels the current animation through the measured wrapper. It is called before every new
   * animation, so that at most one animator drives the bar at a time.
   */
  private void b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->b()V");
    safedk_o_b_e7d3e984aa29a40157f9e1d695c98202();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->b()V");
  }

  static void cancelAnimation(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->b(Lcom/facebook/ads/internal/view/f/c/o;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->b(Lcom/facebook/ads/internal/view/f/c/o;)V");
    safedk_o_b_4731814ebea02aced522e255ec15bc4f(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->b(Lcom/facebook/ads/internal/view/f/c/o;)V");
  }

  private void c() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->c()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->c()V");
    safedk_o_c_0286f82962a4b0d9390d99888a566d75();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->c()V");
  }

  /**
   * Static entry point the completion handler calls to reset the given view's bar to zero.
   */
  static void resetProgress(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->c(Lcom/facebook/ads/internal/view/f/c/o;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->c(Lcom/facebook/ads/internal/view/f/c/o;)V");
    safedk_o_c_914c0f05a0de44629d71e478a304f461(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->c(Lcom/facebook/ads/internal/view/f/c/o;)V");
  }

  static a_2 safedk_o_a_020ec29891b7b8549d4dd88b56b7bd6a(o view) {
    return view.e;
  }

  static void safedk_o_a_92d052e2419ed0d1525b91fd83c4b3e0(o view, int duration, int currentPositionInMillis) {
    view.a(duration, currentPositionInMillis);
  }

  /**
   * Cancels any running animation first. It then starts a new one only when the position has moved
   * past the last animated position and is still before the end. When neither holds, the bar stays
   * wherever the cancel left it.
   */
  private void safedk_o_a_92d6fb984f5b2e0ee5556f30f4787130(int duration, int currentPositionInMillis) {
    b();
    // Progress runs from 0 to 10000; animate towards the position up to 250 ms ahead
    if (this.c.get() < currentPositionInMillis && duration > currentPositionInMillis) {
      // Example: duration 10000 ms and position 2000 ms give (2000 * 10000) / 10000 = 2000, which
      // is 20 percent.
      int progress = (currentPositionInMillis * 10000) / duration;
      // The target is the position 250 ms ahead, capped at the duration. With 10000 and 2000 the
      // target is 2250. With 10000 and 9900 the cap gives 10000.
      int nextSeconfProgress = (Math.min(currentPositionInMillis + 250, duration) * 10000) / duration;
      this.b = ObjectAnimator.ofInt(this.d, "progress", new int[]{progress, nextSeconfProgress});
      // The animation runs for 250 ms, or for the time left when that is shorter. At position 9900
      // of 10000 it runs for 100 ms, so the bar reaches the end exactly at completion.
      this.b.setDuration(Math.min(250, duration - currentPositionInMillis));
      this.b.setInterpolator(new LinearInterpolator());
      this.b.start();
      // Recorded only when an animation starts. A repeated or earlier position on the next event
      // is therefore skipped.
      this.c.set(currentPositionInMillis);
    }
  }

  static void safedk_o_b_4731814ebea02aced522e255ec15bc4f(o view) {
    view.b();
  }

  /**
   * The null check makes repeated calls harmless. After one call the animator is null, so later
   * calls do nothing.
   */
  private void safedk_o_b_e7d3e984aa29a40157f9e1d695c98202() {
    if (this.b != null) {
      this.b.cancel();
      // Detaching the target keeps the cancelled animator from holding a reference to the progress
      // bar.
      this.b.setTarget(null);
      this.b = null;
      this.d.clearAnimation();
    }
  }

  /**
   * Snaps the bar to zero without a visible sweep.
   */
  private void safedk_o_c_0286f82962a4b0d9390d99888a566d75() {
    b();
    // An animation from 0 to 0 with zero duration sets the progress immediately and becomes the
    // current animator, so a later cancel still finds it.
    this.b = ObjectAnimator.ofInt(this.d, "progress", new int[]{0, 0});
    this.b.setDuration(0);
    this.b.setInterpolator(new LinearInterpolator());
    this.b.start();
    // Sets the last position to 0 rather than -1, so a following event at position 0 does not
    // animate; only a later position does.
    this.c.set(0);
  }

  static void safedk_o_c_914c0f05a0de44629d71e478a304f461(o view) {
    view.c();
  }

  /**
   * Computes the default height as six times the value of x.b.
   */
  static void safedk_o_clinit_eef9bbd362145c0eda939c06fa2b0456() {
    a = (int) (6.0f * x.b);
  }

  /**
   * Releases the view by cancelling any animation and dropping both the progress bar and the
   * player. It does not unregister the event handlers, which is left to clearVideoView.
   */
  public void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->a()V");
    safedk_o_a_188e6b5f0509942dde7e721dbaff0f95();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->a()V");
  }

  @Override
  public void setVideoView(a_2 controller) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/a;)V");
    safedk_o_a_9c38dabb122db2261385c4a6b37813ec(controller);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->a(Lcom/facebook/ads/internal/view/f/a;)V");
  }

  @Override
  public void clearVideoView(a_2 controller) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->b(Lcom/facebook/ads/internal/view/f/a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->b(Lcom/facebook/ads/internal/view/f/a;)V");
    safedk_o_b_0e4296ce79a6def4b0057effbf46a53c(controller);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->b(Lcom/facebook/ads/internal/view/f/a;)V");
  }

  /**
   * When the SDK is disabled the view measures as 0 by 0, so it takes no space in its parent.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Collapse the view when the SDK is disabled
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * After this body runs the view holds neither the bar nor the player, so it is meant to be the
   * last call on the view.
   */
  public void safedk_o_a_188e6b5f0509942dde7e721dbaff0f95() {
    b();
    this.d = null;
    this.e = null;
  }

  /**
   * The player is stored before registration, so handlers fired from then on can read it through
   * getPlayer.
   */
  public void safedk_o_a_9c38dabb122db2261385c4a6b37813ec(a_2 controller) {
    this.e = controller;
    // All four handlers are registered together. clearVideoView must get the same controller so
    // that the same four are removed.
    controller.getEventBus().a(this.g, this.h, this.f, this.i);
  }

  public void safedk_o_b_0e4296ce79a6def4b0057effbf46a53c(a_2 controller) {
    // This removes the same set registered in setVideoView, in a different order.
    controller.getEventBus().b(this.f, this.h, this.g, this.i);
    // Clearing the player makes the progress, started and completion handlers skip their work if
    // they still run.
    this.e = null;
  }

  /**
   * Replaces the bar's drawable with a three-layer stack. The ids let ProgressBar find each layer.
   */
  public void safedk_o_setProgressBarColor_725a884fa7fa020ee342819a78613cdb(int color) {
    ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
    ColorDrawable secondaryProgress = new ColorDrawable(Color.TRANSPARENT);
    // Width scale 1.0 with START gravity lets the progress level clip the color from the leading
    // edge. At progress 5000 of 10000, half the width is filled. A height scale of -1 leaves the
    // height unscaled.
    ScaleDrawable progressDrawable = new ScaleDrawable(new ColorDrawable(color), Gravity.START, 1.0f, -1.0f);
    // The background and secondary layers are transparent, so only the filled portion in the given
    // color is visible.
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, secondaryProgress, progressDrawable});
    layerDrawable.setId(0, android.R.id.background);
    layerDrawable.setId(1, android.R.id.secondaryProgress);
    layerDrawable.setId(2, android.R.id.progress);
    this.d.setProgressDrawable(layerDrawable);
  }

  /**
   * Can be called again after construction to recolor the bar, because each call builds a fresh
   * layer stack.
   */
  public void setProgressBarColor(int color) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/o;->setProgressBarColor(I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/o;->setProgressBarColor(I)V");
    safedk_o_setProgressBarColor_725a884fa7fa020ee342819a78613cdb(color);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/o;->setProgressBarColor(I)V");
  }
}
