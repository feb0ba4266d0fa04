package org.andengine.b.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface IResolutionPolicy {
}
