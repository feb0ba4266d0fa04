package org.andengine.b.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface c {
    void a_(float s);
    void b_();
}
