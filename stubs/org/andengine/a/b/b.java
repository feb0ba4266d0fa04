package org.andengine.a.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b {
    public static void a(String p) {}
    public static org.andengine.a.b.a_2 a(org.andengine.a.b.Manager m, android.content.Context c, String f) throws java.io.IOException { return null; }
}
