package org.andengine.g.a.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 {
    public static final a_2 a = new a_2(), b_3 = new a_2(), h = new a_2(), i = new a_2();
}
