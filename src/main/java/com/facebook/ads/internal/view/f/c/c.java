/*
 * Shows the time left in the attached video as a text countdown. While attached, the listener is
 * registered on the video view's event bus; on each event of its type it subtracts the current
 * position from the duration and writes the formatted result into the text view. Detaching
 * unregisters it. Each public entry point checks whether the SDK is enabled first: when it is off,
 * the overlay measures as 0x0, skips the body methods, and the constructor leaves the text view
 * and format unset.
 */
package com.facebook.ads.internal.view.f.c;

import android.content.Context;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

public class c extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView {

    /**
     * Listener that refreshes the countdown text; it must be registered on the bus in doOnAttached
     * and removed in doOnDetached.
     */
    private com.facebook.ads.internal.j.f<com.facebook.ads.internal.view.f.b.n> countdownListener = new com.facebook.ads.internal.j.f<com.facebook.ads.internal.view.f.b.n>() {
        @Override
        public Class<com.facebook.ads.internal.view.f.b.n> a() {
            return com.facebook.ads.internal.view.f.b.n.class;
        }

        @Override
        public void a(com.facebook.ads.internal.view.f.b.n event) {
            // Without a video view there is no duration or position to read, so the text is left
            // as it was.
            if (getVideoView() == null) {
                return;
            }
            // Remaining time in milliseconds; once the position passes the duration this goes
            // negative, which formatTimeBody shows as 00:00.
            countdownView.setText(formatTime(getVideoView().getDuration() - getVideoView().getCurrentPositionInMillis()));
        }
    };
    private TextView countdownView;
    private String timeFormat;

    /**
     * The timeFormat template may contain {{REMAINING_TIME}}, which is replaced with the mm:ss
     * value; an empty template means the bare mm:ss is shown.
     */
    public c(Context context, String timeFormat) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        // the countdown view is only set up while the SDK is enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V")) {
            this.countdownView = new TextView(context);
            this.timeFormat = timeFormat;
            if (this.countdownView != null) {
                this.addView(this.countdownView);
            }
        }
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    }


    /**
     * Gate around formatTimeBody that times the call; when the SDK is off it returns DexBridge's
     * empty String and does no formatting.
     */
    private String formatTime(long millis) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/c;->a(J)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/c;->a(J)Ljava/lang/String;");
        String formatTimeBodyResult = formatTimeBody(millis);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/c;->a(J)Ljava/lang/String;");
        return formatTimeBodyResult;
    }


    //Get (min:sec), placed into the time format if one is set
    private String formatTimeBody(long millis) {
        // Zero or negative remaining time, such as after the end of the video, is shown as 00:00.
        if (millis <= 0) {
            return  "00:00";
        }

        // Minutes are not wrapped at an hour, so 3,725,000 ms gives 62 minutes and shows as 62:05.
        long min = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Seconds come from the remainder within the current minute: 125,000 % 60,000 = 5,000 ms,
        // which is 5 s, so 125,000 ms becomes 02:05.
        long sec = TimeUnit.MILLISECONDS.toSeconds(millis % (60 * 1000));

        if (timeFormat.isEmpty()) {
            return String.format("%02d:%02d", min, sec);
        }

        String formattedTime = String.format("%02d:%02d", min, sec);

        // Every occurrence of the placeholder is replaced; a template without it is returned
        // unchanged, with no time in it.
        return timeFormat.replace("{{REMAINING_TIME}}", formattedTime);
    }

    @Override
    protected void onAttached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/c;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttached();
            return;
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/c;->a()V");
        doOnAttached();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/c;->a()V");
    }

    @Override
    protected void onDetached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/c;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetached();
            return;
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/c;->b()V");
        doOnDetached();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/c;->b()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    protected void doOnAttached() {
        // The base attach runs before the video view is read.
        super.onAttached();
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(countdownListener);
        }
    }

    protected void doOnDetached() {
        // Unregisters before the base detach runs, mirroring the order in doOnAttached.
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(countdownListener);
        }
        super.onDetached();
    }

    public void setCountdownTextColor(final int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/c/c;->setCountdownTextColor(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/c/c;->setCountdownTextColor(I)V");
        applyCountdownTextColor(color);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/c/c;->setCountdownTextColor(I)V");
    }


    /**
     * Writes to the text view directly, without the SDK check that setCountdownTextColor performs.
     */
    public void applyCountdownTextColor(final int color) {
        this.countdownView.setTextColor(color);
    }
}
