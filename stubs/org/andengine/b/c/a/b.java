package org.andengine.b.c.a;

/** Stand-in for AndEngine's FillResolutionPolicy. */
public class b implements org.andengine.b.c.a.IResolutionPolicy {
}
