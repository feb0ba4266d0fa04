package org.andengine.opengl.d;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class e {
}
