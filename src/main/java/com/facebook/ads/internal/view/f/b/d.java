package com.facebook.ads.internal.view.f.b;

/**
 * The video failed to play.
 */
public class d extends com.facebook.ads.internal.j.d {
}
