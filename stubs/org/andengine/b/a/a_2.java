package org.andengine.b.a;

/** Stand-in for AndEngine's BoundCamera: while bounds are enabled the view stays in x xMin..xMax, y 0..yMax; motion is the HUD field o. */
public class a_2 extends org.andengine.b.a.b {
    public org.andengine.b.a.a.a_2 motion;
    private boolean boundsEnabled = true;
    private float xMin = 0, xMax = 1200, yMax = 704;

    public a_2() {}

    public void a(org.andengine.b.a.a.a_2 hud) {
        super.a(hud);
        motion = hud;
    }
    /** Bounds enabled. */
    public void a(boolean b) {
        boundsEnabled = b;
        a(m(), n());
    }
    /** Bounds: x from xMin to xMax, y from 0 to yMax. */
    public void a(float xMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMax = yMax;
        a(m(), n());
    }
    public float b() { return xMin; }
    public float c() { return xMax; }
    public float d() { return yMax; }

    public void a(float x, float y) {
        if (boundsEnabled) {
            x = Math.max(xMin + i() / 2, Math.min(xMax - i() / 2, x));
            y = Math.max(j() / 2, Math.min(yMax - j() / 2, y));
        }
        super.a(x, y);
    }
}
