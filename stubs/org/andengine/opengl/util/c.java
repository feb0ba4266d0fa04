package org.andengine.opengl.util;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class c {
    public Stack v;
    public void c() {}
    public void a(float x, float y) {}
    public static class Stack { public void b() {} public void c() {} }
}
