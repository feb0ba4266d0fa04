package org.andengine.a.b;

/** Stand-in for AndEngine's MusicFactory: music from an asset under a base path. */
public class b {
    private static String basePath = "";

    /** Asset base path. */
    public static void a(String p) { basePath = p; }

    /** Music from the asset; a missing asset throws. */
    public static org.andengine.a.b.a_2 a(org.andengine.a.b.Manager m, android.content.Context c, String f) throws java.io.IOException {
        String path = basePath + f;
        c.getAssets().open(path).close();
        return new a_2(m, path);
    }
}
