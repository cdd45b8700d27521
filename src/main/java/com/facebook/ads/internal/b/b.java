/*
 * Single-method callback, so it can be written as a lambda.
 */
package com.facebook.ads.internal.b;

/**
 * A check that the video event reporter runs at each position the video reaches.
 */
public interface b {
    void a(int position);
}
