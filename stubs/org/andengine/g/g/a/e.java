package org.andengine.g.g.a;

/** Stand-in for an AndEngine ease function: a cubic ease-out, from a shared instance. */
public class e implements org.andengine.g.g.a.IEase {
    private static final e INSTANCE = new e();

    public static org.andengine.g.g.a.e a() { return INSTANCE; }

    public float a(float t) {
        float u = 1 - t;
        return 1 - u * u * u;
    }
}
