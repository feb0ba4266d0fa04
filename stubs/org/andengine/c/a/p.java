package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class p implements org.andengine.c.a.h {
    public p(org.andengine.c.a.h... ms) {}
}
