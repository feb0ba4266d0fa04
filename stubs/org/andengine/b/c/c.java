package org.andengine.b.c;

/** Stand-in for AndEngine's EngineOptions: the camera plus the game's option flags. */
public class c {
    /** Touch options (a: enabled). */
    public Flag f = new Flag();
    /** Audio options (a: sound, b: music). */
    public Audio g = new Audio();
    /** Render options (a: enabled). */
    public Flag h = new Flag();
    public org.andengine.b.c.i i_3;
    private final org.andengine.b.a.b camera;

    public c(org.andengine.b.c.f o, org.andengine.b.c.a.IResolutionPolicy p, org.andengine.b.a.b cam) { camera = cam; }

    public org.andengine.b.a.b getCamera() { return camera; }

    public static class Flag { public boolean a; }
    public static class Audio { public Flag a = new Flag(); public Flag b = new Flag(); }
}
