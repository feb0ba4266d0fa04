/*
 * Its layers are plain tile grids, not drawable AndEngine entities to attach to a scene.
 */
package org.andengine.d.b;

/** Stand-in for AndEngine's TMXTiledMap: size in tiles, tile size, tilesets (e), tile layers and object groups. */
public class n {
    public java.util.ArrayList<org.andengine.d.b.m> e = new java.util.ArrayList<org.andengine.d.b.m>();
    private final int columns, rows, tileWidth, tileHeight;
    private final java.util.ArrayList<TMXLayer> layers = new java.util.ArrayList<TMXLayer>();
    private final java.util.ArrayList<TMXObjectGroup> objectGroups = new java.util.ArrayList<TMXObjectGroup>();

    public n(int columns, int rows, int tileWidth, int tileHeight) {
        this.columns = columns;
        this.rows = rows;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public int getTileColumns() { return columns; }
    public int getTileRows() { return rows; }
    public int getTileWidth() { return tileWidth; }
    public int getTileHeight() { return tileHeight; }
    public java.util.ArrayList<TMXLayer> getTMXLayers() { return layers; }
    public java.util.ArrayList<TMXObjectGroup> getTMXObjectGroups() { return objectGroups; }
}
