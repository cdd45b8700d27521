/*
 * Shared test helpers. images pre-queues a fixed number of identical PNG responses on a loopback
 * server. loaded blocks until one request arrives, then pumps the main looper until a condition
 * holds. tap sends a down and an up event. Drawn lays a view out and records its canvas calls as
 * lists, so tests can compare them with List.of(...) and look up entries with has.
 */
package com.facebook.ads.internal.view.b;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.robolectric.Shadows;

/** Test help: images served by a local server, bounded waits, what views draw. */
public final class Served {
    private Served() {
    }

    /** Starts a server on 127.0.0.1 that serves a square PNG of one colour, count times. */
    public static MockWebServer images(int color, int size, int count) throws Exception {
        // The PNG is encoded once, and the same bytes are queued count times, one response per
        // expected fetch.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer server = new MockWebServer();
        for (int n = 0; n < count; n++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    /** Waits for the server's next request, then idles the main looper until the condition holds. */
    public static void loaded(MockWebServer server, Callable<Boolean> done) throws Exception {
        // takeRequest returns null when no request arrives within 10 s, which fails with "no
        // request". Each call consumes one recorded request, so a test that loads twice must call
        // this twice.
        assertNotNull("no request", server.takeRequest(10, TimeUnit.SECONDS));
        // Runs up to 500 rounds of idle followed by a 10 ms sleep, about 5 s of real time, before
        // failing. The condition is checked after idle, so callbacks that background threads
        // posted to the main looper have already run.
        for (int n = 0; n < 500; n++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("not loaded");
    }

    /** A press and release at (1, 1) of the view. */
    public static void tap(View view) {
        // Both events share one timestamp and the point (1, 1) in the view's own coordinates, so
        // the tap lands inside any view at least 2 px wide and tall.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Lays a view out and notes what it draws: [shape, colour, bounds(, radius)], [text or bitmap, it],
     * [roundClip or clip, bounds]. Legacy graphics draw text only within the bitmap, and drop its colour.
     */
    public static final class Drawn extends Canvas {
        /**
         * Entries are kept in draw order. Each entry is an immutable List, so equals compares it
         * element by element, including the boxed Integer colour and Float radius.
         */
        public final List<List<Object>> calls = new ArrayList<>();
        public Bitmap bitmap; // the last drawn

        /**
         * Measures with EXACTLY | width, which equals makeMeasureSpec(width, EXACTLY) while the
         * size fits in the spec's size bits. Drawing happens inside the constructor, so calls is
         * complete as soon as construction returns.
         */
        public Drawn(View view, int width, int height) {
            super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            view.measure(View.MeasureSpec.EXACTLY | width, View.MeasureSpec.EXACTLY | height);
            view.layout(0, 0, width, height);
            view.draw(this);
        }

        /**
         * The arguments are packed with List.of, so an entry matches only when every element is
         * equal, number types included. A null argument throws NullPointerException.
         */
        public boolean has(Object... call) {
            return calls.contains(List.of(call));
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            // Records only the paint colour, a copy of the rect and rx; ry is dropped. None of
            // these overrides call super, so the recorded shapes never reach the backing bitmap.
            calls.add(List.of("roundRect", paint.getColor(), new RectF(rect), rx));
        }

        @Override
        public void drawRect(Rect rect, Paint paint) {
            // The Rect is converted to a RectF so that "rect" and "roundRect" bounds compare as
            // the same type. Only this Rect overload is overridden.
            calls.add(List.of("rect", paint.getColor(), new RectF(rect)));
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            // Keeps only the characters from start to end; the position and the paint are dropped.
            calls.add(List.of("text", text.subSequence(start, end).toString()));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // Assigning to the field makes bitmap the last bitmap drawn, which tests read pixels
            // from after drawing.
            calls.add(List.of("bitmap", this.bitmap = bitmap));
        }

        @Override
        public boolean clipPath(Path path) {
            // isRect(null) separates rectangular paths ("clip") from all other paths
            // ("roundClip"). List.add returns true, so every clip reports success, and no clip is
            // applied because super is never called.
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            return calls.add(List.of(path.isRect(null) ? "clip" : "roundClip", bounds));
        }
    }
}
