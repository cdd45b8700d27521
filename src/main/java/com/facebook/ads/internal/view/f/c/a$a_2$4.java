package com.facebook.ads.internal.view.f.c;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapse animation that shrinks the panel and its label together.
 */
class a$a_2$4 extends Animation {

  final a.a_2 this$0;

  final int val$b;

  final int val$a;

  a$a_2$4(a.a_2 panel, int startWidth, int endWidth) {

    this.this$0 = panel;
    this.val$a = startWidth;
    this.val$b = endWidth;

  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation transformation) {

    // Linear step from the current width down to the end width.
    int width = (int) (((float) this.val$a) + ((this.val$b - this.val$a) * interpolatedTime));
    this.this$0.getLayoutParams().width = width;
    this.this$0.requestLayout();
    // The label shrinks from the added width back to 0.
    a.a_2.access$7400(this$0).getLayoutParams().width = width - this.val$b;
    a.a_2.access$7400(this$0).requestLayout();

  }

  @Override
  public boolean willChangeBounds() {

    return true;

  }

}
