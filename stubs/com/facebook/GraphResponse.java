// Stand-in for the Facebook SDK's Graph response: a plain replacement that lets the
// app run; it is not the real SDK.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject object;
    private final String error;

    GraphResponse(JSONObject object, String error) {
        this.object = object;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{Response: " + (error == null ? "graphObject: " + object : "error: " + error) + "}";
    }
}
