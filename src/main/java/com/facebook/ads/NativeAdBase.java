/*
 * Holds one native ad's AdChoices data, configuration and client token, all filled by a(String)
 * from the server JSON. Before a() the AdChoices object is empty and the configuration is null,
 * which is how isAdLoaded tells whether an ad is loaded. A missing "adchoices" object gives empty
 * AdChoices that are still shown.
 */
package com.facebook.ads;

import com.facebook.ads.internal.d.b;
import com.facebook.ads.internal.n.g;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A native ad, loaded from the JSON the ad server sends for it:
 * {"adchoices": {"text", "url", "icon": {"url", "width", "height"}, "show"}, "client_token"}.
 */
public class NativeAdBase {
    private g adChoices = new g(new JSONObject());
    private b config;
    private String clientToken;

    /**
     * Loads the ad from the ad server's JSON.
     */
    public void a(String adJson) throws JSONException {
        // Parsing comes first, so malformed JSON throws before any field changes and an already
        // loaded ad keeps its values.
        JSONObject ad = new JSONObject(adJson);
        JSONObject adChoicesJson = ad.optJSONObject("adchoices");
        adChoices = new g(adChoicesJson == null ? new JSONObject() : adChoicesJson);
        config = new b(adChoicesJson == null || adChoicesJson.optBoolean("show", true));
        clientToken = ad.optString("client_token", null);
    }

    public boolean isAdLoaded() {
        return config != null;
    }

    public String getAdChoicesText() {
        return adChoices.a();
    }

    public String getAdChoicesLinkUrl() {
        return adChoices.b();
    }

    /** The ad's AdChoices; never null. */
    public g g() {
        return adChoices;
    }

    /** The ad's configuration; null until the ad is loaded. */
    public b h() {
        return config;
    }

    /** The token that goes with the AdChoices link when it opens. */
    public String i() {
        return clientToken;
    }
}
