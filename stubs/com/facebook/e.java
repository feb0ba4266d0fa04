/** Stand-in for the obfuscated Facebook callback manager: routes activity results to Facebook screens, none of which runs here. */
package com.facebook;

import android.content.Intent;

public interface e {
    /** True when the result belonged to a Facebook screen. */
    boolean a(int requestCode, int resultCode, Intent data);

    final class a_2 {
        public static e a() {
            return new com.facebook.b.f();
        }
    }
}
