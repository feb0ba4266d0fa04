package org.andengine.opengl.util;

/** Stand-in for AndEngine's GLState: the stand-in never draws, so these calls change nothing visible. */
public class c {
    public Stack v = new Stack();

    /** Enable dithering. */
    public void c() {}
    /** Translate the model-view matrix. */
    public void a(float x, float y) {}

    /** Stand-in for AndEngine's matrix stack: push b(), pop c(). */
    public static class Stack { public void b() {} public void c() {} }
}
