package org.andengine.c.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface d {
    boolean a(org.andengine.e.b.a_2 e, float x, float y);
}
