package org.andengine.c.a;

/** Stand-in for AndEngine's MoveYModifier. */
public class l extends Base {
    private final float from, to;

    public l(float d, float f, float t) { this(d, f, t, null); }
    public l(float d, float f, float t, org.andengine.c.a.h.a_2 l) {
        super(d, l, null);
        from = f;
        to = t;
    }

    protected void apply(org.andengine.c.a_2 item, float p) { item.c(from + (to - from) * p); }
}
