package org.andengine.b.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class b implements org.andengine.b.c.a.IResolutionPolicy {
}
