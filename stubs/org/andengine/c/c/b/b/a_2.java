package org.andengine.c.c.b.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface a_2 extends org.andengine.c.b_2 {
    int b();
    void b(float x, float y);
}
