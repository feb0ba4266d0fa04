/** Stand-in for Google Play services' banner ad view: no ad network answers here, so it stays empty. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Nothing was ever loaded into it, so there is nothing to release. */
    public void destroy() {
    }
}
