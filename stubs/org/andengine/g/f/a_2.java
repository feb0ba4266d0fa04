package org.andengine.g.f;

/** Stand-in for AndEngine's MathUtils. */
public class a_2 {
    /** Degrees to radians. */
    public static float b(float d) { return (float) Math.toRadians(d); }
}
