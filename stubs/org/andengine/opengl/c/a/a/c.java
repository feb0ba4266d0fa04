package org.andengine.opengl.c.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class c {
    public c(org.andengine.opengl.c.TextureManager tm, int w, int h, org.andengine.opengl.c.f o) {}
    public void a(org.andengine.opengl.c.a.b.a.a_2 b) throws org.andengine.opengl.c.a.b.a.b.a_2 {}
    public void f() {}
    public void g() {}
}
