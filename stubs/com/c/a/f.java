/** Stand-in for the obfuscated AdColony SDK: no video ad is ever available here, so no reward comes by itself. */
package com.c.a;

import android.app.Activity;

public final class f {
    private static s rewardListener;

    /** Configures the SDK for the app and its zones. */
    public static void a(Activity activity, String clientOptions, String appId, String... zoneIds) {
    }

    /** Replaces the reward listener. */
    public static void a(s listener) {
        rewardListener = listener;
    }

    /** Adds an ad availability listener; no zone ever has an ad here, so it is never told of one. */
    public static void a(h listener) {
    }

    /** The activity paused. */
    public static void c() {
    }

    /** The activity resumed. */
    public static void a(Activity activity) {
    }

    /** Test hook: a rewarded video ended, with or without success, as the SDK reports it. */
    public static void fireReward(boolean success) {
        if (rewardListener != null) {
            rewardListener.a(new t(success));
        }
    }
}
