package com.facebook.ads.internal.view.f.c;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Schedules an automatic collapse after the expansion finishes.
 */
class a$a_2$3 implements Animation.AnimationListener {

  final a.a_2 this$0;

  a$a_2$3(a.a_2 panel) {

    this.this$0 = panel;

  }

  @Override
  public void onAnimationEnd(Animation animation) {

    // Waits 3000 ms after the expansion ends before attempting to collapse.
    new Handler().postDelayed(new a$a_2$3$1(this), 3000);

  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

}
