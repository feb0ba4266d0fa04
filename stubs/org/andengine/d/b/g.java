package org.andengine.d.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class g {
    public String a;
}
