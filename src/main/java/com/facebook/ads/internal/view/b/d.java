/*
 * Each load runs on a shared pool of two threads. The whole response is read into memory and
 * decoded, with a bounds pass first when a target size is set, and the result is posted to the
 * main thread, which sets it on the view and tells the listener. Size and listener are read only
 * when the tasks run, so set them before calling a(String).
 */
package com.facebook.ads.internal.view.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.facebook.ads.internal.q.a.x;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from a URL into an image view: fetched and decoded off the main thread, set on
 * the main thread. By default the image is decoded down to about the display's size; a(w, h) asks
 * for about w by h pixels and a() for the full size.
 */
public class d {
    private static final ExecutorService loader = Executors.newFixedThreadPool(2);
    private final ImageView imageView;
    private int width = x.a.widthPixels;
    private int height = x.a.heightPixels;
    private e listener;

    public d(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * -1 fails the size check in load, so there is no bounds pass and no sampling.
     */
    public d a() {
        width = -1;
        height = -1;
        return this;
    }

    public d a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public d a(e listener) {
        this.listener = listener;
        return this;
    }

    public void a(final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the view keeps whatever it showed before.
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                        if (listener != null) {
                            listener.a(bitmap != null);
                        }
                    }
                });
            }
        });
    }

    private Bitmap load(String url) {
        try {
            byte[] bytes;
            // The bytes are buffered because they are decoded twice, once for bounds and once for
            // pixels, and a stream can only be read once.
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int count; (count = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, count);
                }
                bytes = buffer.toByteArray();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                // Halves the size while both sides stay at least as large as asked.
                int sample = 1;
                // For example, a 2000x1500 image asked at 480x360: 1000x750 still fits, so 2;
                // 500x375 still fits, so 4; 250x187 is too small, so 4 stays and the image decodes
                // to 500x375.
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
                // Fresh options turn the bounds-only flag off for the real decode.
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
