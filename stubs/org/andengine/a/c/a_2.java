package org.andengine.a.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends org.andengine.a.a.Base {
}
