package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b implements org.andengine.c.a.h {
    public b(org.andengine.g.a.c.a_2 f, org.andengine.g.a.c.a_2 t) {}
}
