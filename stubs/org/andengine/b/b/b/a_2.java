package org.andengine.b.b.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface a_2 {
    void a(org.andengine.b.b.b.b t);
}
