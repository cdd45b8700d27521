/*
 * An ImageView that scales its image to fit entirely inside its bounds and adjusts those bounds to
 * the image's aspect ratio.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ad image that keeps its aspect ratio: its height follows its width.
 */
public class s extends ImageView {
    public s(Context context) {
        super(context);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
