package org.andengine.c.c.b.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b extends org.andengine.c.e.e implements org.andengine.c.c.b.b.a_2 {
    public b(int id, org.andengine.opengl.c.c.b r, org.andengine.opengl.d.e v) { super(0, 0, r, v); }
    public int b() { return 0; }
}
