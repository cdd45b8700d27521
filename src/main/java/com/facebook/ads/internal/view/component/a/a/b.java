/*
 * Renders an ad media card that shows either an image or a video inside a RelativeLayout
 * container, draws a translucent rounded backing around it, and tells an assets listener when the
 * media for the current mode has loaded. Most methods are thin wrappers: they log the call, check
 * through DexBridge whether the "com.facebook.ads" SDK is enabled, and only then run the matching
 * safedk_ body between StartTimeStats start and stop calls, otherwise returning a default. The
 * constructor builds the image view, video view and container through overridable setUp methods,
 * then hands off to the subclass hook a(Context). setImageUrl or setVideoUrl picks the mode on
 * screen, while setIsVideo picks the mode that f(), k() and the playback methods read. Load
 * results reach k() through the flags o and p, and the video's volume, page and attach events are
 * forwarded to the shared carousel listener.
 */
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.view.f.b.h;
import com.facebook.ads.internal.view.f.b.i;
import com.facebook.ads.internal.view.f.b.j;
import com.facebook.ads.internal.view.f.b.k;
import com.facebook.ads.internal.view.f.b.l;
import com.facebook.ads.internal.view.f.b.m;
import com.facebook.ads.internal.view.f.b.v;
import com.facebook.ads.internal.view.f.b.w;
import com.facebook.ads.internal.view.s;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * This class encompasses the general implementation of the media component.
 */
public abstract class b extends com.facebook.ads.internal.view.component.a.b {

    // Holds the view weakly so a pending image load does not keep it alive.
    private static class b_2 implements com.facebook.ads.internal.view.b.e {
        /**
         * Once the view has no other strong references this returns null, and a callback arriving
         * after that is dropped.
         */
        final WeakReference<b> a;

        private b_2(b view) {
            this.a = new WeakReference<>(view);
        }

        /**
         * Receives the result of the load started in setImageUrl and stores it even when false;
         * with false, o stays false and k() in image mode does not notify.
         */
        @Override
        public void a(boolean loaded) {
            b view = this.a.get();
            if (view != null) {
                view.o = loaded;
                view.k();
            }
        }
    }

    /**
     * Pixel inset, 1.0f times x.b truncated to int in the static initializer; used as left, right
     * and bottom padding and as the inset of the inner rounded rect in onDraw.
     */
    private static int c = 0;

    /**
     * Corner radius of the inner rounded rect in onDraw, 4.0f times x.b truncated.
     */
    private static int d = 0;

    /**
     * Corner radius of the outer filled rounded rect in onDraw, 6.0f times x.b truncated.
     */
    private static int e = 0;

