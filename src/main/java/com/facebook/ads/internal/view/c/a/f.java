/*
 * Shows an ad as a carousel of cards inside the activity's view, built from the g object that the
 * launching intent carries under "ad_data_bundle". a(Intent, Bundle, activity) unpacks that object
 * into a token, two tracker settings and a list of b cards. setUpLayout then uses them to build a
 * vertical LinearLayout holding the carousel r, plus a page indicator q in portrait only, and a
 * tracker s whose callback t sends the impression. onConfigurationChanged tears the views down and
 * rebuilds them for the new orientation, while onDestroy sends a final report and releases
 * everything. Each public method and accessor first checks DexBridge.isSDKEnabled for
 * "com.facebook.ads"; when that is true, it times its real body, a safedk_f_... method, with
 * StartTimeStats.
 */
package com.facebook.ads.internal.view.c.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.q.a.k;
import com.facebook.ads.internal.q.a.u;
import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.i;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class f extends i {

    /**
     * The carousel. It is null until setUpLayout runs and again after a() tears it down; each
     * rebuild creates a new one.
     */
    @Nullable
    private c r;
    /**
     * Root container that setUpLayout fills with the carousel and, in portrait, the indicator. a()
     * empties it and drops it.
     */
    @Nullable
    private LinearLayout l;
    /**
     * Page indicator. It is created only for portrait layouts, so after a rebuild in landscape it
     * stays null, and the page callback tests for that.
     */
    @Nullable
    private com.facebook.ads.internal.view.component.d q;
    /**
     * Tracker built in setUpLayout around this view and callback t, then given u and v. onDestroy
     * and onConfigurationChanged call s.c() directly, so both rely on setUpLayout having run
     * first.
     */
    private com.facebook.ads.internal.r.a s;
    /**
     * Callback given to s. onDestroy clears it together with s.
     */
    private com.facebook.ads.internal.r.a.a_2 t;
    /**
     * One b per card of the ad data, in order. Its size becomes the indicator's page count, and it
     * is cleared on destroy.
     */
    private List<b> p;
    /**
     * These five pixel sizes are set once per class load. When the SDK is off at that point they
     * stay 0, which makes the indicator height and its top margin 0 as well.
     */
    private static int e;
    private static int cardMargin;
    private static int g;
    private static int h;
    private static int i;
    static {
        e = 0;
        cardMargin = 0;
        g = 0;
        h = 0;
        i = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;-><clinit>()V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/f;-><clinit>()V");
        safedk_f_clinit_99ca0b498b28bc2c117ebe679b1a0e4e();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/a/f;-><clinit>()V");
        }
    }
    /**
     * Wall-clock time in milliseconds taken once the first layout is built. onDestroy sends it
     * together with o.
     */
    private long n;
    /**
     * Taken from data.e(). It is only used in the event that onDestroy sends.
     */
    private String o;

    /**
     * u and v come from data.f() and data.g() and are handed to the tracker through s.a and s.b.
     */
    private int u;
    private int v;
    /**
     * Token from data.c(). When it is empty, neither the impression callback nor onDestroy sends a
     * tracker report.
     */
    private String m;
    /**
     * Created with the view and fed every intercepted touch. Its e() value, encoded by k.a, goes
     * into both reports under "touch".
     */
    private u j = new u();
    @Nullable
    private com.facebook.ads.internal.d.b adConfig;

    /**
     * Only stores state; the child views and the tracker are built later, when the activity hands
     * over the intent.
     */
    public f(Context context, final com.facebook.ads.internal.m.c adInfo, @Nullable final com.facebook.ads.internal.d.b adConfig) {
        super(context, adInfo);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/m/c;Lcom/facebook/ads/internal/d/b;)V");
        // The argument is kept only while measuring. stopMeasure runs either way, so the field
        // can stay null even with a non-null argument.
        if(DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/m/c;Lcom/facebook/ads/internal/d/b;)V")){
        this.adConfig = adConfig;
        }
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/m/c;Lcom/facebook/ads/internal/d/b;)V");
    }

    /**
     * These static accessors let the anonymous listeners below reach private state. When the SDK is
     * disabled they return null, or a DexBridge placeholder for String and d, so callers must not
     * assume a real value.
     */
    static u getTouchData(f view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/q/a/u;");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/q/a/u;");
        u touch = safedk_f_a_2e3e20c0ba802ac338755d825babefaf(view);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/q/a/u;");
        return touch;
        }else{
            return null;
        }
    }

    /**
     * Returns the same listener as getListener. The impression callback tests through one and
     * calls through the other.
     */
    static a_2.a getListenerToCheck(f view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->b(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/a$a;");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->b(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/a$a;");
        a_2.a listener = safedk_f_b_261d472e446d7610ce341dc6898d91fd(view);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->b(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/a$a;");
        return listener;
        }else{
            return null;
        }
    }

    /**
     * Reads the same inherited getAudienceNetworkListener() as getListenerToCheck.
     */
    static a_2.a getListener(f view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->c(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/a$a;");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->c(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/a$a;");
        a_2.a listener = safedk_f_c_38b681574e4ff2ec0d20617e703d34d0(view);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->c(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/a$a;");
        return listener;
        }else{
            return null;
        }
    }

    /**
     * Returns m. When the SDK is off, the callback's TextUtils.isEmpty test receives the DexBridge
     * placeholder instead.
     */
    static String getToken(f view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->d(Lcom/facebook/ads/internal/view/c/a/f;)Ljava/lang/String;");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->d(Lcom/facebook/ads/internal/view/c/a/f;)Ljava/lang/String;");
        String value = safedk_f_d_73361251d63298294465b5f5a61c8957(view);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->d(Lcom/facebook/ads/internal/view/c/a/f;)Ljava/lang/String;");
        return value;
        }else{
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
    }

    /**
     * Returns s, which is null once onDestroy has run.
     */
    static com.facebook.ads.internal.r.a getViewabilityTracker(f view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->e(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/r/a;");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->e(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/r/a;");
        com.facebook.ads.internal.r.a logger = safedk_f_e_46e1af56fde5b2f1183e7573f9906ea0(view);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->e(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/r/a;");
        return logger;
        }else{
            return null;
        }
    }

    /**
     * Returns the inherited field b_3, the object that receives the impression and final reports.
     */
    static com.facebook.ads.internal.m.c getEventLogger(f view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->f(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/m/c;");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->f(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/m/c;");
        com.facebook.ads.internal.m.c adInfo = safedk_f_f_a97ffdde2d0db4f332ccf99f6927af0e(view);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->f(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/m/c;");
        return adInfo;
        }else{
            return null;
        }
    }

    /**
     * Returns q, which may be null in landscape or after teardown.
     */
    static com.facebook.ads.internal.view.component.d getPageIndicator(f view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->g(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/component/d;");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->g(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/component/d;");
        com.facebook.ads.internal.view.component.d indicator = safedk_f_g_f1b55a22c6ae5e94272754544ccedd87(view);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->g(Lcom/facebook/ads/internal/view/c/a/f;)Lcom/facebook/ads/internal/view/component/d;");
        return indicator;
        }else{
            return (com.facebook.ads.internal.view.component.d) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/component/d;");
        }
    }

    /**
     * A null intent yields the DexBridge placeholder instead of throwing; otherwise this is the
     * plain Intent.getSerializableExtra lookup.
     */
    public static Serializable safedk_Intent_getSerializableExtra_e7aed35c9616610c3f1fe89f4963021d(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getSerializableExtra(Ljava/lang/String;)Ljava/io/Serializable;");
        if (intent == null) {
            return (Serializable) DexBridge.generateEmptyObject("Ljava/io/Serializable;");
        }
        return intent.getSerializableExtra(name);
    }

    /**
     * The safedk_f_a through safedk_f_g readers hold the accessors' real bodies: each is a direct
     * field or method read with no SDK check or timing.
     */
    static u safedk_f_a_2e3e20c0ba802ac338755d825babefaf(f view) {
        return view.j;
    }

    static a_2.a safedk_f_b_261d472e446d7610ce341dc6898d91fd(f view) {
        return view.getAudienceNetworkListener();
    }

    static a_2.a safedk_f_c_38b681574e4ff2ec0d20617e703d34d0(f view) {
        return view.getAudienceNetworkListener();
    }

    static String safedk_f_d_73361251d63298294465b5f5a61c8957(f view) {
        return view.m;
    }

    static com.facebook.ads.internal.r.a safedk_f_e_46e1af56fde5b2f1183e7573f9906ea0(f view) {
        return view.s;
    }

    static com.facebook.ads.internal.m.c safedk_f_f_a97ffdde2d0db4f332ccf99f6927af0e(f view) {
        return view.b_3;
    }

    static com.facebook.ads.internal.view.component.d safedk_f_g_f1b55a22c6ae5e94272754544ccedd87(f view) {
        return view.q;
    }

    static void safedk_f_clinit_99ca0b498b28bc2c117ebe679b1a0e4e() {
        // Each is a base number scaled by x.b. With x.b = 2.0, e = 96, cardMargin = 16, g = 16, h =
        // 112 and i = 24.
        e = (int) (48 * x.b);
        // cardMargin and g share the base 8 but are used apart: cardMargin feeds the card width
        // and spacing, and g is the indicator height.
        cardMargin = (int) (8 * x.b);
        g = (int) (8 * x.b);
        h = (int) (56 * x.b);
        i = (int) (12 * x.b);
    }

    /**
     * With the SDK off, the view measures to 0 by 0 and takes no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else{
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * The timed body is empty, so this call only logs and measures.
     */
    @Override
    public void a(Bundle bundle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->a(Landroid/os/Bundle;)V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Landroid/os/Bundle;)V");
        safedk_f_a_f62f3d5f3ee44d62a869a32962e6f6c8(
                        bundle);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Landroid/os/Bundle;)V");
        }
    }

    /**
     * Entry point from the activity: with the SDK on it reads the intent, builds the layout and
     * records n; with it off, nothing is built.
     */
    @Override
    public void a(Intent intent, Bundle bundle, AudienceNetworkActivity audienceNetworkActivity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
        safedk_f_a_fcecf906410406f2ca4bd15cec3236b7(
                        intent,
                        bundle,
                        audienceNetworkActivity);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
        }
    }

    /**
     * The timed body is empty.
     */
    @Override
    public void i() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->i()V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->i()V");
        safedk_f_i_e0a14c3a08f442ec8a49659db86fcb16();
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->i()V");
        }
    }

    /**
     * The timed body is empty.
     */
    @Override
    public void j() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->j()V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->j()V");
        safedk_f_j_b93897319d2c2e981596c3362041deb6();
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->j()V");
        }
    }

    /**
     * With the SDK off only the superclass runs, so the final report and teardown are skipped.
     */
    @Override
    public void onDestroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->onDestroy()V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->onDestroy()V");
        safedk_f_onDestroy_77875b6f1d263d75d8925bab82951259();
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->onDestroy()V");
        }else{
            super.onDestroy();
        }
    }

    /**
     * With the SDK on, every event passes through j before the default decision. With it off, the
     * superclass still sees the event, but its answer is dropped and false is returned.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean intercepted = safedk_f_onInterceptTouchEvent_2bf70762ddb062796354b304a9cca56f(
                        motionEvent);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return intercepted;
        }else{
            super.onInterceptTouchEvent(motionEvent);
            return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        safedk_f_onConfigurationChanged_330eb58b12e228443a5d2992574f500a(
                        configuration);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        }else{
            super.onConfigurationChanged(configuration);
        }
    }

    /**
     * Public, but it reads p, u, v, m and b_3, so the intent data must already be unpacked before
     * it is called.
     */
    public void setUpLayout(final int orientation) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->setUpLayout(I)V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/f;->setUpLayout(I)V");
        safedk_f_setUpLayout_02c74bb6d53dd430a7bedde23d15dc81(orientation);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/a/f;->setUpLayout(I)V");
    }
    }

    /**
     * Tears down the child views when the SDK is on; onDestroy and onConfigurationChanged both
     * call it.
     */
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->a()V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/a/f;->a()V");
        safedk_f_a_fb4c88f9ba294e900ff4915e66c89108();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/a/f;->a()V");}
    }

    /**
     * Called only for portrait layouts; it attaches snapping to the carousel and creates q.
     */
    private void a(final com.facebook.ads.internal.view.c.a.a pageChangeListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/view/c/a/a;)V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/view/c/a/a;)V");
        safedk_f_a_965283b807b10fb40d735380527bc80c(pageChangeListener);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/view/c/a/a;)V");
                    }
    }

    /**
     * Copies the ad data into fields. It must run before setUpLayout, which reads p, u, v and m.
     */
    private void a(final com.facebook.ads.internal.adapters.a.g data) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/adapters/a/g;)V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")){
        StartTimeStats.getInstance().startMeasure("com.facebook.ads",
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/adapters/a/g;)V");
        safedk_f_a_f53dfbed527ff8d80ee293a281b8086d(
                        data);
        StartTimeStats.getInstance().stopMeasure(
                        "Lcom/facebook/ads/internal/view/c/a/f;->a(Lcom/facebook/ads/internal/adapters/a/g;)V");
                    }
    }

    private void safedk_f_a_965283b807b10fb40d735380527bc80c(com.facebook.ads.internal.view.c.a.a pageChangeListener) {
        // PagerSnapHelper makes the carousel settle on a single card after each fling, so
        // positions reported to the indicator land on whole cards.
        new PagerSnapHelper().attachToRecyclerView(r);
        // Moves the page indicator along with the carousel.
        pageChangeListener.setPageChangeListener(new d.a() {
            @Override
            public void a(int position) {
                if (f.getPageIndicator(f.this) != null) {
                    f.getPageIndicator(f.this).a(position);
                }
            }
        });
        // Sized to p.size() pages: three cards give a three-page indicator, and an empty list
        // gives zero pages.
        q = new com.facebook.ads.internal.view.component.d(getContext(), d_3.a(), p.size());
        // The indicator fills the width and is g tall, with a top margin of i
        // between it and the carousel.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, g);
        params.setMargins(0, i, 0, 0);
        q.setLayoutParams(params);
    }

    /**
     * Copies the token and values first, then wraps each card.
     */
    private void safedk_f_a_f53dfbed527ff8d80ee293a281b8086d(com.facebook.ads.internal.adapters.a.g data) {
        m = data.c();
        o = data.e();
        u = data.f();
        v = data.g();
        List<h> cards = data.d();
        // Presized to the card count because exactly one b is added per card.
        p = new ArrayList<>(cards.size());
        for (int index = 0; index < cards.size(); index++) {
            h card = cards.get(index);
            // Each b gets its index and the total, so three cards become b(0, 3, …), b(1, 3, …)
            // and b(2, 3, …). An empty list leaves p empty.
            p.add(new b(index, cards.size(), card));
        }
    }

    public void safedk_f_a_f62f3d5f3ee44d62a869a32962e6f6c8(Bundle bundle) {
    }

    public void safedk_f_i_e0a14c3a08f442ec8a49659db86fcb16() {
    }

    public void safedk_f_a_fcecf906410406f2ca4bd15cec3236b7(Intent intent, @Nullable final Bundle bundle, final com.facebook.ads.AudienceNetworkActivity activity) {
        com.facebook.ads.internal.adapters.a.g data =
                (com.facebook.ads.internal.adapters.a.g) safedk_Intent_getSerializableExtra_e7aed35c9616610c3f1fe89f4963021d(intent, "ad_data_bundle");

        // The superclass gets the activity and data first; this class's own copy of the data comes
        // after.
        super.a(activity, data);
        a(data);

        // The orientation is read from the activity's resources, not from this view, because the
        // view has no layout yet.
        Configuration configuration = activity.getResources().getConfiguration();
        setUpLayout(configuration.orientation);
        // Stamped after the layout is built, so n marks when the carousel first existed.
        n = System.currentTimeMillis();
    }

    public void safedk_f_setUpLayout_02c74bb6d53dd430a7bedde23d15dc81(final int orientation) {
        // A new root on every call; the old one must already have been emptied by a(), as
        // onConfigurationChanged does.
        l = new LinearLayout(getContext());
        // Both branches lay out vertically and differ only in gravity. Anything other than
        // portrait, including an undefined orientation, gets top gravity and the landscape sizing.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            l.setGravity(Gravity.CENTER);
            l.setOrientation(LinearLayout.VERTICAL);
        } else {
            l.setGravity(Gravity.TOP);
            l.setOrientation(LinearLayout.VERTICAL);
        }
        l.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        // Sizes come from the screen metrics in x.a, not from this view's bounds, so they are
        // known before any measure pass.
        Point dimensions = new Point(x.a.widthPixels, x.a.heightPixels);
        final int width;
        final int edgeMargin;
        final int spacing;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait, with x = 1080, y = 1920 and cardMargin = 16: width = min(1016, 960) = 960,
            // spacing = (1080 - 960) / 8 = 15, edgeMargin = 60.
            width = Math.min(dimensions.x - 4 * cardMargin, dimensions.y / 2);
            spacing = (dimensions.x - width) / 8;
            edgeMargin = 4 * spacing;
        } else {
            // Landscape, with y = 1080, h = 112, e = 96 and cardMargin = 16: width = 1080 - 240 =
            // 840, spacing = 16, edgeMargin = 32. If the sizes stayed 0, width is simply y.
            width = dimensions.y - (h + e + 2 * cardMargin);
            spacing = cardMargin;
            edgeMargin = 2 * spacing;
        }

        // Logs the impression once, on first visibility.
        t = new com.facebook.ads.internal.r.a.a_2() {
            @Override
            public void a() {
                // Built on each callback even when the gates below skip its use.
                Map<String, String> viewabilityParameters = new HashMap<>();
                // The body runs only while j.b() is false, and j.a() is called before anything is
                // sent.
                if(!f.getTouchData(f.this).b()) {
                    f.getTouchData(f.this).a();
                    if (f.getListenerToCheck(f.this) != null) {
                        f.getListener(f.this).a("com.facebook.ads.interstitial.impression.logged");
                    }
                    // The listener event above does not need the token; only the tracker report
                    // does.
                    if (!TextUtils.isEmpty(f.getToken(f.this))) {
                        // s fills the map first and "touch" is put afterwards, so any "touch" key
                        // written by s.a is overwritten.
                        f.getViewabilityTracker(f.this).a(viewabilityParameters);
                        viewabilityParameters.put("touch", k.a(f.getTouchData(f.this).e()));
                        f.getEventLogger(f.this).a(f.getToken(f.this), viewabilityParameters);
                    }
                }
            }
        };
        // Built after t because its constructor takes the callback.
        s =
                new com.facebook.ads.internal.r.a(this, 1, t);

        // u and v come from the ad data, which is why a(data) has to run before this method.
        s.a(u);
        s.b(v);

        // Fills the width and wraps its content in height.
        r = new c(getContext());
        r.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        // One listener object goes both into the adapter and, in portrait, into the indicator
        // setup, tying card changes to the indicator.
        com.facebook.ads.internal.view.c.a.a listener = new com.facebook.ads.internal.view.c.a.a(r, orientation, p, s);
        // The adapter gets d_3.a() in portrait and d_3.b() otherwise, plus the width, spacing and
        // edgeMargin computed above.
        r.setAdapter(new d(p, b_3, adConfig, s, j, getAudienceNetworkListener(),
                orientation == Configuration.ORIENTATION_PORTRAIT ? d_3.a() :
                        d_3.b(), m, width, spacing,
                edgeMargin, orientation,
                listener));

        // Only portrait creates q, so a landscape layout has no indicator.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            a(listener);
        }
        // The carousel is added before the indicator, so in this vertical layout the indicator
        // sits below the cards.
        if (r != null) {
            l.addView(r);
        }
        if (q != null) {
            l.addView(q);
        }
        // Hands the finished root and the orientation to the inherited a.
        a(l, false, orientation);
    }

    public void safedk_f_j_b93897319d2c2e981596c3362041deb6() {
    }

    /**
     * Each view is emptied before its reference is dropped. Nulling q also makes the page callback
     * skip any later position changes.
     */
    public void safedk_f_a_fb4c88f9ba294e900ff4915e66c89108() {
        if (l != null) {
            l.removeAllViews();
            l = null;
        }
        if (r != null) {
            r.removeAllViews();
            r = null;
        }
        if (q != null) {
            q.removeAllViews();
            q = null;
        }
    }

    public void safedk_f_onDestroy_77875b6f1d263d75d8925bab82951259() {
        // The superclass is destroyed first, then this class sends its own event.
        super.onDestroy();
        // Sends an event built from the start time n, the constant a_2.c and o.
        com.facebook.ads.internal.j.b.a(com.facebook.ads.internal.j.a.a(n,
            com.facebook.ads.internal.j.a.a_2.c, o));

        // The token gates the final report, the same test the impression callback uses.
        if (!TextUtils.isEmpty(m)) {
            Map<String, String> viewabilityParameters = new HashMap<>();
            // The map is filled from s before s.c() is called, then "touch" is added on top.
            s.a(viewabilityParameters);
            viewabilityParameters.put("touch", k.a(j.e()));
            b_3.i(m, viewabilityParameters);
        }
        // Views go first; the tracker is stopped and then dropped, along with t and p.
        a();
        s.c();
        s = null;
        t = null;
        p = null;
    }

    public boolean safedk_f_onInterceptTouchEvent_2bf70762ddb062796354b304a9cca56f(MotionEvent motionEvent) {
        // j records each touch before the default handling.
        j.a(motionEvent, this, this);
        // The superclass's answer is returned unchanged, so recording touches never changes which
        // events are intercepted.
        return super.onInterceptTouchEvent(motionEvent);
    }

    public void safedk_f_onConfigurationChanged_330eb58b12e228443a5d2992574f500a(Configuration configuration) {
        // The old tree is cleared before the rebuild, so a portrait-to-landscape switch also drops
        // the indicator. The rebuild makes a new viewability tracker: the old one stops.
        s.c();
        a();
        setUpLayout(configuration.orientation);
        // The superclass is told about the change only after the new layout exists.
        super.onConfigurationChanged(configuration);
    }
}
