package org.andengine.opengl.c.a.b.a.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends java.lang.Exception {
}
