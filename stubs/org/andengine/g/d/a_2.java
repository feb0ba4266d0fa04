package org.andengine.g.d;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 {
    public static void b() {}
}
