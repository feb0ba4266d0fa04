package org.andengine.d.b;

/** Stand-in for AndEngine's TMXTileSet: first global id, tile size, image and per-tile properties; its texture is d. */
public class m {
    public org.andengine.opengl.c.a.a.a_2 d;
    private final String name, imageSource;
    private final int firstGlobalTileId, tileWidth, tileHeight;
    private final java.util.HashMap<Integer, org.andengine.d.b.i<org.andengine.d.b.g>> tileProperties = new java.util.HashMap<Integer, org.andengine.d.b.i<org.andengine.d.b.g>>();

    public m(String name, int firstGlobalTileId, int tileWidth, int tileHeight, String imageSource, org.andengine.opengl.c.a.a.a_2 texture) {
        this.name = name;
        this.firstGlobalTileId = firstGlobalTileId;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.imageSource = imageSource;
        d = texture;
    }

    public String getName() { return name; }
    public int getFirstGlobalTileID() { return firstGlobalTileId; }
    public int getTileWidth() { return tileWidth; }
    public int getTileHeight() { return tileHeight; }
    public String getImageSource() { return imageSource; }
    /** The properties of a tile by its id inside the set (empty when it has none). */
    public org.andengine.d.b.i<org.andengine.d.b.g> getTileProperties(int localId) {
        org.andengine.d.b.i<org.andengine.d.b.g> p = tileProperties.get(localId);
        return p == null ? new org.andengine.d.b.i<org.andengine.d.b.g>() : p;
    }
    void setTileProperties(int localId, org.andengine.d.b.i<org.andengine.d.b.g> properties) { tileProperties.put(localId, properties); }
}
