package org.andengine.c.c.b.b.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b implements org.andengine.c.c.b.b.a_2 {
    public b(org.andengine.c.c.b.b.a_2 item) {}
    public int b() { return 0; }
    public void b(float x, float y) {}
    public void N() {}
    public void V() {}
}
