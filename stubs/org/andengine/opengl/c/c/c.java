package org.andengine.opengl.c.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface c extends org.andengine.opengl.c.c.b {
}
