package org.andengine.opengl.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b {
    public static void a(String p) {}
    public static org.andengine.opengl.a.a_2 a(org.andengine.opengl.a.FontManager fm, org.andengine.opengl.c.a.a.a_2 t, android.content.res.AssetManager am, String f) { return null; }
    public static org.andengine.opengl.a.a_2 a(org.andengine.opengl.a.FontManager fm, org.andengine.opengl.c.a.a.a_2 t, android.content.res.AssetManager am, String f, float size, float stroke) { return null; }
}
