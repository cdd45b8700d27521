package com.facebook.ads.internal.view.f.c;

/**
 * Delayed collapse step.
 */
class a$a_2$3$1 implements Runnable {

  final a$a_2$3 this$1;

  a$a_2$3$1(a$a_2$3 expandListener) {

    this.this$1 = expandListener;

  }

  @Override
  public void run() {

    // Skips the collapse if the panel is no longer expanded.
    if (a.a_2.access$6900(this.this$1.this$0)) {

      a.a_2.access$7500(this.this$1.this$0);

    }

  }

}
