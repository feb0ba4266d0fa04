package org.andengine.g.g;

/** Stand-in for AndEngine's IModifier: what a finished-listener is handed back. */
public interface g {
    boolean isFinished();
}
