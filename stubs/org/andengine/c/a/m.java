package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class m implements org.andengine.c.a.h {
    public m(org.andengine.c.a.m.b p, org.andengine.c.a.h.a_2 l) {}
    public static class b {
        public float[] a;
        public float[] b;
        public b(int n) {}
        public b a(float x, float y) { return this; }
    }
}
