package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class k implements org.andengine.c.a.h {
    public k(float d, float f, float t, org.andengine.c.a.h.a_2 l) {}
    public k(float f, float t, org.andengine.g.g.a.IEase e) {}
    public k(float f, float t, org.andengine.c.a.h.a_2 l, org.andengine.g.g.a.IEase e) {}
}
