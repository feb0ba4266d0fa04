package org.andengine.d.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class e implements org.andengine.b.b.c {
    public void a(org.andengine.d.a.a.b c) {}
    public void a(com.badlogic.gdx.physics.box2d.Body b) {}
    public java.util.Iterator<com.badlogic.gdx.physics.box2d.Body> e() { return null; }
    public void b() {}
    public void c() {}
    public void d() {}
    public void a_(float s) {}
    public void b_() {}
}
