package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class o implements org.andengine.c.a.h {
    public o(float d, float f, float t) {}
    public o(float d, float f, float t, org.andengine.c.a.h.a_2 l) {}
    public o(float fx, float tx, float fy, float ty) {}
    public o(org.andengine.g.g.a.IEase e) {}
}
