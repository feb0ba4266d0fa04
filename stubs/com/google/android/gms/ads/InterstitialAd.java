/** Stand-in for Google Play services' interstitial ad: no ad network answers here, so no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded, nothing is shown. */
    public void show() {
    }
}
