/** Stand-in for the Vungle SDK: no video ad is ever cached here, so none plays and no reward comes by itself. */
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private EventListener[] eventListeners = new EventListener[0];

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
    }

    /** Replaces the listeners told of ad events. */
    public void setEventListeners(EventListener... listeners) {
        eventListeners = listeners.clone();
    }

    public boolean isAdPlayable() {
        return false;
    }

    /** Plays the cached ad; with none cached, the listeners hear that no ad is available. */
    public void playAd() {
        for (EventListener listener : eventListeners) {
            listener.onAdUnavailable("No ad is cached on this device.");
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Test hook: a video was viewed (completed or not), as the SDK reports it to the listeners. */
    public static void fireVideoView(boolean completed, int watchedMillis, int videoDurationMillis) {
        for (EventListener listener : instance.eventListeners) {
            listener.onVideoView(completed, watchedMillis, videoDurationMillis);
        }
    }
}
