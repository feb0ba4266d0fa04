package org.andengine.a.c;

/** Stand-in for AndEngine's Sound, kept as state (see Base), with a count of plays. */
public class a_2 extends org.andengine.a.a.Base {
    private final Manager manager;
    private int plays;

    a_2(Manager manager, String path) {
        super(path);
        this.manager = manager;
    }

    protected float masterVolume() { return manager.getVolume(); }

    public void play() {
        super.play();
        plays++;
    }
    public int getPlayCount() { return plays; }
}
