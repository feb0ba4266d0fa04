package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 implements org.andengine.c.a.h {
    public a_2(float d, float f, float t) {}
    public a_2(float d, org.andengine.c.a.h.a_2 l) {}
}
