package org.andengine.c.a;

/** Stand-in for AndEngine's timed entity modifier: a duration, started/finished listener calls, progress shaped by an ease function. */
public abstract class Base implements h {
    /** Float sums of ticks fall a hair short of round times; this much short still counts. */
    private static final float TOLERANCE = 1e-4f;
    protected final float duration;
    private final h.a_2 listener;
    private final org.andengine.g.g.a.IEase ease;
    private float elapsed;
    private boolean started, finished;

    protected Base(float duration, h.a_2 listener, org.andengine.g.g.a.IEase ease) {
        this.duration = duration;
        this.listener = listener;
        this.ease = ease;
    }

    public float onUpdate(float s, org.andengine.c.a_2 item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            onStart(item);
            if (listener != null) {
                listener.a(item);
            }
        }
        float used = Math.min(s, duration - elapsed);
        elapsed += used;
        if (elapsed >= duration - TOLERANCE) {
            elapsed = duration;
        }
        float t = duration <= 0 ? 1 : elapsed / duration;
        apply(item, ease == null ? t : ease.a(t));
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) {
                listener.a(this, item);
            }
        }
        return used;
    }

    public boolean isFinished() { return finished; }

    public void reset() {
        elapsed = 0;
        started = false;
        finished = false;
    }

    /** Called once when the modifier starts on the entity. */
    protected void onStart(org.andengine.c.a_2 item) {}

    /** Sets the entity's value for progress p (0..1, eased). */
    protected abstract void apply(org.andengine.c.a_2 item, float p);
}
