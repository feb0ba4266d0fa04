package org.andengine.c.e;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends org.andengine.c.e.f {
    public boolean aF;
    public a_2(float x, float y, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v) { super(x, y, r, v); }
    public void a(long d) {}
    public void a(long[] d, org.andengine.c.e.a_2.a_3 l) {}
    public void b(long[] d, org.andengine.c.e.a_2.a_3 l) {}
    public void a(long[] d, int first, int last, boolean loop) {}
    public void animate(long d) {}
    public void animate(long[] d, org.andengine.c.e.a_2.a_3 l) {}
    public interface a_3 {
        void a();
        void b();
        void a(int i);
        void c();
    }
}
