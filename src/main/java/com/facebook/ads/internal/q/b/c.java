/*
 * Decodes a built-in image from the resource beside this class that is named after the enum
 * constant. An IOException, which here only closing the stream can raise, gives null.
 */
package com.facebook.ads.internal.q.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the built-in images.
 */
public class c {
    public static Bitmap a(b image) {
        try (InputStream in = c.class.getResourceAsStream(image.name() + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
