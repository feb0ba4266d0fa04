package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class c implements org.andengine.c.a.h {
    public c(float d) {}
    public c(float d, org.andengine.c.a.h.a_2 l) {}
}
