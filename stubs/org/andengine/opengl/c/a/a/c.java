package org.andengine.opengl.c.a.a;

/** Stand-in for AndEngine's BuildableBitmapTextureAtlas: a loaded state; building never fails. */
public class c {
    private boolean loaded;

    public c(org.andengine.opengl.c.TextureManager tm, int w, int h, org.andengine.opengl.c.f o) {}

    /** Build: with no pixels to pack there is nothing that can fail. */
    public void a(org.andengine.opengl.c.a.b.a.a_2 b) throws org.andengine.opengl.c.a.b.a.b.a_2 {}
    /** Load. */
    public void f() { loaded = true; }
    /** Unload. */
    public void g() { loaded = false; }
    public boolean isLoaded() { return loaded; }
}
