package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * The video view was attached to a window.
 */
public class x extends d {
}
