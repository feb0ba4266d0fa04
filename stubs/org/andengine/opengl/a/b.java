package org.andengine.opengl.a;

/** Stand-in for AndEngine's FontFactory: fonts from an asset under a base path; a missing asset throws. */
public class b {
    /** The game's build inlined the size of the plain overload. */
    private static final float DEFAULT_SIZE = 32;
    private static String basePath = "";

    /** Asset base path. */
    public static void a(String p) { basePath = p; }

    public static org.andengine.opengl.a.a_2 a(org.andengine.opengl.a.FontManager fm, org.andengine.opengl.c.a.a.a_2 t, android.content.res.AssetManager am, String f) {
        return a(fm, t, am, f, DEFAULT_SIZE, 0);
    }
    /** A stroked font of the given size. */
    public static org.andengine.opengl.a.a_2 a(org.andengine.opengl.a.FontManager fm, org.andengine.opengl.c.a.a.a_2 t, android.content.res.AssetManager am, String f, float size, float stroke) {
        String path = basePath + f;
        try {
            am.open(path).close();
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("Cannot read font asset: " + path, e);
        }
        return new a_2(path, size);
    }
}
