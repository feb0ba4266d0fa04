package org.andengine.a.a;

/** Stand-in for AndEngine's audio entity (sound or music), kept as state with no audio out: playing, paused, looping, volume. */
public abstract class Base {
    private final String path;
    private boolean playing, paused, looping;

    protected Base(String path) { this.path = path; }

    /** The manager's master volume. */
    protected abstract float masterVolume();

    public String getPath() { return path; }
    public void play() {
        playing = true;
        paused = false;
    }
    public void pause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }
    public void resume() {
        if (paused) {
            playing = true;
            paused = false;
        }
    }
    public void stop() {
        playing = false;
        paused = false;
    }
    public void setLooping(boolean b) { looping = b; }
    public boolean isPlaying() { return playing; }
    public boolean isPaused() { return paused; }
    public boolean isLooping() { return looping; }
    /** The volume heard: the manager's master volume. */
    public float getVolume() { return masterVolume(); }

    /** Play. */
    public void e() { play(); }
    /** Pause. */
    public void f() { pause(); }
    /** Resume. */
    public void g() { resume(); }
    /** Looping. */
    public void a(boolean loop) { setLooping(loop); }
}
