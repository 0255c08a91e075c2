// Stand-in for Google Play services' sign-in button: a plain replacement that lets the app run; it
// is not the real library. A plain button; the app gives it its click listener.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
