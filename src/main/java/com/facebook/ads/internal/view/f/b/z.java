/*
 * Enum whose constants each carry a fixed event name; b passes e's a() string to its
 * call-to-action button, which reports it on click.
 */
package com.facebook.ads.internal.view.f.b;

/**
 * Names of the events that an ad view reports to its listener.
 */
public enum z {
    e("com.facebook.ads.interstitial.clicked");

    private final String name;

    z(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }
}
