/*
 * RelativeLayout whose only addition is turning child clipping on when it is constructed.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Base of the SDK's simple content holders; it clips its children to its bounds.
 */
public class f extends RelativeLayout {
    public f(Context context) {
        super(context);
        setClipChildren(true);
    }
}
