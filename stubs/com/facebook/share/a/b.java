/** Stand-in for the obfuscated Facebook like view: a plain view labelled "Like"; nothing is sent when it is tapped. */
package com.facebook.share.a;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class b extends FrameLayout {
    g style;
    a_2 auxiliaryViewPosition;
    String objectId;
    e objectType;

    public b(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Like");
        addView(label);
    }

    public void setLikeViewStyle(g style) {
        this.style = style;
    }

    public void setAuxiliaryViewPosition(a_2 position) {
        this.auxiliaryViewPosition = position;
    }

    /** The object to like and its type. */
    public void a(String objectId, e objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
    }

    /** Style. */
    public enum g {
        BUTTON
    }

    /** Where the like count goes. */
    public enum a_2 {
        INLINE
    }

    /** Type of the liked object. */
    public enum e {
        OPEN_GRAPH
    }
}
