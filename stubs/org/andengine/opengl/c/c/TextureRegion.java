package org.andengine.opengl.c.c;

/** Stand-in for AndEngine's TextureRegion: the size of an image. */
public class TextureRegion implements b {
    private final float width, height;

    public TextureRegion(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float b() { return width; }
    public float c() { return height; }
}
