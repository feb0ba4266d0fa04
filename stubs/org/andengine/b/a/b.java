package org.andengine.b.a;

/** Stand-in for AndEngine's Camera: the 1200x704 view, its centre, the entity it chases (p) and its HUD (o). */
public class b implements org.andengine.b.b.c {
    public org.andengine.c.b_2 p;
    public org.andengine.b.a.a.a_2 o;
    protected float centerX = 600, centerY = 352;
    private final float width = 1200, height = 704;

    public void a(org.andengine.b.a.a.a_2 hud) { o = hud; }
    public org.andengine.b.a.a.a_2 getHUD() { return o; }
    /** Width. */
    public float i() { return width; }
    /** Height. */
    public float j() { return height; }
    /** Centre x. */
    public float m() { return centerX; }
    /** Centre y. */
    public float n() { return centerY; }
    /** Sets the centre. */
    public void a(float x, float y) {
        centerX = x;
        centerY = y;
    }

    /** Follows the chase entity. */
    public void a_(float s) {
        if (p instanceof org.andengine.c.a_2) {
            org.andengine.c.a_2 chased = (org.andengine.c.a_2) p;
            float[] c = chased.localToScene(chased instanceof org.andengine.c.d.a_2 ? ((org.andengine.c.d.a_2) chased).B() / 2 : 0,
                    chased instanceof org.andengine.c.d.a_2 ? ((org.andengine.c.d.a_2) chased).D() / 2 : 0);
            a(c[0], c[1]);
        }
    }
    public void b_() {}
}
