package org.andengine.c.f;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class c {
    public c(org.andengine.g.a.a.a_2 h) {}
}
