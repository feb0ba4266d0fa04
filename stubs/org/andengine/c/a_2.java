package org.andengine.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 implements org.andengine.c.b_2 {
    public a_2() {}
    public a_2(float x, float y) {}
    public float z() { return 0; }
    public float A() { return 0; }
    public void b(float x) {}
    public void c(float y) {}
    public void b(float x, float y) {}
    public float G() { return 0; }
    public void H() {}
    public void J() {}
    public void v() {}
    public void g(float s) {}
    public void e(float s) {}
    public void f(float s) {}
    public void h(float alpha) {}
    public void a(org.andengine.g.a.c.a_2 c) {}
    public org.andengine.g.a.c.a_2 L() { return null; }
    public void b(boolean visible) {}
    public void c(boolean ignoreUpdate) {}
    public void c(org.andengine.c.b_2 child) {}
    public boolean d(org.andengine.c.b_2 child) { return false; }
    public int M() { return 0; }
    public void N() {}
    public void O() {}
    public void V() {}
    public void a(org.andengine.b.b.c h) {}
    public void Q() {}
    public void a(org.andengine.c.a.h m) {}
    public void R() {}
    protected void a(float s) {}
    protected void onManagedUpdate(float s) {}
    public void a(org.andengine.opengl.util.c gl, org.andengine.b.a.b cam) {}
    protected void a_(org.andengine.opengl.util.c gl, org.andengine.b.a.b cam) {}
    protected void b(org.andengine.opengl.util.c gl, org.andengine.b.a.b cam) {}
    public void registerUpdateHandler(org.andengine.b.b.c h) {}
    public void registerEntityModifier(org.andengine.c.a.h m) {}
    public float getX() { return 0; }
    public float getY() { return 0; }
    public void setY(float y) {}
    public void setScale(float s) {}
}
