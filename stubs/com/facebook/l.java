/** Stand-in for the obfuscated Facebook SDK entry point: there is no Facebook app or server here, so there is nothing to set up. */
package com.facebook;

import android.content.Context;

public final class l {
    public static void a(Context applicationContext) {
    }
}
