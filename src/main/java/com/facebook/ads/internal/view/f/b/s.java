package com.facebook.ads.internal.view.f.b;

import com.facebook.ads.internal.j.d;

/**
 * The video player went idle.
 */
public class s extends d {
}
