package org.andengine.b.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b implements org.andengine.b.b.c {
    public org.andengine.c.b_2 p;
    public org.andengine.b.a.a.a_2 o;
    public void a(org.andengine.b.a.a.a_2 hud) {}
    public float i() { return 0; }
    public float j() { return 0; }
    public float m() { return 0; }
    public float n() { return 0; }
    public void a(float x, float y) {}
    public void a_(float s) {}
    public void b_() {}
}
