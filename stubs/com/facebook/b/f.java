/** Stand-in for the obfuscated Facebook callback manager implementation: no Facebook screen is ever started here, so no result is Facebook's. */
package com.facebook.b;

import android.content.Intent;

public class f implements com.facebook.e {
    @Override
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
