package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * The video's volume changed.
 */
public class v extends d {
}
