package org.andengine.c.e;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class f extends org.andengine.c.e.e {
    public int aM;
    public f(float x, float y, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v) { super(x, y, r, v); }
    public void d(int tile) {}
    public int ac() { return 0; }
}
