package org.andengine.c.a;

/** Stand-in for AndEngine's LoopEntityModifier: repeats its modifier count times (no count: forever); its listener hears first start, last end. */
public class i implements h {
    private final h modifier;
    private final int count;
    private final h.a_2 listener;
    private int done;
    private boolean started, finished;

    public i(org.andengine.c.a.h m) { this(m, -1, null); }
    public i(org.andengine.c.a.h m, int n) { this(m, n, null); }
    public i(org.andengine.c.a.h m, int n, org.andengine.c.a.h.a_2 l) {
        modifier = m;
        count = n;
        listener = l;
    }

    public float onUpdate(float s, org.andengine.c.a_2 item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            if (listener != null) {
                listener.a(item);
            }
        }
        float left = s;
        while (!finished) {
            float used = modifier.onUpdate(left, item);
            left -= used;
            if (!modifier.isFinished()) {
                break;
            }
            done++;
            if (count >= 0 && done >= count) {
                finished = true;
                if (listener != null) {
                    listener.a(this, item);
                }
            } else {
                modifier.reset();
                if (left <= 0 || used <= 0) {
                    break;
                }
            }
        }
        return s - left;
    }

    public boolean isFinished() { return finished; }

    public void reset() {
        modifier.reset();
        done = 0;
        started = false;
        finished = false;
    }
}
