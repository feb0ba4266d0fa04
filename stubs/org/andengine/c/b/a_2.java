package org.andengine.c.b;

/** Stand-in for AndEngine's Line: two end points; its position is their midpoint. */
public class a_2 extends org.andengine.c.d.a_2 {
    private final float lineWidth;

    public a_2(float x1, float y1, float x2, float y2, float w, org.andengine.opengl.d.e v) {
        super(x1, y1);
        lineWidth = w;
        a(x1, y1, x2, y2);
    }

    public void a(float x1, float y1, float x2, float y2) {
        b((x1 + x2) / 2, (y1 + y2) / 2);
        setSize(Math.max(Math.abs(x2 - x1), lineWidth), Math.max(Math.abs(y2 - y1), lineWidth));
    }
}
