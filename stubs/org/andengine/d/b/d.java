package org.andengine.d.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class d {
    public org.andengine.d.b.i<org.andengine.d.b.g> e;
}
