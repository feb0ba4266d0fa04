package org.andengine.c.e;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class c extends org.andengine.c.e.f {
    public c(float x, float y, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v) { super(x, y, r, v); }
    public boolean a(org.andengine.e.b.a_2 e, float x, float y) { return true; }
}
