package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev;

import android.widget.Toast;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.VunglePub;

/**
 * Rewarded videos. The coins for a watched video are granted only by the reward callbacks Rayman
 * registers with each network, never here.
 */
public class AdManager {

    /**
     * Plays a video from the first network that has one ready, Vungle then Unity Ads; when none
     * has, the user is told. Called from a store touch, off the UI thread. The flag's meaning is
     * not known (the store passes false); it is not used.
     */
    public static void showRewardedVideo(boolean b) {
        final VunglePub vunglePub = VunglePub.getInstance();
        if (vunglePub.isAdPlayable()) {
            vunglePub.playAd();
            return;
        }
        if (UnityAds.canShow() && UnityAds.show()) {
            return;
        }
        final Rayman activity = GameHolder.getInstance().activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "I'm sorry. There are no ads at this moment", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
