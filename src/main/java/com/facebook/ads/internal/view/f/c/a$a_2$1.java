package com.facebook.ads.internal.view.f.c;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.q.c.g;

/**
 * Touch handler: the first tap expands the panel, and a tap while expanded opens the click URL.
 */
class a$a_2$1 implements View.OnTouchListener {

  final a.a_2 this$0;

  a$a_2$1(a.a_2 panel) {

    this.this$0 = panel;

  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {

    boolean result = false;

    int action = event.getAction();

    // 0 is ACTION_DOWN. Only the down event is consumed, and every other action returns false.
    if (action == 0) {

      result = true;

      // A tap on the expanded label opens the link; otherwise the label expands first.
      if (a.a_2.access$6900(this$0)) {

        // The link is opened only for a non-empty URL, with clickData passed alongside it.
        if (!TextUtils.isEmpty(a.a_2.access$7100(this$0))) {
          g.a(new g(), this$0.getContext(), Uri.parse(a.a_2.access$7100(this$0)), a.a_2.access$7200(this$0));
        }

      } else {

        a.a_2.access$7300(this$0);

      }

    }

    return result;

  }

}
