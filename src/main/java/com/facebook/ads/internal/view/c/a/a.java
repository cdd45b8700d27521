/*
 * Drives selection and focus for the items of a c scroll view as it scrolls. Each scroll event
 * dims or restores the edge items by how much of their width shows. Once scrolling settles, the
 * first item that is visible enough, passes isAtCenter and is not excluded gets h() called on it.
 * Three listener objects, handed out through getters, feed events back: one excludes a finished
 * position and moves on, one toggles auto-selection from its two callbacks, and one stores a
 * single float. The flags scrollSettled and autoSelectEnabled tie these paths together, since the
 * callbacks only change auto-selection while the last scroll step has settled.
 */
package com.facebook.ads.internal.view.c.a;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class a extends RecyclerView.OnScrollListener {

    /**
     * Tag key under which each item view stores its adapter position as an Integer; every view
     * handled here must carry that tag, since unboxing a missing tag throws.
     */
    public static final int POSITION_TAG_KEY = -1593835536;
    /**
     * Minimum fraction of a view's width that must be on screen for isMostlyVisible; for example,
     * a 400 px view needs 60 px showing.
     */
    private static final float FOCUS_EDGE = 0.15f;
    /**
     * Multiple of a view's own width that isAtCenter uses as the limit for the view's right edge.
     */
    private static final float FOCUS_CENTER = 1.3f;
    /**
     * Focused and unfocused alpha values, applied only when isHorizontal() holds.
     */
    private static final float ALPHA_OPAQUE = 1f;
    private static final float ALPHA_TRANSPARENT = 0.5f;

    private final LinearLayoutManager layoutManager;
    private final int orientation;
    private final RecyclerView.SmoothScroller smoothScroller;

    @Nullable
    private d.a pageChangeListener;
    /**
     * Positions already handled by the page-select callback; auto-selection skips them until they
     * fall below FOCUS_EDGE visibility, which removes them again.
     */
    private final Set<Integer> excludedPositions = new HashSet<>();
    /**
     * One-shot flag, consumed by the first view passed to shouldSelectFirst whose f() is true.
     */
    private boolean firstSelectionPending = true;
    /**
     * Gate for selectFirstVisibleItem; the view callbacks flip it only while scrollSettled is
     * true.
     */
    private boolean autoSelectEnabled = true;
    /**
     * True after the scroll goes idle or during the first onScrolled pass; each later onScrolled
     * call clears it first.
     */
    private boolean scrollSettled;
    /**
     * Makes the first onScrolled call run a selection at once, before any idle state is reported.
     */
    private boolean initialScrollPending = true;
    private List<b> items;
    private final com.facebook.ads.internal.r.a impressionTracker;
    private final com.facebook.ads.internal.view.component.a.a.b.c pageSelectListener = new com.facebook.ads.internal.view.component.a.a.b.c() {
        @Override
        public void a(int position) {
            // Excluding first keeps this position from being picked again by the searches that
            // follow.
            setPositionExcluded(position, true);
            // In horizontal mode the list just advances by one item; otherwise the next selectable
            // item after this position is started.
            if (isHorizontal()) {
                scrollToNextItem();
            } else {
                selectNextPage(position);
            }
        }
    };
    private final com.facebook.ads.internal.view.component.a.a.b.d viewAttachListener = new com.facebook.ads.internal.view.component.a.a.b.d() {
        @Override
        public void a(View childView) {
            com.facebook.ads.internal.view.component.a.a.b mediaView = (com.facebook.ads.internal.view.component.a.a.b) childView;
            mediaView.j();
            // Auto-selection is re-enabled only once scrolling has settled, so callbacks fired
            // mid-scroll leave the gate as it is.
            if (scrollSettled) {
                autoSelectEnabled = true;
            }
            // Only the view tagged with position 0 triggers impressionTracker.a(), and only while
            // impressionTracker.b() is true.
            if (impressionTracker.b() && (int) mediaView.getTag(POSITION_TAG_KEY) == 0) {
                impressionTracker.a();
            }
        }

        @Override
        public void b(View childView) {
            // Counterpart of the first callback: it disables auto-selection, again only once
            // scrolling has settled.
            if (scrollSettled) {
                autoSelectEnabled = false;
            }
        }
    };

    private final com.facebook.ads.internal.view.component.a.a.b.e alphaListener = new com.facebook.ads.internal.view.component.a.a.b.e() {
        // Value returned by a(); updateItemAt sets it to 1 or 0 for the first f() view it sees.
        private float volume = 0;

        @Override
        public float a() {
            return volume;
        }

        @Override
        public void a(float volume) {
            this.volume = volume;
        }
    };

    /**
     * Takes the layout manager from the scroll view and registers itself there, so scroll
     * callbacks can arrive as soon as construction ends.
     */
    a(c scrollView, int orientation, List<b> items, com.facebook.ads.internal.r.a impressionTracker) {
        layoutManager = scrollView.getLinearLayoutManager();
        this.orientation = orientation;
        this.items = items;
        this.impressionTracker = impressionTracker;
        smoothScroller = new LinearSmoothScroller(scrollView.getContext());

        scrollView.addOnScrollListener(this);
    }

    @Nullable
    private com.facebook.ads.internal.view.component.a.a.b findSelectableView(int fromPosition, int toPosition) {
        return findSelectableViewInRange(fromPosition, toPosition, true);
    }

    @Nullable
    private com.facebook.ads.internal.view.component.a.a.b findSelectableViewInRange(int fromPosition, int toPosition, boolean mustBeCentered) {
        com.facebook.ads.internal.view.component.a.a.b result = null;
        // The loop keeps going after a match so that mostly hidden f() views still get their
        // exclusion cleared.
        for (int i = fromPosition; i <= toPosition; i++) {
            com.facebook.ads.internal.view.component.a.a.b mediaView = (com.facebook.ads.internal.view.component.a.a.b) layoutManager.findViewByPosition(i);
            // Any view in the range with g() true ends the search with no result, even if an
            // earlier view qualified.
            if (mediaView.g()) {
                return null;
            }
            boolean isMostlyVisible = isMostlyVisible(mediaView);
            // First match wins: f() true, at least FOCUS_EDGE visible, not excluded, and centered
            // when required.
            if (result == null && mediaView.f() && isMostlyVisible && !excludedPositions.contains(i) && (!mustBeCentered || isAtCenter(mediaView))) {
                result = mediaView;
            }
            // An f() view scrolled mostly out of sight becomes selectable again, so scrolling back
            // to it can reselect it.
            if (mediaView.f() && !isMostlyVisible) {
                setPositionExcluded(i, false);
            }
        }
        return result;
    }

    private void selectNextPage(int position) {
        // Searches from the item after position to the last visible one, without the centering
        // rule.
        com.facebook.ads.internal.view.component.a.a.b next = findSelectableViewInRange(position + 1, layoutManager.findLastVisibleItemPosition(), false);
        if (next != null) {
            // Start the found item and scroll to its page.
            next.h();
            smoothScrollTo((int) next.getTag(POSITION_TAG_KEY));
        }
    }

    private void notifyPageChanged(int firstVisiblePosition, int lastVisiblePosition, int dx) {
        if (!isHorizontal() || pageChangeListener == null) {
            return;
        }

        // Prefers the first fully visible item; if none is, the scroll direction decides, e.g.
        // first=2 and last=3 report 3 for dx=12 and 2 for dx=-5.
        int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int currentPosition;
        if (firstCompletelyVisiblePosition != RecyclerView.NO_POSITION) {
            currentPosition = firstCompletelyVisiblePosition;
        } else {
            currentPosition = dx >= 0 ? lastVisiblePosition : firstVisiblePosition;
        }

        pageChangeListener.a(currentPosition);
    }

    private void setPositionExcluded(int position, boolean isExcluded) {
        if (isExcluded) {
            excludedPositions.add(position);
        } else {
            excludedPositions.remove(position);
        }
    }

    private static void applyFocusAlpha(View view, boolean isFocused) {
        view.setAlpha(isFocused ? ALPHA_OPAQUE : ALPHA_TRANSPARENT);
    }

    private void updateItemFocus(com.facebook.ads.internal.view.component.a.a.b mediaView, boolean isFocused) {
        if (isHorizontal()) {
            applyFocusAlpha(mediaView, isFocused);
        }
        // Unfocusing a view whose g() is true also calls i() on it.
        if (!isFocused && mediaView.g()) {
            mediaView.i();
        }
    }

    private static boolean isMostlyVisible(View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        // Example: a 400 px wide view with 59 px visible gives 0.1475, below 0.15, so it does not
        // count as visible.
        return bounds.width() / (float) view.getWidth() >= FOCUS_EDGE;
    }

    private boolean shouldSelectFirst(com.facebook.ads.internal.view.component.a.a.b mediaView) {
        // Returns true once, for the first view with f() true; every later call returns false.
        if (firstSelectionPending && mediaView.f()) {
            firstSelectionPending = false;
            return true;
        }
        return false;
    }

    private void smoothScrollTo(int position) {
        // The one scroller instance is retargeted and reused for every scroll.
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    private void applyFocusInRange(int fromPosition, int toPosition) {
        for (int i = fromPosition; i <= toPosition; i++) {
            updateItemAt(i);
        }
    }

    // True when the view's right edge lies within 1.3 view widths of the parent's left edge.
    private static boolean isAtCenter(View view) {
        // Example: a width of 300 gives a limit of 390, so a view at x=80 (right edge 380) passes
        // and one at x=100 (right edge 400) does not.
        int center = (int) (view.getWidth() * FOCUS_CENTER);
        return (int) (view.getX() + view.getWidth()) <= center;
    }

    private void updateItemAt(int position) {
        com.facebook.ads.internal.view.component.a.a.b mediaView = (com.facebook.ads.internal.view.component.a.a.b) layoutManager.findViewByPosition(position);
        // Only raises focus; dimming is left to unfocusItem for the edge positions.
        if (isMostlyVisible(mediaView)) {
            updateItemFocus(mediaView, true);
        }
        if (shouldSelectFirst(mediaView)) {
            // The item is looked up by the view's tagged position, not the loop index, and the
            // alpha listener receives 1 or 0 depending on item.c().c().f().
            int itemPosition = (int) mediaView.getTag(POSITION_TAG_KEY);
            b item = items.get(itemPosition);
            float alpha = item.c().c().f() ? ALPHA_OPAQUE : 0;
            alphaListener.a(alpha);
        }
    }

    private void updateEdges(int firstVisibleItem, int lastVisibleItem) {
        // Only the first and last visible positions are checked for dimming; applyFocusInRange
        // then restores any of them that are at least FOCUS_EDGE visible.
        unfocusItem(firstVisibleItem);
        unfocusItem(lastVisibleItem);
    }

    private void unfocusItem(int position) {
        com.facebook.ads.internal.view.component.a.a.b mediaView = (com.facebook.ads.internal.view.component.a.a.b) layoutManager.findViewByPosition(position);
        if (!isMostlyVisible(mediaView)) {
            updateItemFocus(mediaView, false);
        }
    }

    private void scrollToNextItem() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Skips when no item is fully visible or the fully visible one is last; with 5 items,
        // position 3 scrolls to 4 and position 4 does nothing.
        if (position != RecyclerView.NO_POSITION && position < items.size() - 1) {
            smoothScrollTo(position + 1);
        }
    }

    private void selectFirstVisibleItem() {
        // Stays off while a view callback has disabled auto-selection after scrolling settled.
        if (!autoSelectEnabled) {
            return;
        }

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Only an item that also passes isAtCenter is started.
        com.facebook.ads.internal.view.component.a.a.b mediaView = findSelectableView(firstVisibleItem, lastVisibleItem);
        if (mediaView != null) {
            mediaView.h();
        }
    }

    private boolean isHorizontal() {
        // Portrait orientation selects the horizontal behaviour: alpha dimming, page notifications
        // and advancing by one item.
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public com.facebook.ads.internal.view.component.a.a.b.e getAlphaListener() {
        return alphaListener;
    }

    void setPageChangeListener(d.a pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public com.facebook.ads.internal.view.component.a.a.b.c getPageSelectListener() {
        return pageSelectListener;
    }

    public com.facebook.ads.internal.view.component.a.a.b.d getViewAttachListener() {
        return viewAttachListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Selection happens only once the list stops; dragging and settling states leave the flags
        // unchanged.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollSettled = true;
            selectFirstVisibleItem();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any movement marks scrolling as unsettled, so view callbacks during the scroll leave
        // autoSelectEnabled alone.
        scrollSettled = false;

        // The first scroll event, which RecyclerView also sends after layout with dx and dy of 0,
        // triggers selection right away; scrollSettled then stays true until the next onScrolled.
        if (initialScrollPending) {
            scrollSettled = true;
            selectFirstVisibleItem();
            initialScrollPending = false;
        }

        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Edges are dimmed before the whole range is refocused, and only then is the current page
        // reported.
        updateEdges(firstVisibleItem, lastVisibleItem);
        applyFocusInRange(firstVisibleItem, lastVisibleItem);

        notifyPageChanged(firstVisibleItem, lastVisibleItem, dx);
    }
}
