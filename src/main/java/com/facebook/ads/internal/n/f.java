/*
 * Converts the image's dp size to pixels using the display density; for example, 40 by 20 dp at
 * density 2 requests 80 by 40 pixels.
 */
package com.facebook.ads.internal.n;

import android.widget.ImageView;

import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.b.d;

/**
 * Loads a native ad's images.
 */
public class f {
    public static void a(h image, ImageView imageView) {
        new d(imageView).a((int) (image.b() * x.b), (int) (image.c() * x.b)).a(image.a());
    }
}
