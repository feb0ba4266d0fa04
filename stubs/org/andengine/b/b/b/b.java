package org.andengine.b.b.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b implements org.andengine.b.b.c {
    public float a;
    public b(float s, org.andengine.b.b.b.a_2 cb) {}
    public b(float s, boolean r, org.andengine.b.b.b.a_2 cb) {}
    public void a_(float s) {}
    public void b_() {}
}
