package org.andengine.d.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b implements org.andengine.b.b.c {
    public b(org.andengine.c.d.a_2 s, com.badlogic.gdx.physics.box2d.Body b) {}
    public b(org.andengine.c.d.a_2 s, com.badlogic.gdx.physics.box2d.Body b, boolean p, boolean r) {}
    public void a_(float s) {}
    public void b_() {}
}
