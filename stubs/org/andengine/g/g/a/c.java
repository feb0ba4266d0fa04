package org.andengine.g.g.a;

/** Stand-in for an AndEngine ease function: an ease-out that overshoots slightly, then settles. */
public class c implements org.andengine.g.g.a.IEase {
    public static org.andengine.g.g.a.c a;

    public float a(float t) {
        float s = 1.70158f, u = t - 1;
        return u * u * ((s + 1) * u + s) + 1;
    }
}
