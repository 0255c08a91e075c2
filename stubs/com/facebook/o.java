// Stand-in for the Facebook SDK's callback manager (short name o): a plain replacement that lets
// the app run; it is not the real SDK.
package com.facebook;

import android.content.Intent;

public interface o {
    /** Hands an activity result to whoever waits for that request code; true if one did. */
    boolean a(int requestCode, int resultCode, Intent data);
}
