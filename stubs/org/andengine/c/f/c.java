package org.andengine.c.f;

/** Stand-in for AndEngine's TextOptions: the horizontal alignment. */
public class c {
    public final org.andengine.g.a.a.a_2 align;

    public c(org.andengine.g.a.a.a_2 h) { align = h; }
}
