package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class n implements org.andengine.c.a.h {
    public n(float d, float by) {}
}
