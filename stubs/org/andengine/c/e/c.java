package org.andengine.c.e;

/** Stand-in for AndEngine's ButtonSprite: tile 1 while pressed, tile 0 otherwise; takes every touch. */
public class c extends org.andengine.c.e.f {
    public c(float x, float y, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v) { super(x, y, r, v); }

    public boolean a(org.andengine.e.b.a_2 e, float x, float y) {
        if (e.e()) {
            d(ac() > 1 ? 1 : 0);
        } else if (e.f() || e.h() || e.i()) {
            d(0);
        }
        return true;
    }
}
