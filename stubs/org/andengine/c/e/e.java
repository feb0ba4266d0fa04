package org.andengine.c.e;

/** Stand-in for AndEngine's Sprite: a shape sized from its texture region. */
public class e extends org.andengine.c.d.a_2 {
    private boolean flippedH;
    private final org.andengine.opengl.c.c.b region;

    public e(float x, float y, org.andengine.opengl.c.c.b r, org.andengine.opengl.d.e v) { this(x, y, r.b(), r.c(), r, v); }
    /**
     * Ignores v, from which AndEngine builds the sprite's vertex buffer.
     */
    public e(float x, float y, float w, float h, org.andengine.opengl.c.c.b r, org.andengine.opengl.d.e v) {
        super(x, y);
        setSize(w, h);
        region = r;
    }

    public org.andengine.opengl.c.c.b getTextureRegion() { return region; }

    public void d(boolean flippedH) { this.flippedH = flippedH; }
    public boolean X() { return flippedH; }
}
