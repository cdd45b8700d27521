/*
 * Builds a clickable rounded rectangle with a centred white title, but only when DexBridge reports
 * the SDK enabled. The public constructor delegates to the private one. That one returns early
 * when the SDK is disabled, leaving an empty view with null fields. Otherwise it creates the title
 * view, the fill paint and rect, and the click listener. A click parses the stored URL, posts an
 * event carrying it to the video view's event bus, then gets an object from a.c.a and calls its
 * b() if it is not null. onDraw and onMeasure check the same flag. When disabled, the view draws
 * plainly and measures 0×0. When enabled, the timed
 * safedk_a_onDraw_d5cbd975046311f31b4c96901293f67e paints the rounded fill beneath the children.
 */
package com.facebook.ads.internal.view.c;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.q.a.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

/**
 * Rounded, filled button with a centred bold white title. A click posts the URL to the ad view's
 * event bus and then runs the matching ad action.
 */
public class a_2 extends RelativeLayout {
    /**
     * Read at click time, not captured when the listener is made; it stays null when the SDK was
     * disabled during construction.
     */
    private String clickUrl;
    /**
     * Its event bus receives the click event; null in the disabled case.
     */
    private com.facebook.ads.internal.view.f.a_2 videoView;

    /**
     * Fill paint in the constructor's colour, used by every enabled draw.
     */
    private Paint c;
    /**
     * Allocated once here and resized on each draw.
     */
    private RectF d;

    public a_2(final Context context, final String url, final String title, int color, final com.facebook.ads.internal.view.f.a_2 adView,
             final com.facebook.ads.internal.m.c adInfo, final String placementId) {
        // The private constructor starts the timing. It is stopped here, after that constructor
        // returns, so the measured span covers the whole build.
        this(context, url, title, color, adView, adInfo, placementId, StartTimeStats.getInstance());
        // Logs after the delegated constructor has returned; the private constructor logs the same
        // string too, so one build logs it twice.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/f/a;Lcom/facebook/ads/internal/m/c;Ljava/lang/String;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/f/a;Lcom/facebook/ads/internal/m/c;Ljava/lang/String;)V");
    }

    private a_2(final Context context, final String url, final String title, int color, final com.facebook.ads.internal.view.f.a_2 adView,
              final com.facebook.ads.internal.m.c adInfo, final String placementId, StartTimeStats stats) {
        super(context);
        // Logged before the enabled check, so it appears even when nothing is built.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/f/a;Lcom/facebook/ads/internal/m/c;Ljava/lang/String;)V");
        // The content is only built while the SDK is enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/f/a;Lcom/facebook/ads/internal/m/c;Ljava/lang/String;)V")) {
            // When disabled, the view stays empty and its fields stay null. onDraw checks the
            // same flag before touching them.
            return;
        }

        // The URL is stored unparsed. The click listener parses it on every click, so a bad value
        // only surfaces there.
        this.clickUrl = url;
        this.videoView = adView;

        // setTextSize(16) with no unit means 16 sp, so the title follows the user's font scale.
        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        titleView.setText(title);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Centres the single child both horizontally and vertically inside the button.
        setGravity(Gravity.CENTER);
        if (titleView != null) {
            addView(titleView);
        }

        // FILL style paints the rounded rect solid, with no outline.
        c = new Paint();
        c.setStyle(Paint.Style.FILL);
        c.setColor(color);

        d = new RectF();

        x.a(this, 0);

        // Each click parses clickUrl again; every exception inside is caught and logged, so no
        // failure propagates out of the listener.
        setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse(clickUrl);
                    // The event is posted before the action runs, so listeners see the click even
                    // if the action later throws.
                    videoView.getEventBus().a(new com.facebook.ads.internal.view.f.b.a(uri));
                    // The map passed here is new and empty, so no touch or viewability data goes
                    // with this click, unlike the call-to-action button's click.
                    com.facebook.ads.internal.a.b adAction = com.facebook.ads.internal.a.c.a(getContext(), adInfo, placementId, uri, new HashMap<String, String>());
                    // A null action means nothing opens. The event above has still been posted.
                    if (adAction != null)
                        adAction.b();
                } catch (ActivityNotFoundException e) {
                    // This catch must stay before the Exception catch. ActivityNotFoundException
                    // is a subclass of Exception, and the reverse order does not compile.
                    Log.e(String.valueOf(a_2.class), "Error while opening " + clickUrl, e);
                } catch (Exception e) {
                    // Any other failure, including one from parsing or posting, is logged and
                    // dropped.
                    Log.e(String.valueOf(a_2.class), "Error executing action", e);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a;->onDraw(Landroid/graphics/Canvas;)V");
        // While disabled, only the plain view draw happens, without the rounded fill.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        // Only the rounded draw is timed; the flag check above runs outside the measured span.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a;->onDraw(Landroid/graphics/Canvas;)V");
        safedk_a_onDraw_d5cbd975046311f31b4c96901293f67e(canvas);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/c/a;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While disabled, the view measures as 0×0 and takes no space in its parent.
            setMeasuredDimension(0, 0);
        } else {
            // When enabled, the view measures normally around its centred title.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    protected void safedk_a_onDraw_d5cbd975046311f31b4c96901293f67e(Canvas canvas) {
        // Read on every draw, so the radius follows the current display density.
        final float densityScale = getContext().getResources().getDisplayMetrics().density;
        // The corner radius is 10 dp. At density 2.0 that gives 20 px.
        final float cornerRaduis = 10 * densityScale;

        // The rect is reset to the current size on every draw, so the fill follows resizes without
        // allocating in onDraw.
        d.set(0, 0, getWidth(), getHeight());
        // Equal x and y radii give circular corners.
        canvas.drawRoundRect(d, cornerRaduis, cornerRaduis, c);

        // Children are drawn after onDraw, so the title sits on top of the fill.
        super.onDraw(canvas);
    }
}
