package org.andengine.g.g;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface g {
}
