package org.andengine.c.a;

/** Stand-in for AndEngine's MoveXModifier. */
public class k extends Base {
    /** The game's build inlined the duration of the eased moves (the page slides). */
    private static final float EASED_DURATION = 0.5f;
    private final float from, to;

    public k(float d, float f, float t, org.andengine.c.a.h.a_2 l) {
        super(d, l, null);
        from = f;
        to = t;
    }
    public k(float f, float t, org.andengine.g.g.a.IEase e) { this(f, t, null, e); }
    public k(float f, float t, org.andengine.c.a.h.a_2 l, org.andengine.g.g.a.IEase e) {
        super(EASED_DURATION, l, e);
        from = f;
        to = t;
    }

    protected void apply(org.andengine.c.a_2 item, float p) { item.b(from + (to - from) * p); }
}