    static {
        // The values in c, d and e are assigned only inside this check, so if the SDK is disabled
        // when the class loads, the padding and both corner radii stay 0.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;-><clinit>()V");
            safedk_b_clinit_97d1269514f29f75b893e423014bb816();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;-><clinit>()V");
        }
    }

    /**
     * Set in the constructor and read by j() and the video listeners; j() reads its alpha listener
     * before checking the mode, so it must be non-null whenever j() or h() runs.
     */
    private com.facebook.ads.internal.view.c.a.a scrollListener;

    /**
     * Null until setOnAssetsLoadedListener is called; k() returns early while it is null, and
     * assigning it later does not call k() by itself, so a load that finished earlier is only
     * recorded in o or p.
     */
    private a assetsListener;

    /**
     * Reused on each draw: reset once at the start of onDraw, then given both rounded rects.
     */
    private Path m = new Path();

    /**
     * Rewritten twice per draw, first with the full bounds and then with the inset bounds.
     */
    private RectF n = new RectF();

    /**
     * Media container created in setUpMediaContainer; setUpView adds the image view and then the
     * video view to it.
     */
    private RelativeLayout h;

    /**
     * Placement id, passed to the video view in a(Map) and to the CTA button.
     */
    private String i;

    /**
     * Created in the constructor as filled, antialiased black with alpha 16 of 255, and used for
     * the outer backing drawn in onDraw.
     */
    private Paint j;

    /**
     * Image view, made visible by setImageUrl and hidden by setVideoUrl.
     */
    private s f;

    /**
     * Video view; h(), i(), j() and g() use it only when f() is true, while setVideoUrl,
     * setVideoPlaceholderUrl and a(Map) call it whatever the mode.
     */
    private com.facebook.ads.internal.view.c.a.e g;

    /**
     * Mode flag set by setIsVideo and returned by f(); it decides which of o and p k() waits for
     * and gates the playback calls in h(), i(), j() and g().
     */
    private boolean k;

    // Set once the image has finished loading.
    private boolean o;

    // Set once the video is ready.
    private boolean p;

    public interface d {
        void a(View view);

        void b(View view);
    }

    /**
     * The type of assetsListener. Its a() is called from k() whenever the asset for the current
     * mode reports loaded.
     */
    public interface a {
        void a();
    }

    public interface c {
        void a(int value);
    }

    public interface e {
        float a();

        void a(float value);
    }

    /**
     * Copies the video's current volume into scrollListener.getAlphaListener(), so that j() later
     * reads the same value back.
     */
    private w r = new w() {
        @Override
        public void a(v event) {
            // The volume is read when the event fires, so the stored value follows the latest v
            // event from the video.
            b.this.scrollListener.getAlphaListener().a(b.this.getVideoView().getVolume());
        }
    };

    private com.facebook.ads.internal.view.f.b.c s = new com.facebook.ads.internal.view.f.b.c() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.b event) {
            // The position comes from this card's own tag; if no Integer was stored under
            // POSITION_TAG_KEY, unboxing null throws, so the tag must be set before the video
            // raises this event.
            b.this.scrollListener.getPageSelectListener().a(((Integer) b.this.getTag(com.facebook.ads.internal.view.c.a.a.POSITION_TAG_KEY)).intValue());
        }
    };

    private k t = new k() {
        @Override
        public void a(j event) {
            // Passes the whole card, not the video view; a j event maps to a(...) on the attach
            // listener.
            b.this.scrollListener.getViewAttachListener().a(b.this);
        }
    };

    private i u = new i() {
        @Override
        public void a(h event) {
            // An h event maps to b(...) on the same attach listener, again with the card as
            // argument.
            b.this.scrollListener.getViewAttachListener().b(b.this);
        }
    };

    private m v = new m() {
        @Override
        public void a(l event) {
            // p is only ever set to true in this class, so once the video reports ready it stays
            // set.
            b.this.p = true;
            // k() reads f() at this moment; if setIsVideo(true) comes after this event, this event
            // does not lead to a notification.
            b.this.k();
        }
    };

    /**
     * Hands the shared StartTimeStats instance to the private overload, which starts the
     * measurement; this constructor stops it after that body returns.
     */
    b(com.facebook.ads.internal.view.component.a.d params, com.facebook.ads.internal.adapters.a.d adData, boolean flag, String placementId, com.facebook.ads.internal.view.c.a.a carouselScrollListener) {
        this(params, adData, flag, placementId, carouselScrollListener, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;ZLjava/lang/String;Lcom/facebook/ads/internal/view/c/a/a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;ZLjava/lang/String;Lcom/facebook/ads/internal/view/c/a/a;)V");
    }

    private b(com.facebook.ads.internal.view.component.a.d params, com.facebook.ads.internal.adapters.a.d adData, boolean flag, String placementId, com.facebook.ads.internal.view.c.a.a carouselScrollListener, StartTimeStats startTimeStats) {
        super(params, adData, flag);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;ZLjava/lang/String;Lcom/facebook/ads/internal/view/c/a/a;)V");
        // Without a started measurement, construction ends here: scrollListener, i, j and the child
        // views are never assigned, and setUpView never runs.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;ZLjava/lang/String;Lcom/facebook/ads/internal/view/c/a/a;)V")) {
            return;
        }
        this.scrollListener = carouselScrollListener;
        this.i = placementId;
        setGravity(Gravity.CENTER);
        // Top padding is 0 while the sides and bottom get c, the same three sides that onDraw
        // insets for the inner rounded rect.
        setPadding(c, 0, c, c);
        x.a(this, 0);
        // Runs the overridable setUp methods and the abstract a(Context) from inside this
        // constructor, so a subclass's overrides run before that subclass's own field
        // initializers.
        setUpView(getContext());
        // The paint is created after setUpView, so it must not be needed during setup; onDraw
        // depends on it being non-null.
        this.j = new Paint();
        this.j.setColor(Color.BLACK);
        this.j.setStyle(Paint.Style.FILL);
        this.j.setAlpha(16);
        this.j.setAntiAlias(true);
        // Before API 18, clipPath is not supported on hardware-accelerated canvases, so on those
        // versions the view draws in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Shared layout step for each child created in the setUp methods; with the SDK disabled the
     * child keeps its default layout params.
     */
    private void a(View view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Landroid/view/View;)V");
        safedk_b_a_94dbb3017c72e625d213fc4ba239153d(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a(Landroid/view/View;)V");
    }

    private void safedk_b_a_94dbb3017c72e625d213fc4ba239153d(View view) {
        // Full width of the parent and height wrapping the content, given as RelativeLayout
        // params.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        x.a(view);
    }

    static void safedk_b_clinit_97d1269514f29f75b893e423014bb816() {
        // Each factor is multiplied by x.b and cast to int, which truncates: with x.b at 2.625, c
        // is 2, d is 10 (from 10.5) and e is 15 (from 15.75).
        c = (int) (1.0f * x.b);
        d = (int) (4.0f * x.b);
        e = (int) (6.0f * x.b);
    }

    /**
     * Called from the image-load callback and from the video readiness listener; the body behind
     * it is the only place that calls assetsListener.a().
     */
    private void k() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->k()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->k()V");
        safedk_b_k_45358aaeb7159514098237540100d1e7();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->k()V");
    }

    // Notifies the listener once the asset for the current mode has loaded.
    private void safedk_b_k_45358aaeb7159514098237540100d1e7() {
        if (this.assetsListener == null) {
            return;
        }
        // Example: with setIsVideo(true) and p true the listener fires even if o is false; with
        // setIsVideo(false) it waits for a true image result. Nothing records that a notification
        // was sent, so each later passing call notifies again.
        if ((f() && this.p) || (!f() && this.o)) {
            this.assetsListener.a();
        }
    }

    private void safedk_b_setUpView_435ecce6535ea07572d7f0410fdc5918(Context context) {
        // The image and video views must exist before the container is filled, and the container
        // must exist before addView; an override of setUpMediaContainer has to leave h non-null.
        setUpImageView(context);
        setUpVideoView(context);
        setUpMediaContainer(context);
        if (this.f != null) {
            // The image view is added first, so the video view is the later child and is drawn
            // above it.
            this.h.addView(this.f);
        }
        if (this.g != null) {
            this.h.addView(this.g);
        }
        // The subclass hook runs last, when f, g and h exist and f and g are already in the
        // container.
        a(context);
    }

    private void setUpView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpView(Landroid/content/Context;)V");
        safedk_b_setUpView_435ecce6535ea07572d7f0410fdc5918(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setUpView(Landroid/content/Context;)V");
    }

    public void safedk_b_a_54377b9c31d0841639623fa21d237d9b(String title, String description) {
        getTitleDescContainer().a(title, description, true, false);
    }

    public void safedk_b_a_a977dc930b874ca56c8fc38024eba6c4(Map<String, String> map) {
        // g.c() runs in both modes; only in video mode does the video view also get the event
        // manager, the placement id and the map.
        this.g.c();
        if (f()) {
            this.g.a(getAdEventManager(), this.i, map);
        }
    }

    public void safedk_b_a_b63f2a05b563595f71e411e499d5457a(String ctaText, String ctaUrl, Map<String, String> map) {
        getCtaButton().a(ctaText, ctaUrl, this.i, map);
    }

    /**
     * Returns false, and the a() wrapper also returns false when the SDK is disabled, so a() is
     * false either way.
     */
    public boolean safedk_b_a_bce071afb04ef5bf5f532b70b34612b8() {
        return false;
    }

    protected boolean safedk_b_e_f6ed35b53d36a825a9973c714e035b89() {
        return false;
    }

    public boolean safedk_b_f_cf90b22c5bdb81c1aa8ab1a81d1a747d() {
        return this.k;
    }

    public boolean safedk_b_g_2b454ef35ccc3536deda07bdee8b5ccd() {
        // In image mode this short-circuits and does not touch g.
        return f() && this.g.b();
    }

    public void safedk_b_h_3e325491d82f1e3728c469c1b3cadcef() {
        if (f()) {
            // j() applies the volume from scrollListener.getAlphaListener() first, so g.a(...) starts
            // with the shared volume.
            j();
            this.g.a(com.facebook.ads.internal.view.video.overlay.StartReason.AUTO_STARTED);
        }
    }

    public void safedk_b_i_a63c9a1d9bcf02d122463b17d40b6f2e() {
        if (f()) {
            this.g.a();
        }
    }

    public void safedk_b_j_c1b87800ec5f2db50096032c21083f98() {
        // The shared volume is read before the mode check, so scrollListener and its alpha
        // listener must exist even in image mode.
        float volume = this.scrollListener.getAlphaListener().a();
        // Floats are compared exactly; for example a shared 0.0 against a current 1.0 calls
        // setVolume(0.0), while equal values skip the call.
        if (f() && volume != this.g.getVolume()) {
            this.g.setVolume(volume);
        }
    }

    protected RelativeLayout safedk_b_getMediaContainer_f25ab945d28145bc30d3f0009e1e8e76() {
        return this.h;
    }

    protected com.facebook.ads.internal.view.c.a.e safedk_b_getVideoView_28b1144fd4ef2a3f892061ce6725f685() {
        return this.g;
    }

    protected void safedk_b_onDraw_aec922072982def8fa429ad24829a34c(Canvas canvas) {
        // After this reset nothing clears m again during the draw, so when clipPath runs the path
        // holds both rounded rects.
        this.m.reset();
        // Example for a 300 by 200 view with e at 15: the backing fills 0,0 to 300,200 with
        // 15-pixel corners.
        this.n.set(0.0f, 0.0f, getWidth(), getHeight());
        this.m.addRoundRect(this.n, e, e, Path.Direction.CW);
        canvas.drawPath(this.m, this.j);
        // Inset by c on the left, right and bottom only; with c at 2 and d at 10 this is 2,0 to
        // 298,198 with 10-pixel corners.
        this.n.set(c, 0.0f, getWidth() - c, getHeight() - c);
        this.m.addRoundRect(this.n, d, d, Path.Direction.CW);
        // The clip is set before super.onDraw, so what the superclass draws in this call is
        // limited to the path.
        canvas.clipPath(this.m);
        super.onDraw(canvas);
    }

    public void safedk_b_setImageUrl_6857fd5de0a455a23a74ec90908f2063(String url) {
        // Only the image view shows and takes space.
        this.f.setVisibility(View.VISIBLE);
        this.g.setVisibility(View.GONE);
        // The chained calls build a loader for the image view, attach b_2 as the completion
        // callback and start loading url; o changes only through that callback.
        new com.facebook.ads.internal.view.b.d(this.f).a().a(new b_2(this)).a(url);
    }

    public void safedk_b_setIsVideo_84b5f0d1f034eb070df32a0722f3a76e(boolean isVideo) {
        // Only stores the flag; it neither changes visibility nor calls k(), so it should be set
        // before load events arrive if k() is to judge them against the right mode.
        this.k = isVideo;
    }

    public void safedk_b_setOnAssetsLoadedListener_a10fb0ab02ff43676e6d16afdbb403a8(a listener) {
        this.assetsListener = listener;
    }

    protected void safedk_b_setUpImageView_d71cbef1b2fa97bb6e73f3940717c606(Context context) {
        // f is private, so a subclass override that does not call through to this body leaves f
        // null; the image view is then not added and setImageUrl cannot use it.
        this.f = new s(context);
        a(this.f);
    }

    protected void safedk_b_setUpMediaContainer_0c6e793f18fec0be16f3fa2353b9ddd4(Context context) {
        this.h = new RelativeLayout(context);
        a(this.h);
    }

    protected void safedk_b_setUpVideoView_5d171861e005babb0519ddf350d3fff5(Context context) {
        // The video view gets the superclass's ad event manager at creation; a(Map) passes the
        // same manager again.
        this.g = new com.facebook.ads.internal.view.c.a.e(context, getAdEventManager());
        a(this.g);
    }

    public void safedk_b_setVideoPlaceholderUrl_a9c425ae4b132dbe60145433adfc0b50(String url) {
        // Forwards the URL to the video view and leaves visibility unchanged.
        this.g.setPlaceholderUrl(url);
    }

    public void safedk_b_setVideoUrl_887f279579c74624d788519df8cc6eac(String url) {
        // The reverse of setImageUrl: the image view is removed from layout and the video view
        // shown before the source is set.
        this.f.setVisibility(View.GONE);
        this.g.setVisibility(View.VISIBLE);
        this.g.setVideoURI(url);
        // The five listeners are added after the source and on each call; nothing here removes
        // them. r copies the volume, s reports the page, t and u report attach events, and v sets
        // p and calls k().
        this.g.a(this.r);
        this.g.a(this.s);
        this.g.a(this.t);
        this.g.a(this.u);
        this.g.a(this.v);
    }

    /**
     * Sets the title and description through the superclass's title-description container.
     */
    public void a(String title, String description) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;)V");
        safedk_b_a_54377b9c31d0841639623fa21d237d9b(title, description);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;)V");
    }

    /**
     * Configures the superclass's CTA button with the text, URL, placement id i and the map.
     */
    public void a(String ctaText, String ctaUrl, Map<String, String> map) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V");
        safedk_b_a_b63f2a05b563595f71e411e499d5457a(ctaText, ctaUrl, map);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V");
    }

    /**
     * Passes the map and placement id to the video view, forwarding them only in video mode.
     */
    public void a(Map<String, String> map) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/util/Map;)V");
        safedk_b_a_a977dc930b874ca56c8fc38024eba6c4(map);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/util/Map;)V");
    }

    @Override
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->a()Z");
        boolean result = safedk_b_a_bce071afb04ef5bf5f532b70b34612b8();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a()Z");
        return result;
    }

    @Override
    protected boolean e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->e()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, super.e() still runs but its result is dropped; the method
            // returns false in both branches.
            super.e();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->e()Z");
        boolean result = safedk_b_e_f6ed35b53d36a825a9973c714e035b89();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->e()Z");
        return result;
    }

    /**
     * The mode switch read by k(), g(), h(), i(), j() and a(Map); with the SDK disabled it reports
     * image mode without reading the flag.
     */
    public boolean f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->f()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->f()Z");
        boolean result = safedk_b_f_cf90b22c5bdb81c1aa8ab1a81d1a747d();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->f()Z");
        return result;
    }

    public boolean g() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->g()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->g()Z");
        boolean result = safedk_b_g_2b454ef35ccc3536deda07bdee8b5ccd();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->g()Z");
        return result;
    }

    /**
     * final, so subclasses reach the container only through this getter; with the SDK disabled it
     * returns a new, empty RelativeLayout on the application context instead of h, and changes to
     * it do not reach this view.
     */
    protected final RelativeLayout getMediaContainer() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->getMediaContainer()Landroid/widget/RelativeLayout;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new RelativeLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->getMediaContainer()Landroid/widget/RelativeLayout;");
        RelativeLayout mediaContainer = safedk_b_getMediaContainer_f25ab945d28145bc30d3f0009e1e8e76();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->getMediaContainer()Landroid/widget/RelativeLayout;");
        return mediaContainer;
    }

    /**
     * With the SDK disabled this returns the object from DexBridge.generateEmptyObject instead of
     * g; listener r reads the volume through this getter.
     */
    protected final com.facebook.ads.internal.view.c.a.e getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->getVideoView()Lcom/facebook/ads/internal/view/c/a/e;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.c.a.e) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/c/a/e;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->getVideoView()Lcom/facebook/ads/internal/view/c/a/e;");
        com.facebook.ads.internal.view.c.a.e videoView = safedk_b_getVideoView_28b1144fd4ef2a3f892061ce6725f685();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->getVideoView()Lcom/facebook/ads/internal/view/c/a/e;");
        return videoView;
    }

    /**
     * Starts video playback only in video mode, after applying the shared volume.
     */
    public void h() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->h()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->h()V");
        safedk_b_h_3e325491d82f1e3728c469c1b3cadcef();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->h()V");
    }

    /**
     * Calls a() on the video view in video mode; in image mode nothing happens.
     */
    public void i() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->i()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->i()V");
        safedk_b_i_a63c9a1d9bcf02d122463b17d40b6f2e();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->i()V");
    }

    /**
     * Public entry for volume sync, also used by h() before starting playback.
     */
    public void j() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->j()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->j()V");
        safedk_b_j_c1b87800ec5f2db50096032c21083f98();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->j()V");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->onDraw(Landroid/graphics/Canvas;)V");
        safedk_b_onDraw_aec922072982def8fa429ad24829a34c(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The body uses f and g directly, so it needs the views that setUpView creates during
     * construction.
     */
    public void setImageUrl(String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setImageUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setImageUrl(Ljava/lang/String;)V");
        safedk_b_setImageUrl_6857fd5de0a455a23a74ec90908f2063(url);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setImageUrl(Ljava/lang/String;)V");
    }

    /**
     * Sets the flag behind f(); it has no visible effect until a later call reads f().
     */
    public void setIsVideo(boolean isVideo) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setIsVideo(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setIsVideo(Z)V");
        safedk_b_setIsVideo_84b5f0d1f034eb070df32a0722f3a76e(isVideo);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setIsVideo(Z)V");
    }

    /**
     * Replaces any earlier listener; only the latest one is notified by k().
     */
    public void setOnAssetsLoadedListener(a listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/view/component/a/a/b$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/view/component/a/a/b$a;)V");
        safedk_b_setOnAssetsLoadedListener_a10fb0ab02ff43676e6d16afdbb403a8(listener);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/view/component/a/a/b$a;)V");
    }

    /**
     * Overridable; the constructor reaches it through setUpView before the subclass hook runs.
     */
    protected void setUpImageView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpImageView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpImageView(Landroid/content/Context;)V");
        safedk_b_setUpImageView_d71cbef1b2fa97bb6e73f3940717c606(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setUpImageView(Landroid/content/Context;)V");
    }

    /**
     * Overridable; runs after the image and video setup and must produce the container that
     * setUpView adds them to.
     */
    protected void setUpMediaContainer(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpMediaContainer(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpMediaContainer(Landroid/content/Context;)V");
        safedk_b_setUpMediaContainer_0c6e793f18fec0be16f3fa2353b9ddd4(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setUpMediaContainer(Landroid/content/Context;)V");
    }

    /**
     * Subclass hook called at the end of setUpView, after f, g and h are created and f and g are
     * in h.
     */
    protected abstract void a(Context context);

    /**
     * Overridable; runs between the image view and container setup in setUpView.
     */
    protected void setUpVideoView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpVideoView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpVideoView(Landroid/content/Context;)V");
        safedk_b_setUpVideoView_5d171861e005babb0519ddf350d3fff5(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setUpVideoView(Landroid/content/Context;)V");
    }

    /**
     * Sets the video view's placeholder URL whatever the current mode.
     */
    public void setVideoPlaceholderUrl(String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
        safedk_b_setVideoPlaceholderUrl_a9c425ae4b132dbe60145433adfc0b50(url);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
    }

    /**
     * Shows the video view and wires its events to the card and the carousel listener; the body
     * uses f and g directly.
     */
    public void setVideoUrl(String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoUrl(Ljava/lang/String;)V");
        safedk_b_setVideoUrl_887f279579c74624d788519df8cc6eac(url);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoUrl(Ljava/lang/String;)V");
    }
}
