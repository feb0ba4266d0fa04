package org.andengine.b.c.a;

/** Stand-in for AndEngine's IResolutionPolicy; nothing is laid out on a real screen. */
public interface IResolutionPolicy {
}
