package org.andengine.b.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends org.andengine.b.a.b {
    public org.andengine.b.a.a.a_2 motion;
    public a_2() {}
    public void a(boolean b) {}
    public void a(float xMin, float xMax, float yMax) {}
    public float b() { return 0; }
    public float c() { return 0; }
    public float d() { return 0; }
}
