package org.andengine.opengl.c.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface b {
    float b();
    float c();
}
