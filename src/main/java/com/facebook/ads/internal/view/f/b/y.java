package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * The video view was detached from a window.
 */
public class y extends d {
}
