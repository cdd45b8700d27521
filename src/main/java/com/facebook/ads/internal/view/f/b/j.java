package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * The video started playing.
 */
public class j extends d {
}
