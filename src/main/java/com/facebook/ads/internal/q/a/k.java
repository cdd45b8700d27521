/*
 * Serializes a map of strings to the text of a JSON object.
 */
package com.facebook.ads.internal.q.a;

import org.json.JSONObject;

import java.util.Map;

/**
 * JSON helpers.
 */
public class k {
    public static String a(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
