package com.facebook.ads.internal.view.f.c;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expand animation that grows the panel and its label together.
 */
class a$a_2$2 extends Animation {

  final a.a_2 this$0;

  final int val$b;

  final int val$a;

  a$a_2$2(a.a_2 panel, int startWidth, int endWidth) {

    this.this$0 = panel;
    this.val$a = startWidth;
    this.val$b = endWidth;

  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation transformation) {

    // Linear step from the start width to the end width. For example, 40 to 88 at t = 0.5 gives
    // 64.
    int width = (int) (((float) val$a) + ((val$b - val$a) * interpolatedTime));
    this.this$0.getLayoutParams().width = width;
    this$0.requestLayout();
    // The label's width equals the growth so far, from 0 up to the added width.
    a.a_2.access$7400(this$0).getLayoutParams().width = width - this.val$a;
    a.a_2.access$7400(this$0).requestLayout();
  }

  @Override
  public boolean willChangeBounds() {

    return true;

  }

}
