package org.andengine.c.a;

/** Stand-in for AndEngine's RotationByModifier: turns the entity by a number of degrees. */
public class n extends Base {
    private final float by;
    private float start;

    public n(float d, float by) {
        super(d, null, null);
        this.by = by;
    }

    protected void onStart(org.andengine.c.a_2 item) { start = item.G(); }

    protected void apply(org.andengine.c.a_2 item, float p) { item.setRotation(start + by * p); }
}
