package org.andengine.a.b;

/** Stand-in for AndEngine's Music, kept as state (see Base); rewinding leaves the state as it is. */
public class a_2 extends org.andengine.a.a.Base {
    private final Manager manager;
    private int rewinds;

    a_2(Manager manager, String path) {
        super(path);
        this.manager = manager;
    }

    protected float masterVolume() { return manager.getVolume(); }

    /** Is playing. */
    public boolean k() { return isPlaying(); }
    /** Rewind. */
    public void l() { rewind(); }
    /** Back to the start; there is no position, so only the count of rewinds is kept. */
    public void rewind() { rewinds++; }
    public int getRewindCount() { return rewinds; }
}
