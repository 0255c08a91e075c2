// Stand-in for the Facebook SDK's Graph JSON object callback (short name ao): a plain replacement
// that lets the app run; it is not the real SDK.
package com.facebook;

import org.json.JSONObject;

public interface ao {
    /** The answer: the object asked for (null on error) and the whole response. */
    void a(JSONObject object, ax response);
}
