/*
 * Called on the main thread after a load, with false when the load failed.
 */
package com.facebook.ads.internal.view.b;

/**
 * Told whether an image was loaded.
 */
public interface e {
    void a(boolean loaded);
}
