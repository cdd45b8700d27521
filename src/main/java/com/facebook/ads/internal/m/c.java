/*
 * Builds each ad event as JSON holding the token, type, current time and data map, writes it to
 * the debug log, and then queues it for a POST when an events_url setting exists. All instances
 * share one single-thread executor, so posts leave one at a time, in the order the events were
 * logged, and off the caller's thread. A failed post is logged as a warning and dropped; nothing
 * retries it.
 */
package com.facebook.ads.internal.m;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.internal.settings.AdInternalSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Logs an ad's events: each goes, in order, as a JSON POST to the ad server's event endpoint, the
 * setting "events_url". Without that setting, or when the endpoint can't be reached, the event is
 * only logged locally.
 */
public class c {
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();
    private final Context context;

    public c(Context context) {
        // Keeps the application context, so a manager built from an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    /** An impression. */
    public void a(String token, Map<String, String> params) {
        a(token, "impression", params);
    }

    /** A click. */
    public void b(String token, Map<String, String> params) {
        a(token, "click", params);
    }

    /** The final viewability of an ad that is closed. */
    public void i(String token, Map<String, String> params) {
        a(token, "viewability", params);
    }

    /** An event of the given type. */
    public void a(String token, String type, Map<String, String> params) {
        // Read at every event, so a change to the setting takes effect with the next event.
        final String endpoint = AdInternalSettings.a(context).getString("events_url", null);
        final JSONObject event = new JSONObject();
        try {
            event.put("token", token);
            event.put("type", type);
            event.put("time", System.currentTimeMillis());
            // A null map becomes an empty "data" object.
            event.put("data", new JSONObject(params == null ? new HashMap<String, String>() : params));
        } catch (JSONException e) {
            // Rethrown unchecked so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        Log.d("AdSdk", "Ad event: " + event);
        if (endpoint == null) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(event.toString().getBytes("UTF-8"));
                    }
                    // Asking for the response code makes the request complete; the status and body
                    // are not used.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    Log.w("AdSdk", "Ad event not sent: " + event, e);
                }
            }
        });
    }
}
