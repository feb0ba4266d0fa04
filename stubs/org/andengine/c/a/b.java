package org.andengine.c.a;

/** Stand-in for AndEngine's ColorModifier (red, green, blue). */
public class b extends Base {
    /** The game's build inlined the duration; one step of a flash. */
    private static final float DURATION = 0.1f;
    private final org.andengine.g.a.c.a_2 from, to;

    public b(org.andengine.g.a.c.a_2 f, org.andengine.g.a.c.a_2 t) {
        super(DURATION, null, null);
        from = f;
        to = t;
    }

    protected void apply(org.andengine.c.a_2 item, float p) {
        item.setColor(from.red + (to.red - from.red) * p, from.green + (to.green - from.green) * p,
                from.blue + (to.blue - from.blue) * p);
    }
}
