package org.andengine.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b_2 extends org.andengine.b.a_2 {
    public b_2(org.andengine.b.c.c o) { super(o); }
}
