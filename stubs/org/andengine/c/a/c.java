package org.andengine.c.a;

/** Stand-in for AndEngine's DelayModifier: changes nothing, only takes time. */
public class c extends Base {
    public c(float d) { this(d, null); }
    public c(float d, org.andengine.c.a.h.a_2 l) { super(d, l, null); }

    protected void apply(org.andengine.c.a_2 item, float p) {}
}
