/*
 * Reads the AdChoices values once, at construction. A missing "text" or "url" gives null, and an
 * icon exists only when "icon" is an object, with a missing width or height read as 0. The input
 * must be non-null, which is why NativeAdBase passes an empty object instead of null.
 */
package com.facebook.ads.internal.n;

import org.json.JSONObject;

/**
 * A native ad's AdChoices, from the "adchoices" object of its JSON: "text", "url" and "icon"
 * ("url", "width", "height"). Empty until an ad is loaded.
 */
public class g {
    private final String text;
    private final String url;
    private final h icon;

    public g(JSONObject adChoices) {
        JSONObject iconJson = adChoices.optJSONObject("icon");
        this.text = adChoices.optString("text", null);
        this.url = adChoices.optString("url", null);
        this.icon = iconJson == null ? null
                : new h(iconJson.optString("url"), iconJson.optInt("width"), iconJson.optInt("height"));
    }

    public String a() {
        return text;
    }

    public String b() {
        return url;
    }

    /** The AdChoices icon; null when the ad has none. */
    public h y() {
        return icon;
    }
}
