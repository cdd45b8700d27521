/*
 * Shows a countdown box over a video and turns it into a clickable control once the countdown
 * reaches zero. The constructor builds the rounded text box with the label and the starting
 * seconds. onAttached registers playbackListener on the video view's event bus and installs the
 * click handler. Each n event recomputes the remaining seconds from the playback position, and at
 * zero it switches the text to skipText and sets skippable. The click handler reads that same
 * flag, and onDetached removes both hooks.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.j.f;
import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.video.overlay.VideoOverlayView;
import com.facebook.ads.internal.view.f.b.n;

import java.util.concurrent.atomic.AtomicBoolean;

public class i extends VideoOverlayView {

    /**
     * Text view that paints a filled rounded box with an inset outline behind its own text.
     */
    private static class a extends TextView {
        private RectF bounds;
        private Paint fillPaint;
        private Paint strokePaint;

        public a(Context context) {
            super(context);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            x.a(this, 0);
            setTextColor(Color.LTGRAY);
            // Padding is in dips cast down to whole pixels, so density 1.5 gives 13 px left and
            // right (13.5 truncated) and 7 px top and bottom.
            setPadding((int) (9.0f * metrics.density), (int) (5.0f * metrics.density), (int) (9.0f * metrics.density), (int) (metrics.density * 5.0f));
            setTextSize(18.0f);
            this.strokePaint = new Paint();
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(-10066330);
            this.strokePaint.setStrokeWidth(1.0f);
            this.strokePaint.setAntiAlias(true);
            this.fillPaint = new Paint();
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setColor(-1895825408);
            this.bounds = new RectF();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // With empty text nothing is drawn, not even the text, so the box disappears instead
            // of showing an empty frame.
            if (getText().length() != 0) {
                int w = getWidth();
                int h = getHeight();
                this.bounds.set(0.0f, 0.0f, w, h);
                canvas.drawRoundRect(this.bounds, 6.0f, 6.0f, this.fillPaint);
                // The outline rectangle is inset 2 px on every side so the 1 px stroke sits inside
                // the fill; on a 100x40 view it spans (2,2) to (98,38).
                this.bounds.set(2.0f, 2.0f, w - 2, h - 2);
                canvas.drawRoundRect(this.bounds, 6.0f, 6.0f, this.strokePaint);
                super.onDraw(canvas);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private a countdownView;
    private int countdownSeconds;
    // Updates the remaining seconds and makes the ad skippable once the countdown has run out.
    private f<n> playbackListener = new f<n>() {
        @Override
        public Class<n> a() {
            return n.class;
        }

        @Override
        public void a(n event) {
            int remaining;
            // Once skippable is set, later events are ignored, so the text stays on skipText.
            if (!i.this.skippable.get()) {
                if (i.this.getVideoView() != null) {
                    // Integer division drops partial seconds, so with countdownSeconds 5 at 3700
                    // ms, remaining is 5 - 3 = 2 and the text reads the label plus " 2".
                    remaining = i.this.countdownSeconds - (i.this.getVideoView().getCurrentPositionInMillis() / 1000);
                    if (remaining > 0) {
                        i.this.countdownView.setText(i.this.label + " " + remaining);
                        return;
                    }
                    // Reached when remaining is zero or below, for example at 5000 ms with a
                    // 5-second countdown.
                    i.this.countdownView.setText(i.this.skipText);
                    i.this.skippable.set(true);
                }
            }
        }
    };
    private String skipText;
    /**
     * Shared by the playback listener and the click handler; it starts false and is only ever set
     * to true.
     */
    private AtomicBoolean skippable;
    private String label;

    public i(Context context, int countdownSeconds, String label, String skipText){
        super(context);
        this.countdownSeconds = countdownSeconds;
        this.label = label;
        this.skipText = skipText;

        skippable = new AtomicBoolean(false);
        countdownView = new a(context);
        // Shows the full countdown before any playback event arrives, in the same format the
        // listener later uses.
        countdownView.setText(label + ' ' + countdownSeconds);
        // The box sizes to its text and padding.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (countdownView != null) {
            addView(countdownView, params);
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
        if (getVideoView() != null) {
            // If no video view exists at attach time, the listener is not registered, and the
            // countdown never advances or becomes skippable.
            getVideoView().getEventBus().a(playbackListener);
        }
        countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the countdown ends are only logged and have no other effect.
                if(!skippable.get()){
                    Log.i("SkipPlugin", "User clicked skip before the ads is allowed to skip.");
                    return;
                }
                if (getVideoView() != null) {
                    getVideoView().e();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDetached() {
        if (getVideoView() != null) {
            // Clearing the click handler stops a detached overlay from reacting to taps.
            countdownView.setOnClickListener(null);
            // Undoes the registration made in onAttached().
            getVideoView().getEventBus().b(this.playbackListener);
        }
        super.onDetached();
    }
}
