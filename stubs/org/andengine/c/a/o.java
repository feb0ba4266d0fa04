package org.andengine.c.a;

/** Stand-in for AndEngine's ScaleModifier. */
public class o extends Base {
    /** The game's build inlined the duration of the four-value form (one step of a size pulse). */
    private static final float PULSE_DURATION = 0.1f;
    /** The game's build inlined duration and values of the eased form (the splash grows in). */
    private static final float EASED_DURATION = 1f;
    private final float fromX, toX, fromY, toY;

    public o(float d, float f, float t) { this(d, f, t, null); }
    public o(float d, float f, float t, org.andengine.c.a.h.a_2 l) { this(d, f, t, f, t, l, null); }
    public o(float fx, float tx, float fy, float ty) { this(PULSE_DURATION, fx, tx, fy, ty, null, null); }
    public o(org.andengine.g.g.a.IEase e) { this(EASED_DURATION, 0, 1, 0, 1, null, e); }

    private o(float d, float fx, float tx, float fy, float ty, org.andengine.c.a.h.a_2 l, org.andengine.g.g.a.IEase e) {
        super(d, l, e);
        fromX = fx;
        toX = tx;
        fromY = fy;
        toY = ty;
    }

    protected void apply(org.andengine.c.a_2 item, float p) {
        item.e(fromX + (toX - fromX) * p);
        item.f(fromY + (toY - fromY) * p);
    }
}
