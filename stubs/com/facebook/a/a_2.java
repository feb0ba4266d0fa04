/** Stand-in for the obfuscated Facebook app events logger: no events are sent from here. */
package com.facebook.a;

import android.content.Context;

public final class a_2 {
    /** The app came to the front. */
    public static void a(Context context) {
    }

    /** The app left the front. */
    public static void b(Context context) {
    }
}
