package org.andengine.c.c;

/** Stand-in for AndEngine's ITouchArea. */
public interface d {
    /** A touch over the area; local coordinates start at its lower-left corner. True consumes it. */
    boolean a(org.andengine.e.b.a_2 e, float x, float y);
}
