// Stand-in for the Facebook SDK's callback manager factory (short name p): a plain replacement
// that lets the app run; it is not the real SDK. The manager it makes passes each activity result
// to the handler registered for its request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class p implements o {
    private final Map<Integer, o> handlers = new HashMap<>();

    public static o a() {
        return new p();
    }

    public void a(int requestCode, o handler) {
        handlers.put(requestCode, handler);
    }

    @Override
    public boolean a(int requestCode, int resultCode, Intent data) {
        o handler = handlers.get(requestCode);
        return handler != null && handler.a(requestCode, resultCode, data);
    }
}
