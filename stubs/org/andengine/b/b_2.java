package org.andengine.b;

/** Stand-in for the AndEngine engine subclass the game creates; it runs as the plain engine. */
public class b_2 extends org.andengine.b.a_2 {
    public b_2(org.andengine.b.c.c o) { super(o); }
}
