package org.andengine.c.g;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class c implements org.andengine.b.b.c {
    public void a_(float s) {}
    public void b_() {}
}
