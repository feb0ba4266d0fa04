package org.andengine.f.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public abstract class b extends android.app.Activity implements org.andengine.f.a_2 {
    public org.andengine.b.a_2 l_2;
    protected org.andengine.opengl.e.e m;
    public static android.widget.FrameLayout.LayoutParams k() { return null; }
    public abstract org.andengine.b.c.c b();
    public org.andengine.b.a_2 a(org.andengine.b.c.c o) { return new org.andengine.b.a_2(o); }
    protected void e() {}
}
