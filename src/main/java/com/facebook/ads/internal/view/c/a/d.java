/*
 * Builds one media view per card from shared event, viewability and touch objects, and fills it on
 * each bind with the card's media, text and call to action. The card colours are derived once, in
 * the constructor, from a single colour. Each view's attach and detach is reported to the scroll
 * listener, the same object every view is built with.
 */
package com.facebook.ads.internal.view.c.a;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.m.c;
import com.facebook.ads.internal.q.a.u;
import com.facebook.ads.internal.view.component.a.a.f;

import java.util.HashMap;
import java.util.List;

/**
 * The carousel's adapter: one media view a card, tagged with its position, sized and spaced so
 * that a card sits in the middle of the screen.
 */
public class d extends RecyclerView.Adapter<d.b_2> {
    /**
     * Told the position of the page the carousel shows.
     */
    public interface a {
        void a(int position);
    }

    static class b_2 extends RecyclerView.ViewHolder {
        final f a;

        b_2(f mediaView) {
            super(mediaView);
            this.a = mediaView;
        }
    }

    private final List<b> items;
    private final c adEventManager;
    private final com.facebook.ads.internal.r.a viewability;
    private final u touchData;
    private final com.facebook.ads.internal.view.a_2.a listener;
    private final com.facebook.ads.internal.adapters.a.d colors;
    private final String token;
    private final int width;
    private final int spacing;
    private final int edgeMargin;
    private final com.facebook.ads.internal.view.c.a.a scrollListener;

    /**
     * @param color      the cards' colour; their text and button take black or white, whichever
     *                   reads on it
     * @param width      a card's width
     * @param spacing    the margin on each side of a card
     * @param edgeMargin the margin before the first and after the last card
     */
    public d(List<b> items, c adEventManager, com.facebook.ads.internal.d.b adConfig,
             com.facebook.ads.internal.r.a viewability, u touchData,
             com.facebook.ads.internal.view.a_2.a listener, int color, String token, int width, int spacing,
             int edgeMargin, int orientation, com.facebook.ads.internal.view.c.a.a scrollListener) {
        this.items = items;
        this.adEventManager = adEventManager;
        this.viewability = viewability;
        this.touchData = touchData;
        this.listener = listener;
        // Weighted brightness whose weights sum to 1000, so 128000 marks a midpoint of 128 on the
        // 0–255 scale; for example, rgb(200, 200, 200) gives 200000, which is light, so the text
        // turns black.
        boolean dark = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 128000;
        int contrast = dark ? Color.WHITE : Color.BLACK;
        // Accent and text take the contrast colour while the background and button text take the
        // card colour, so buttons appear inverted against the card.
        this.colors = new com.facebook.ads.internal.adapters.a.d(contrast, color, contrast, contrast, color);
        this.token = token;
        this.width = width;
        this.spacing = spacing;
        this.edgeMargin = edgeMargin;
        this.scrollListener = scrollListener;
    }

    @Override
    public b_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view gets its own parameters object but shares the adapter's event manager,
        // listener, viewability and touch data.
        com.facebook.ads.internal.view.component.a.d viewParams = new com.facebook.ads.internal.view.component.a.d(
                parent.getContext(), adEventManager, listener, viewability, touchData);
        return new b_2(new f(viewParams, colors, token, scrollListener, width));
    }

    @Override
    public void onBindViewHolder(b_2 holder, int position) {
        f view = holder.a;
        h card = items.get(position).c();
        // Set on every bind because recycled views move to new positions.
        view.setTag(com.facebook.ads.internal.view.c.a.a.POSITION_TAG_KEY, position);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outer edges get edgeMargin and inner sides get spacing: with three cards, card 0 has
        // edgeMargin then spacing, card 1 has spacing on both sides, and card 2 has spacing then
        // edgeMargin. A single card has edgeMargin on both sides.
        layoutParams.setMargins(position == 0 ? edgeMargin : spacing, 0,
                position == items.size() - 1 ? edgeMargin : spacing, 0);
        view.setLayoutParams(layoutParams);
        // A non-empty video URL makes the card a video, and its image URL then serves as the
        // placeholder.
        boolean isVideo = !TextUtils.isEmpty(card.c().b());
        view.setIsVideo(isVideo);
        if (isVideo) {
            view.setVideoPlaceholderUrl(card.c().a());
            view.setVideoUrl(card.c().b());
        } else {
            view.setImageUrl(card.c().a());
        }
        view.a(card.j().a(), card.j().b());
        view.a(card.a(), card.b(), new HashMap<String, String>());
        view.a(new HashMap<String, String>());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(b_2 holder) {
        super.onViewAttachedToWindow(holder);
        // Views come and go as the carousel scrolls and recycles them, so each attach and detach
        // is passed on.
        scrollListener.getViewAttachListener().a(holder.a);
    }

    @Override
    public void onViewDetachedFromWindow(b_2 holder) {
        super.onViewDetachedFromWindow(holder);
        scrollListener.getViewAttachListener().b(holder.a);
    }
}
