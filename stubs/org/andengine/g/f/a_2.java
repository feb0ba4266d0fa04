package org.andengine.g.f;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 {
    public static float b(float d) { return 0; }
}
