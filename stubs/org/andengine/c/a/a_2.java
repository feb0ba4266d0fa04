package org.andengine.c.a;

/** Stand-in for AndEngine's AlphaModifier. */
public class a_2 extends Base {
    private final float from, to;

    public a_2(float d, float f, float t) { this(d, f, t, null); }
    /** A fade-out, 1 to 0 (the game's build inlined from and to). */
    public a_2(float d, org.andengine.c.a.h.a_2 l) { this(d, 1, 0, l); }

    private a_2(float d, float f, float t, org.andengine.c.a.h.a_2 l) {
        super(d, l, null);
        from = f;
        to = t;
    }

    protected void apply(org.andengine.c.a_2 item, float p) { item.h(from + (to - from) * p); }
}
