/** Stand-in for the Tapjoy SDK's placement: the offer service has no content for it. */
package com.tapjoy;

import android.content.Context;

public class TJPlacement {
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        this.listener = listener;
    }

    public boolean isContentAvailable() {
        return false;
    }

    /** The request is answered later, on the main thread, with no content. */
    public void requestContent() {
        Tapjoy.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestSuccess(TJPlacement.this);
            }
        });
    }

    /** Shows the content; with none available, nothing is shown. */
    public void showContent() {
    }
}
