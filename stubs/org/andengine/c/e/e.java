package org.andengine.c.e;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class e extends org.andengine.c.d.a_2 {
    public e(float x, float y, org.andengine.opengl.c.c.b r, org.andengine.opengl.d.e v) { super(x, y); }
    public e(float x, float y, float w, float h, org.andengine.opengl.c.c.b r, org.andengine.opengl.d.e v) { super(x, y); }
    public void d(boolean flippedH) {}
    public boolean X() { return false; }
}
