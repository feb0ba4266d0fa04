package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the banner and the interstitial ad. Rayman makes a new one on every start. Callers may be
 * on the engine thread, so the ad work is posted to the UI thread. A premium user never gets an
 * ad: showAd skips it when given premium, and the banner stays hidden while Rayman.isPremium is
 * set.
 */
public class AdHelper {
    private final Rayman activity;
    private final AdView adView;
    private final InterstitialAd interstitialAd;

    public AdHelper(Rayman activity) {
        this.activity = activity;
        this.adView = new AdView(activity);
        this.interstitialAd = new InterstitialAd(activity);
    }

    /**
     * Shows the interstitial when one has loaded.
     */
    public void showAd(final boolean isPremium) {
        if (isPremium) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    /**
     * The argument is used as the caller passes it (LevelSelectScene passes isPremium).
     */
    public void setAdVisible(final boolean visible) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(visible && !activity.isPremium ? View.VISIBLE : View.GONE);
            }
        });
    }
}
