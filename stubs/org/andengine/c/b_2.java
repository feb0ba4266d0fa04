package org.andengine.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface b_2 {
    void N();
    void V();
}
