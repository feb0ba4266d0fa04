package org.andengine.d.b;

/** Stand-in for AndEngine's TMXLayer: a named grid of tiles (null where the cell is empty). */
public class TMXLayer {
    private final String name;
    private final org.andengine.d.b.d[][] tiles;

    public TMXLayer(String name, int columns, int rows) {
        this.name = name;
        tiles = new org.andengine.d.b.d[rows][columns];
    }

    public String getName() { return name; }
    public int getTileColumns() { return tiles.length == 0 ? 0 : tiles[0].length; }
    public int getTileRows() { return tiles.length; }
    /** The tile at a column and a row (row 0 is the top row of the map), or null. */
    public org.andengine.d.b.d getTMXTile(int column, int row) { return tiles[row][column]; }
    void setTMXTile(org.andengine.d.b.d tile) { tiles[tile.getTileRow()][tile.getTileColumn()] = tile; }
}
