package org.andengine.opengl.c.c;

/** Stand-in for AndEngine's TiledTextureRegion: an image cut into columns x rows equal tiles. */
public class TiledTextureRegion implements c {
    private final float tileWidth, tileHeight;
    private final int tileCount;
    private final String source;

    public TiledTextureRegion(String source, float width, float height, int columns, int rows) {
        this.source = source;
        tileWidth = width / columns;
        tileHeight = height / rows;
        tileCount = columns * rows;
    }

    public float b() { return tileWidth; }
    public float c() { return tileHeight; }
    public int getTileCount() { return tileCount; }
    /** The asset the region was made from. */
    public String getSource() { return source; }
}
