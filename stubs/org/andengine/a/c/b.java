package org.andengine.a.c;

/** Stand-in for AndEngine's SoundFactory: sounds from an asset under a base path. */
public class b {
    private static String basePath = "";

    /** Asset base path. */
    public static void a(String p) { basePath = p; }

    /** A sound from the asset; a missing asset throws. */
    public static org.andengine.a.c.a_2 a(org.andengine.a.c.Manager m, android.content.Context c, String f) throws java.io.IOException {
        String path = basePath + f;
        c.getAssets().open(path).close();
        return new a_2(m, path);
    }
}
