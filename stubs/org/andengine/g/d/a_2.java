package org.andengine.g.d;

/** Stand-in for AndEngine's Debug: the game only calls it, without a message, where a texture build failed. */
public class a_2 {
    public static void b() {
        android.util.Log.d("AndEngine", "debug", new Throwable());
    }
}
