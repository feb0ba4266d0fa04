package org.andengine.c;

/** Stand-in for AndEngine's IEntity: the entity as the game types it. */
public interface b_2 {
    /** Detach from the parent. */
    void N();
    /** Dispose. */
    void V();
}
