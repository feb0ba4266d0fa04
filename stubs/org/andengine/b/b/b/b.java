package org.andengine.b.b.b;

/** Stand-in for AndEngine's TimerHandler: calls back after a seconds, and with auto-reset again every a seconds (a read each time). */
public class b implements org.andengine.b.b.c {
    /** Float sums of ticks fall a hair short of round times; this much short still counts. */
    private static final float TOLERANCE = 1e-4f;
    public float a;
    private final boolean autoReset;
    private final org.andengine.b.b.b.a_2 callback;
    private float elapsed;
    private boolean fired;

    public b(float s, org.andengine.b.b.b.a_2 cb) { this(s, false, cb); }
    public b(float s, boolean r, org.andengine.b.b.b.a_2 cb) {
        a = s;
        autoReset = r;
        callback = cb;
    }

    public void a_(float s) {
        if (fired) {
            return;
        }
        elapsed += s;
        while (!fired && elapsed >= a - TOLERANCE) {
            if (autoReset) {
                elapsed -= a;
            } else {
                fired = true;
            }
            callback.a(this);
            if (a <= 0) {
                elapsed = 0;
                break;
            }
        }
    }

    public void b_() {
        elapsed = 0;
        fired = false;
    }
}
