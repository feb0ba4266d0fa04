package org.andengine.c.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends org.andengine.c.d.a_2 {
    public a_2(float x1, float y1, float x2, float y2, float w, org.andengine.opengl.d.e v) { super(x1, y1); }
    public void a(float x1, float y1, float x2, float y2) {}
}
