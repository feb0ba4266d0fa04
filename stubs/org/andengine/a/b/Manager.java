package org.andengine.a.b;

/** Stand-in for AndEngine's MusicManager: the master volume of all music. */
public class Manager {
    private float volume = 1;

    /** Master volume. */
    public void a(float v) { volume = v; }
    public float getVolume() { return volume; }
}
