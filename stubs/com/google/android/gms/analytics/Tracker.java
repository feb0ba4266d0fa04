/** Stand-in for Google Analytics' tracker: keeps its settings; hits are dropped, as there is no analytics server here. */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    final String trackingId;
    boolean advertisingIdCollection;
    boolean autoActivityTracking;
    String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
    }
}
