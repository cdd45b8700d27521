/*
 * Builds a text label over a translucent black rectangle that fills the view; a click parses a
 * stored URL into a Uri, posts it to the video view's event bus and runs the action built from it.
 * The constructor, the five static accessors and the four overridden view hooks each ask DexBridge
 * whether "com.facebook.ads" is enabled. When it is not, the view stays empty, measures 0×0, and
 * the lifecycle and draw hooks fall through to the superclass. When it is enabled, the accessors
 * and the attach, detach and draw hooks wrap their work in StartTimeStats start and stop calls and
 * delegate to plain helpers: the read* methods, onAttachedWithClick, onDetachedClearClick and
 * drawBounds. The click listener exists only between an enabled attach and an enabled detach.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.q.a.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public class e extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView {

    /**
     * The clickable label; it is created only on the enabled construction path, so it stays null
     * otherwise.
     */
    private TextView textView;
    private com.facebook.ads.internal.m.c adData;
    private String trackingId;
    /**
     * The click URL, parsed into a Uri again on every click.
     */
    private String url;
    /**
     * A fill paint for the background, with the black color and partial alpha set in the
     * constructor.
     */
    private Paint backgroundPaint;
    /**
     * Reset to the current view size on every draw rather than allocated there.
     */
    private RectF bounds;

    /**
     * startConstructionMeasure() is evaluated as an argument, so its logging runs before the
     * private constructor body. stopMeasure then runs after that body returns, on both the enabled
     * and the disabled paths.
     */
    public e(
            final Context context,
            final String clickUrl,
            final com.facebook.ads.internal.m.c ad,
            final String trackingId,
            final String text) {
        this(context, clickUrl, ad, trackingId, text, startConstructionMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/m/c;Ljava/lang/String;Ljava/lang/String;)V");
    }

    private e(
            final Context context,
            final String clickUrl,
            final com.facebook.ads.internal.m.c ad,
            final String trackingId,
            final String text,
            final StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/m/c;Ljava/lang/String;Ljava/lang/String;)V");
        // The view stays empty while the SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/m/c;Ljava/lang/String;Ljava/lang/String;)V")) {
            // Returning here leaves textView, backgroundPaint and bounds null, so onAttached(),
            // onDetached() and onDraw check the same enabled flag before touching them.
            return;
        }
        this.url = clickUrl;
        this.adData = ad;
        this.trackingId = trackingId;
        // Padding is given in dp and scaled by density. At density 2.0 it becomes 12 px left and
        // right and 8 px top and bottom, and the int casts truncate any fractional pixels.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // CTA button
        textView = new TextView(getContext());
        textView.setTextColor(Color.LTGRAY);
        // The float overload of setTextSize takes scaled pixels (sp), so the text follows the
        // user's font scale.
        textView.setTextSize(16);
        textView.setPadding(
                (int) (displayMetrics.density * 6.0f),
                (int) (displayMetrics.density * 4.0f),
                (int) (6.0f * displayMetrics.density),
                (int) (4.0f * displayMetrics.density));

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.BLACK);
        // Alpha must come after setColor, because setColor replaces the alpha with BLACK's full
        // 255. 178 of 255 leaves the fill about 70% opaque.
        backgroundPaint.setAlpha(178);
        bounds = new RectF();

        x.a(this, Color.TRANSPARENT);
        textView.setText(text);

        // Wrap-content in both directions, so the label is only as large as its text plus padding.
        final RelativeLayout.LayoutParams ctaLayoutRules = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (textView != null) {
            addView(textView, ctaLayoutRules);
        }
    }

    // Logs the public constructor call; Java allows no statement ahead of this(...)
    private static StartTimeStats startConstructionMeasure() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/m/c;Ljava/lang/String;Ljava/lang/String;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * Serves as the click listener's guard. When enabled, it is timed and returns getVideoView()
     * through readVideoViewToCheck; when disabled, it returns whatever
     * DexBridge.generateEmptyObject builds for the type.
     */
    static com.facebook.ads.internal.view.f.a_2 videoViewToCheck(e view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;->a(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/view/f/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.f.a_2) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/a;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/e;->a(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/view/f/a;");
        com.facebook.ads.internal.view.f.a_2 videoView = readVideoViewToCheck(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;->a(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/view/f/a;");
        return videoView;
    }

    /**
     * When enabled, returns the stored click URL. When disabled, returns a generated empty String
     * object, not the field.
     */
    static String clickUrlOf(e view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;->b(Lcom/facebook/ads/internal/view/f/c/e;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/e;->b(Lcom/facebook/ads/internal/view/f/c/e;)Ljava/lang/String;");
        String clickUrl = readClickUrl(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;->b(Lcom/facebook/ads/internal/view/f/c/e;)Ljava/lang/String;");
        return clickUrl;
    }

    /**
     * Same lookup as videoViewToCheck under its own timing key; the click listener uses it to
     * reach the event bus after the guard has passed.
     */
    static com.facebook.ads.internal.view.f.a_2 videoViewToNotify(e view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;->c(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/view/f/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.f.a_2) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/f/a;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/e;->c(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/view/f/a;");
        com.facebook.ads.internal.view.f.a_2 videoView = readVideoViewToNotify(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;->c(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/view/f/a;");
        return videoView;
    }

    /**
     * Unlike the other four accessors, the disabled path returns null instead of a generated empty
     * object.
     */
    static com.facebook.ads.internal.m.c adDataOf(e view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;->d(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/m/c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/e;->d(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/m/c;");
        com.facebook.ads.internal.m.c ad = readAdData(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;->d(Lcom/facebook/ads/internal/view/f/c/e;)Lcom/facebook/ads/internal/m/c;");
        return ad;
    }

    static String trackingIdOf(e view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;->e(Lcom/facebook/ads/internal/view/f/c/e;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/e;->e(Lcom/facebook/ads/internal/view/f/c/e;)Ljava/lang/String;");
        String id = readTrackingId(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;->e(Lcom/facebook/ads/internal/view/f/c/e;)Ljava/lang/String;");
        return id;
    }

    /**
     * The read* helpers do no enabled check and no timing; the two video-view readers are
     * identical, and both call getVideoView().
     */
    static com.facebook.ads.internal.view.f.a_2 readVideoViewToCheck(e view) {
        return view.getVideoView();
    }

    static String readClickUrl(e view) {
        return view.url;
    }

    static com.facebook.ads.internal.view.f.a_2 readVideoViewToNotify(e view) {
        return view.getVideoView();
    }

    static com.facebook.ads.internal.m.c readAdData(e view) {
        return view.adData;
    }

    static String readTrackingId(e view) {
        return view.trackingId;
    }

    @Override
    protected void onAttached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;->a()V");
        // While disabled only the superclass's onAttached() runs and no click listener is installed.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttached();
            return;
        }
        // The enabled path delegates to onAttachedWithClick, which also calls super.onAttached(),
        // so the superclass work runs once on either path.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/e;->a()V");
        onAttachedWithClick();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;->a()V");
    }

    @Override
    protected void onDetached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;->b()V");
        // While disabled only the superclass's onDetached() runs; the listener is never cleared here.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetached();
            return;
        }
        // The enabled path delegates to onDetachedClearClick, which clears the listener and then
        // calls super.onDetached().
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/e;->b()V");
        onDetachedClearClick();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;->b()V");
    }

    @Override
    protected  void onDraw(Canvas canvas){
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/e;->onDraw(Landroid/graphics/Canvas;)V");
        // The disabled path skips the translucent background, so only the superclass draws.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/f/c/e;->onDraw(Landroid/graphics/Canvas;)V");
        drawBounds(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/c/e;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes no space while the SDK is disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The enabled path leaves sizing to the superclass and is neither logged nor timed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reached only from onAttached on the enabled path, which is also the only path that creates
     * textView.
     */
    protected void onAttachedWithClick(){
        // super.onAttached() runs before the listener is set, keeping the superclass's attach work ahead of
        // click handling.
        super.onAttached();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the overlay has no video view, the click is ignored: no event is posted and
                // no action is built.
                if (videoViewToCheck(e.this) == null) {
                    return;
                }

                // The Uri is parsed once, and the same instance goes to both the event and the
                // action.
                final Uri clickUri = Uri.parse(clickUrlOf(e.this));
                // The event is posted before the action is built, so the event bus sees the click
                // even when no action results.
                videoViewToNotify(e.this).getEventBus().a(new com.facebook.ads.internal.view.f.b.a(clickUri));
                // The action is built from the context, ad data, tracking id and Uri, with an
                // empty map of extra parameters.
                com.facebook.ads.internal.a.b adAction = com.facebook.ads.internal.a.c.a(
                        getContext(),
                        adDataOf(e.this),
                        trackingIdOf(e.this),
                        clickUri,
                        new HashMap<String, String>());
                // A null result means the click ends after the event; b() runs only on an action
                // that exists.
                if (adAction == null) {
                    return;
                }
                adAction.b();
            }
        });
    }

    protected void onDetachedClearClick(){
        // The listener is cleared before super.onDetached(), so a detached view stops reacting to clicks.
        textView.setOnClickListener(null);
        super.onDetached();
    }

    protected void drawBounds(Canvas canvas) {
        // The rectangle spans the whole view from (0,0) to the current width and height; a 300×60
        // view gives a 300×60 rectangle.
        bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        // Corner radii of 0 make this a plain, square-cornered rectangle.
        canvas.drawRoundRect(bounds, 0.0f, 0.0f, backgroundPaint);
        // super.onDraw runs after the fill, so anything it paints lands on top of the background.
        super.onDraw(canvas);
    }
}
