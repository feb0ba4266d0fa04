package org.andengine.opengl.c.a.b.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 {
    public a_2(int s, int p) {}
}
