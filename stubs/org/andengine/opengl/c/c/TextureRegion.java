package org.andengine.opengl.c.c;

/** Stand-in for AndEngine's TextureRegion: the size of an image. */
public class TextureRegion implements b {
    private final float width, height;
    private final String source;

    public TextureRegion(String source, float width, float height) {
        this.source = source;
        this.width = width;
        this.height = height;
    }

    /** The asset the region was made from. */
    public String getSource() { return source; }

    public float b() { return width; }
    public float c() { return height; }
}
