/*
 * Regions take their size from the PNG header alone, and the atlas argument is ignored; AndEngine
 * decodes the asset with BitmapFactory into the atlas, so other image formats load there too.
 */
package org.andengine.opengl.c.a.a;

/** Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from PNG asset headers under a base path; missing asset throws. */
public class b {
    private static String basePath = "";

    /** Asset base path. */
    public static void a(String p) { basePath = p; }

    public static org.andengine.opengl.c.c.b a(org.andengine.opengl.c.a.a.a_2 t, android.content.Context c, String f) {
        int[] size = pngSize(c, basePath + f);
        return new org.andengine.opengl.c.c.TextureRegion(basePath + f, size[0], size[1]);
    }
    public static org.andengine.opengl.c.c.b a(org.andengine.opengl.c.a.a.c t, android.content.Context c, String f) {
        int[] size = pngSize(c, basePath + f);
        return new org.andengine.opengl.c.c.TextureRegion(basePath + f, size[0], size[1]);
    }
    public static org.andengine.opengl.c.c.c a(org.andengine.opengl.c.a.a.c t, android.content.Context c, String f, int cols, int rows) {
        int[] size = pngSize(c, basePath + f);
        return new org.andengine.opengl.c.c.TiledTextureRegion(basePath + f, size[0], size[1], cols, rows);
    }

    /** Width and height from the IHDR chunk that opens every PNG. */
    static int[] pngSize(android.content.Context c, String path) {
        byte[] head = new byte[24];
        try (java.io.DataInputStream in = new java.io.DataInputStream(c.getAssets().open(path))) {
            in.readFully(head);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("Cannot read texture asset: " + path, e);
        }
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(head);
        if (buf.getLong(0) != 0x89504E470D0A1A0AL || buf.getInt(12) != 0x49484452) {
            throw new IllegalArgumentException("Not a PNG: " + path);
        }
        return new int[] { buf.getInt(16), buf.getInt(20) };
    }
}
