/*
 * Ties a wrapped view's visibility to the video's play state. Four subscriber fields react to
 * start, pause, completion and prepared events by calling show. show either flips visibility at
 * once or fades alpha over FADE_MS. onAttached adopts the view if it has no parent, then passes
 * the four subscribers to the video view's event bus. onDetached undoes both in reverse order. The
 * shown flag keeps the most recently requested state, so a hide fade that ends after a newer show
 * leaves the view visible.
 */
package com.facebook.ads.internal.view.f.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.safedk.android.internal.DexBridge;

/**
 * Plugin that shows the view it wraps while the video isn't playing and hides it while it plays:
 * a start hides it; a pause, a completion or a prepared video shows it. It changes only the
 * wrapped view's visibility; it holds the view as its own child only if, when attached, the view
 * has no parent yet.
 */
public class d extends com.facebook.ads.internal.view.video.overlay.VideoOverlayView {
    /** How the wrapped view's visibility follows the video. */
    public enum a {
        /** Shown while the video isn't playing. */
        c
    }

    private static final int FADE_MS = 300;

    /**
     * The view whose visibility changes; it is adopted as a child only when it has no parent at
     * attach time.
     */
    private final View view;
    /** Whether showing and hiding fade the view's alpha in and out over FADE_MS. */
    private final boolean fade;
    /** Whether a completion shows the view; if false it stays hidden after the video ends. */
    private final boolean showOnComplete;
    /**
     * Starts true, as for a view that begins visible; only events change it.
     */
    private boolean shown = true;

    private final com.facebook.ads.internal.view.f.b.k started = new com.facebook.ads.internal.view.f.b.k() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.j event) {
            show(false);
        }
    };
    private final com.facebook.ads.internal.view.f.b.i paused = new com.facebook.ads.internal.view.f.b.i() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.h event) {
            show(true);
        }
    };
    private final com.facebook.ads.internal.view.f.b.c completed = new com.facebook.ads.internal.view.f.b.c() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.b event) {
            if (showOnComplete) {
                show(true);
            }
        }
    };
    private final com.facebook.ads.internal.view.f.b.m prepared = new com.facebook.ads.internal.view.f.b.m() {
        @Override
        public void a(com.facebook.ads.internal.view.f.b.l event) {
            show(true);
        }
    };

    /**
     * Only stores settings; nothing is added or subscribed until onAttached.
     */
    public d(View view, a mode, boolean fade, boolean showOnComplete) {
        super(view.getContext(), null, 0);
        this.view = view;
        this.fade = fade;
        this.showOnComplete = showOnComplete;
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        // A view that already has a parent stays there, and this plugin only changes its
        // visibility.
        if (view.getParent() == null) {
            addView(view);
        }
        // With no video view, nothing is subscribed, so the wrapped view keeps its current
        // visibility.
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(started, paused, completed, prepared);
        }
    }

    @Override
    protected void onDetached() {
        // The same four instances passed on attach go to b() here, in the same order; the final
        // fields keep them identical.
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(started, paused, completed, prepared);
        }
        // Only a view this plugin adopted is removed; one placed elsewhere keeps its parent.
        if (view.getParent() == this) {
            removeView(view);
        }
        super.onDetached();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the SDK is disabled the overlay measures 0×0 and takes no space.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void show(boolean show) {
        // Set before any animation starts, so a hide fade's end listener sees a later show.
        shown = show;
        if (!fade) {
            // Without fading, GONE drops the view from layout at once.
            view.setVisibility(show ? VISIBLE : GONE);
        } else if (show) {
            // A hidden view is made transparent before it becomes visible, so the fade starts from
            // 0; a view that is already visible fades up from its current alpha.
            if (view.getVisibility() != VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(VISIBLE);
            }
            view.animate().alpha(1f).setDuration(FADE_MS);
        } else {
            // The view becomes GONE only when the fade-out ends; until then it is still visible at
            // falling alpha and keeps its layout space.
            view.animate().alpha(0f).setDuration(FADE_MS).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A show that came during the fade keeps the view.
                    if (!shown) {
                        view.setVisibility(GONE);
                    }
                }
            });
        }
    }
}
