package org.andengine.g.g.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface IEase {
}
