package com.facebook.ads.internal.view.f.c;

import android.view.animation.Animation;

/**
 * Clears the expanded flag when the collapse ends.
 */
class a$a_2$5 implements Animation.AnimationListener {

  final a.a_2 this$0;

  a$a_2$5(a.a_2 panel) {

    this.this$0 = panel;

  }

  @Override
  public void onAnimationEnd(Animation animation) {

    // Cleared only at the end, so a tap during the collapse still opens the link.
    a.a_2.access$7000(this.this$0, false);

  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

}
