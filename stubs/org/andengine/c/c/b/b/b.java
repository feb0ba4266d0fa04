package org.andengine.c.c.b.b;

/** Stand-in for AndEngine's SpriteMenuItem: a sprite with an id. */
public class b extends org.andengine.c.e.e implements org.andengine.c.c.b.b.a_2 {
    private final int id;

    public b(int id, org.andengine.opengl.c.c.b r, org.andengine.opengl.d.e v) {
        super(0, 0, r, v);
        this.id = id;
    }
    public int b() { return id; }
}
