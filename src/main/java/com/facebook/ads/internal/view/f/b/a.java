package com.facebook.ads.internal.view.f.b;

import android.net.Uri;

import com.facebook.ads.internal.j.d;

/**
 * A click on the video's call to action, with the URI it opens.
 */
public class a extends d {
    private final Uri a;

    public a(Uri uri) {
        this.a = uri;
    }

    public Uri a() {
        return a;
    }
}
