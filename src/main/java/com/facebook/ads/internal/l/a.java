package com.facebook.ads.internal.l;

import android.content.Context;

import com.facebook.ads.internal.settings.AdInternalSettings;

/**
 * Whether videos play through the ExoPlayer view (the default) or the MediaPlayer view.
 */
public class a {
    public static boolean a(Context context) {
        return AdInternalSettings.a(context).getBoolean("video_exoplayer", true);
    }
}
