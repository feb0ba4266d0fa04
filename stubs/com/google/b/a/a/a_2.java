/** Stand-in for the obfuscated Play Games sign-in helper: no sign-in screen exists here, so no resolution starts. */
package com.google.b.a.a;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class a_2 {
    /** True only when a resolution screen was started; none can be, so it is always false. */
    public static boolean a(Activity activity, GoogleApiClient client, ConnectionResult result,
            String fallbackErrorMessage) {
        return false;
    }
}
