package org.andengine.opengl.e;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class e extends android.opengl.GLSurfaceView {
    public e(android.content.Context c) { super(c); }
    public void a(org.andengine.b.a_2 e, org.andengine.f.a.b l) {}
}
