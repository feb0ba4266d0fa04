package org.andengine.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 {
    public org.andengine.opengl.d.e h;
    public org.andengine.opengl.c.TextureManager i;
    public org.andengine.opengl.a.FontManager j;
    public a_2(org.andengine.b.c.c o) {}
    public void a(org.andengine.c.c.e s) {}
    public void a(org.andengine.b.b.c u) {}
    public void b(org.andengine.b.b.c u) {}
    public void a(Runnable r) {}
    public org.andengine.a.c.Manager c() { return null; }
    public org.andengine.a.b.Manager d() { return null; }
}
