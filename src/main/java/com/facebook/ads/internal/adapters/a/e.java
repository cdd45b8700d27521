/*
 * Immutable, Serializable description of a card's media. The adapter treats a card as a video
 * exactly when b() is non-empty, and in that case shows a() as the video's placeholder.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * A card's media: a() the image URL, b() the video URL (empty for an image), f() whether the
 * video plays with sound.
 */
public class e implements Serializable {
    private final String a;
    private final String b;
    private final boolean f;

    public e(String imageUrl, String videoUrl, boolean withSound) {
        this.a = imageUrl;
        this.b = videoUrl;
        this.f = withSound;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public boolean f() {
        return f;
    }
}
