package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * The video was paused.
 */
public class h extends d {
}
