package org.andengine.c.e;

/** Stand-in for AndEngine's AnimatedSprite: while aF is set, steps through tiles by frame durations (ms, 0 skips), telling its listener. */
public class a_2 extends org.andengine.c.e.f {
    /** Float sums of ticks fall a hair short of round times; this much short still counts. */
    private static final float TOLERANCE_MS = 0.1f;
    public boolean aF;
    private long[] durations;
    private int firstTile;
    private boolean loop;
    private a_3 listener;
    private float elapsedMs;
    private int frame;

    public a_2(float x, float y, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v) { super(x, y, r, v); }

    /** Every tile, each for d ms, looping. */
    public void a(long d) {
        long[] all = new long[ac()];
        java.util.Arrays.fill(all, d);
        start(all, 0, true, null);
    }
    /** One duration per tile from tile 0, looping. */
    public void a(long[] d, org.andengine.c.e.a_2.a_3 l) { start(d, 0, true, l); }
    /** One duration per tile from tile 0, once. */
    public void b(long[] d, org.andengine.c.e.a_2.a_3 l) { start(d, 0, false, l); }
    /** Tiles first..last, one duration each. */
    public void a(long[] d, int first, int last, boolean loop) {
        start(java.util.Arrays.copyOf(d, last - first + 1), first, loop, null);
    }
    public void animate(long d) { a(d); }
    public void animate(long[] d, org.andengine.c.e.a_2.a_3 l) { a(d, l); }

    private void start(long[] d, int first, boolean loop, a_3 l) {
        durations = d;
        firstTile = first;
        this.loop = loop;
        listener = l;
        elapsedMs = 0;
        aF = true;
        if (l != null) {
            l.a();
        }
        frame = frameAt(0);
        if (frame < 0) {
            aF = false;
            return;
        }
        d(firstTile + frame);
    }

    /** The frame shown at time t (ms) into one pass, or -1 when every duration is 0. */
    private int frameAt(float t) {
        long sum = 0;
        int last = -1;
        for (int i = 0; i < durations.length; i++) {
            if (durations[i] > 0) {
                sum += durations[i];
                last = i;
                if (t < sum) {
                    return i;
                }
            }
        }
        return last;
    }

    protected void a(float s) {
        super.a(s);
        long[] running = durations;
        long total = 0;
        for (long d : running == null ? new long[0] : running) {
            total += Math.max(0, d);
        }
        if (!aF || total <= 0) {
            return;
        }
        elapsedMs += s * 1000;
        while (elapsedMs + TOLERANCE_MS >= total) {
            if (!loop) {
                aF = false;
                show(frameAt(total));
            }
            if (listener != null) {
                listener.b();
                if (!loop) {
                    listener.c();
                }
            }
            if (!loop || !aF || durations != running) {
                return;
            }
            elapsedMs = Math.max(0, elapsedMs - total);
        }
        show(frameAt(elapsedMs + TOLERANCE_MS));
    }

    private void show(int now) {
        if (now != frame) {
            frame = now;
            d(firstTile + frame);
            if (listener != null) {
                listener.a(frame);
            }
        }
    }

    /** Stand-in for AndEngine's IAnimationListener. */
    public interface a_3 {
        /** Started. */
        void a();
        /** One pass ended. */
        void b();
        /** Frame changed (frame index). */
        void a(int i);
        /** A non-looping animation ended. */
        void c();
    }
}
