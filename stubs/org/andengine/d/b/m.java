package org.andengine.d.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class m {
    public org.andengine.opengl.c.a.a.a_2 d;
}
