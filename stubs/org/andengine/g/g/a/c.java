package org.andengine.g.g.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class c implements org.andengine.g.g.a.IEase {
    public static org.andengine.g.g.a.c a;
}
