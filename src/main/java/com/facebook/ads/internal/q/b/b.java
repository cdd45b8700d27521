/*
 * The constant names double as resource file names, so renaming a constant breaks its lookup.
 */
package com.facebook.ads.internal.q.b;

/**
 * The SDK's built-in images: e the AdChoices icon, h sound on, i sound off. Each ships as
 * NAME.png beside this class.
 */
public enum b {
    e,
    h,
    i
}
