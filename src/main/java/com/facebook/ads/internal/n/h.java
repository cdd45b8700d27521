/*
 * Immutable, Serializable image reference with sizes in dp; f converts them to pixels by display
 * density before loading. A size of zero comes from an icon that has no width or height.
 */
package com.facebook.ads.internal.n;

import java.io.Serializable;

/**
 * An image of a native ad: a() its URL, b() its width and c() its height in dp.
 */
public class h implements Serializable {
    private final String a;
    private final int b;
    private final int c;

    public h(String url, int width, int height) {
        this.a = url;
        this.b = width;
        this.c = height;
    }

    public String a() {
        return a;
    }

    public int b() {
        return b;
    }

    public int c() {
        return c;
    }
}
