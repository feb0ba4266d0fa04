package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class l implements org.andengine.c.a.h {
    public l(float d, float f, float t) {}
    public l(float d, float f, float t, org.andengine.c.a.h.a_2 l) {}
}
