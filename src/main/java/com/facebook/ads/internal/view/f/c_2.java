/*
 * Turns one ad's video playback calls into named events, sent with the ad's token to logger.a.
 * Progress, completion and seek record the position they are given and report it. Attach, detach,
 * volume, pause and resume read the live position from the host instead, and skip reports the last
 * recorded one. Each event's map is built fresh by params: a copy of the extras with the host's
 * current state laid over it. The recorded position starts at 0, or at the "position" value of a
 * restoring Bundle, and j() returns it.
 */
package com.facebook.ads.internal.view.f;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.view.video.overlay.StartReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Video event reporter: reports each video event of an ad, with the ad's token, through the ad
 * event logger (m.c). Every event carries the position and what the video host (a) tells: start
 * reason, autoplay, volume, initial buffer time, full screen and whether the ExoPlayer view plays.
 */
public class c_2 {
    /** What the reporter reads from the video host. */
    public interface a {
        /** Whether the ExoPlayer view is used. */
        boolean g();

        int getCurrentPositionInMillis();

        long getInitialBufferTime();

        StartReason getVideoStartReason();

        float getVolume();

        /** Whether the video is full screen. */
        boolean h();
    }

    private final com.facebook.ads.internal.m.c logger;
    private final a host;
    /**
     * Each entry gets the new position on every progress call, before that progress is reported.
     */
    private final List<com.facebook.ads.internal.b.b> checks;
    private final String token;
    /**
     * Null means events carry only the fixed keys.
     */
    @Nullable private final Map<String, String> extras;
    private int position;

    public c_2(Context context, com.facebook.ads.internal.m.c logger, a host, List<com.facebook.ads.internal.b.b> checks, String token) {
        this(context, logger, host, checks, token, null, null);
    }

    /** state: saved state to restore the last position from; extras: added to every event. */
    public c_2(Context context, com.facebook.ads.internal.m.c logger, a host, List<com.facebook.ads.internal.b.b> checks, String token, @Nullable Bundle state, @Nullable Map<String, String> extras) {
        this.logger = logger;
        this.host = host;
        this.checks = checks;
        this.token = token;
        this.extras = extras;
        if (state != null) {
            // Without a Bundle, or without the key in it, the position starts at 0.
            this.position = state.getInt("position", 0);
        }
    }

    /** Progress: records the position, runs each check at it and reports the time. */
    public void a(int position) {
        this.position = position;
        for (com.facebook.ads.internal.b.b check : checks) {
            // Runs in list order; an empty list just skips to the report.
            check.a(position);
        }
        report("video_time", params(position));
    }

    /** Completion at the given position. */
    public void b(int position) {
        this.position = position;
        report("video_complete", params(position));
    }

    /** Seek: the position moves to "to". */
    public void a(int from, int to) {
        // A seek from 12000 to 3000 records 3000, so position, from and to read 3000, 12000 and
        // 3000.
        this.position = to;
        Map<String, String> params = params(to);
        // Added after params is built, so these override any extras named from or to.
        params.put("from", String.valueOf(from));
        params.put("to", String.valueOf(to));
        report("video_seek", params);
    }

    public void b() {
        // Uses the host's live position, not the recorded one, which attach does not update.
        report("video_attached", params(host.getCurrentPositionInMillis()));
    }

    public void c() {
        report("video_detached", params(host.getCurrentPositionInMillis()));
    }

    public void e() {
        report("video_volume", params(host.getCurrentPositionInMillis()));
    }

    /** Skip, at the last recorded position: the host stops the video before the skip arrives. */
    public void f() {
        // Uses the field, not the host, and does not change the field.
        report("video_skip", params(position));
    }

    public void h() {
        report("video_pause", params(host.getCurrentPositionInMillis()));
    }

    public void i() {
        report("video_resume", params(host.getCurrentPositionInMillis()));
    }

    /** The last position recorded (by progress, completion or seek). */
    public int j() {
        return position;
    }

    private Map<String, String> params(int position) {
        // A new map per call, so callers can add keys, as the seek does, without touching extras
        // or earlier events.
        Map<String, String> params = new HashMap<>();
        if (extras != null) {
            // Extras go in first, so a fixed key below replaces an extra with the same name.
            params.putAll(extras);
        }
        StartReason reason = host.getVideoStartReason();
        params.put("position", String.valueOf(position));
        // String.valueOf turns a null start reason into "null"; autoplay is then "false".
        params.put("start_reason", String.valueOf(reason));
        // Only AUTO_STARTED gives "true"; every other reason gives "false".
        params.put("autoplay", String.valueOf(reason == StartReason.AUTO_STARTED));
        params.put("volume", String.valueOf(host.getVolume()));
        params.put("buffer_time", String.valueOf(host.getInitialBufferTime()));
        params.put("full_screen", String.valueOf(host.h()));
        params.put("exoplayer", String.valueOf(host.g()));
        return params;
    }

    private void report(String type, Map<String, String> params) {
        // Every event passes through this single call with the token given at construction.
        logger.a(token, type, params);
    }
}
