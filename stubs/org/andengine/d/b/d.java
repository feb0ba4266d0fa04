package org.andengine.d.b;

/** Stand-in for AndEngine's TMXTile: a global tile id at a column and row, with its tile's properties (e). */
public class d {
    public org.andengine.d.b.i<org.andengine.d.b.g> e;
    private final int globalTileId, column, row;

    public d(int globalTileId, int column, int row, org.andengine.d.b.i<org.andengine.d.b.g> properties) {
        this.globalTileId = globalTileId;
        this.column = column;
        this.row = row;
        e = properties;
    }

    public int getGlobalTileID() { return globalTileId; }
    public int getTileColumn() { return column; }
    /** Row, counted from the top as in the map file. */
    public int getTileRow() { return row; }
}
