/** Stand-in for the obfuscated Facebook app-invite dialog: there is no Facebook app here, so it can't be shown. */
package com.facebook.share.a;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public class a_2 {
    private com.facebook.g<b> callback;

    public a_2(Activity activity) {
    }

    /** Whether the dialog can be shown on this device. */
    public static boolean c() {
        return false;
    }

    public void a(com.facebook.b.f callbackManager, com.facebook.g<b> callback) {
        this.callback = callback;
    }

    /** Shows the invite; as it can't be shown here, the callback hears of an error. */
    public void a(AppInviteContent content) {
        if (callback != null) {
            callback.b();
        }
    }

    /** The invite's result. */
    public static class b {
    }
}
