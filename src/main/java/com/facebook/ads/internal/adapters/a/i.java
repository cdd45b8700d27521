/*
 * Immutable, Serializable record of the advertiser's page as shown beside an ad. It holds the
 * values exactly as given, with no checks for null or empty.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * The advertiser's page: a() its name, b() its icon's URL, d() a subtitle.
 */
public class i implements Serializable {
    private final String a;
    private final String b;
    private final String d;

    public i(String name, String iconUrl, String subtitle) {
        this.a = name;
        this.b = iconUrl;
        this.d = subtitle;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String d() {
        return d;
    }
}
