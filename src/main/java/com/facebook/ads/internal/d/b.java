/*
 * Immutable, Serializable flag fixed at construction; NativeAdBase builds it with "show"
 * defaulting to true.
 */
package com.facebook.ads.internal.d;

import java.io.Serializable;

/**
 * The configuration an ad was served with: g() whether it shows AdChoices.
 */
public class b implements Serializable {
    private final boolean g;

    public b(boolean showAdChoices) {
        this.g = showAdChoices;
    }

    public boolean g() {
        return g;
    }
}
