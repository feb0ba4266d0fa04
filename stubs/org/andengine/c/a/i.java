package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class i implements org.andengine.c.a.h {
    public i(org.andengine.c.a.h m) {}
    public i(org.andengine.c.a.h m, int n) {}
    public i(org.andengine.c.a.h m, int n, org.andengine.c.a.h.a_2 l) {}
}
