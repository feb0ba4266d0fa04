package org.andengine.c.d;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public abstract class a_2 extends org.andengine.c.a_2 implements org.andengine.c.c.d {
    public a_2(float x, float y) { super(x, y); }
    public float B() { return 0; }
    public float D() { return 0; }
    public float C() { return 0; }
    public float E() { return 0; }
    public boolean a(org.andengine.c.d.a_2 other) { return false; }
    public boolean a(org.andengine.b.a.b cam) { return false; }
    public boolean a(org.andengine.e.b.a_2 e, float x, float y) { return false; }
    public float getWidth() { return 0; }
    public float getHeight() { return 0; }
}
