package org.andengine.opengl.a;

/** Stand-in for AndEngine's Font: an asset and a size, and whether it is loaded; no glyphs are made. */
public class a_2 {
    private final String path;
    private final float size;
    private boolean loaded;

    a_2(String path, float size) {
        this.path = path;
        this.size = size;
    }

    /** Load. */
    public void c() { loaded = true; }
    public boolean isLoaded() { return loaded; }
    public float getSize() { return size; }
    public String getPath() { return path; }
}
