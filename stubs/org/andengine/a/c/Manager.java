package org.andengine.a.c;

/** Stand-in for AndEngine's SoundManager: the master volume of all sounds. */
public class Manager {
    private float volume = 1;

    /** Master volume. */
    public void a(float v) { volume = v; }
    public float getVolume() { return volume; }
}
