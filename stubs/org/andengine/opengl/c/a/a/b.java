package org.andengine.opengl.c.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b {
    public static void a(String p) {}
    public static org.andengine.opengl.c.c.b a(org.andengine.opengl.c.a.a.a_2 t, android.content.Context c, String f) { return null; }
    public static org.andengine.opengl.c.c.b a(org.andengine.opengl.c.a.a.c t, android.content.Context c, String f) { return null; }
    public static org.andengine.opengl.c.c.c a(org.andengine.opengl.c.a.a.c t, android.content.Context c, String f, int cols, int rows) { return null; }
}
