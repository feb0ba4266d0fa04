package org.andengine.c.e;

/** Stand-in for AndEngine's TiledSprite: a sprite showing one tile (aM) of a tiled region. */
public class f extends org.andengine.c.e.e {
    public int aM;
    private final int tileCount;

    public f(float x, float y, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v) {
        super(x, y, r, v);
        tileCount = r.getTileCount();
    }

    /** Sets the current tile; an index out of range is clamped. */
    public void d(int tile) { aM = Math.max(0, Math.min(tileCount - 1, tile)); }
    public int ac() { return tileCount; }
}
