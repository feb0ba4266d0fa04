package org.andengine.c.c.b.b;

/** Stand-in for AndEngine's IMenuItem. */
public interface a_2 extends org.andengine.c.b_2 {
    /** The item's id. */
    int b();
    /** Position. */
    void b(float x, float y);
}
