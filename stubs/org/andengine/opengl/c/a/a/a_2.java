package org.andengine.opengl.c.a.a;

/** Stand-in for AndEngine's BitmapTextureAtlas: a size and a loaded state. */
public class a_2 {
    private final int width, height;
    private boolean loaded;

    public a_2(org.andengine.opengl.c.TextureManager tm, int w, int h, org.andengine.opengl.c.f o) {
        width = w;
        height = h;
    }

    /** Load. */
    public void f() { loaded = true; }
    /** Unload. */
    public void g() { loaded = false; }
    public boolean isLoaded() { return loaded; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
