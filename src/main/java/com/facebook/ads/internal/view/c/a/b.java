/*
 * Immutable carousel item pairing a card with its index and the total card count, so an item can
 * tell whether it is first or last.
 */
package com.facebook.ads.internal.view.c.a;

import com.facebook.ads.internal.adapters.a.h;

/**
 * One carousel item: the card at index a() of b() cards.
 */
public class b {
    private final int a;
    private final int b;
    private final h c;

    public b(int index, int count, h card) {
        this.a = index;
        this.b = count;
        this.c = card;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }

    public h c() {
        return c;
    }
}
