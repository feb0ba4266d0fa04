package org.andengine.b.b.b;

/** Stand-in for AndEngine's ITimerCallback. */
public interface a_2 {
    /** The timer's time has passed. */
    void a(org.andengine.b.b.b.b t);
}
