/** Stand-in for Google+'s +1 button: a plain view labelled "+1"; nothing is sent when it is tapped. */
package com.google.android.gms.plus;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlusOneButton extends FrameLayout {
    private final TextView label;
    int annotation;
    String url;
    int activityRequestCode;

    public PlusOneButton(Context context) {
        super(context);
        label = new TextView(context);
        label.setText("+1");
        addView(label);
    }

    /** A larger size gives a larger label. */
    public void setSize(int size) {
        label.setTextSize(12 + 2 * size);
    }

    public void setAnnotation(int annotation) {
        this.annotation = annotation;
    }

    /** The page the button would +1, and the request code of the screen a tap would start. */
    public void initialize(String url, int activityRequestCode) {
        this.url = url;
        this.activityRequestCode = activityRequestCode;
    }
}
