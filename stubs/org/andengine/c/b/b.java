package org.andengine.c.b;

/** Stand-in for AndEngine's Rectangle. */
public class b extends org.andengine.c.d.a_2 {
    /**
     * Ignores v, which AndEngine uses for the vertex buffer.
     */
    public b(float x, float y, float w, float h, org.andengine.opengl.d.e v) {
        super(x, y);
        setSize(w, h);
    }
}
