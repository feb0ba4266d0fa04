package org.andengine.c.g;

/** Stand-in for AndEngine's FPSLogger: the stand-in draws no frames, so there is nothing to log. */
public class c implements org.andengine.b.b.c {
    public void a_(float s) {}
    public void b_() {}
}
