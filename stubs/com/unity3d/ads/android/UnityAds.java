/** Stand-in for the Unity Ads SDK: no video ad is ever fetched here, so none shows and no reward comes by itself. */
package com.unity3d.ads.android;

import android.app.Activity;

public final class UnityAds {
    private static IUnityAdsListener listener;

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void changeActivity(Activity activity) {
    }

    public static boolean canShow() {
        return false;
    }

    /** Shows the fetched ad; with none fetched, nothing is shown and false is returned. */
    public static boolean show() {
        return false;
    }

    /** Test hook: a video ended, skipped or not, as the SDK reports it to the listener. */
    public static void fireVideoCompleted(String rewardItemKey, boolean skipped) {
        if (listener != null) {
            listener.onVideoCompleted(rewardItemKey, skipped);
        }
    }
}
