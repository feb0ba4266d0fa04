package org.andengine.opengl.c.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 {
    public a_2(org.andengine.opengl.c.TextureManager tm, int w, int h, org.andengine.opengl.c.f o) {}
    public void f() {}
    public void g() {}
}
