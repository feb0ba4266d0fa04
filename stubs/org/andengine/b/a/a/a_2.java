package org.andengine.b.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends org.andengine.c.c.e {
}
