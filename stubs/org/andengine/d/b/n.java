package org.andengine.d.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class n {
    public java.util.ArrayList<org.andengine.d.b.m> e;
}
