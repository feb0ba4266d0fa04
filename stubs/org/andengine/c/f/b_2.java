package org.andengine.c.f;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b_2 extends org.andengine.c.d.a_2 {
    public b_2(float x, float y, org.andengine.opengl.a.a_2 f, CharSequence t, org.andengine.opengl.d.e v) { super(x, y); }
    public b_2(float x, float y, org.andengine.opengl.a.a_2 f, CharSequence t, org.andengine.c.f.c o, org.andengine.opengl.d.e v) { super(x, y); }
    public void a(CharSequence t) {}
}
