package org.andengine.c.a;

/** Stand-in for AndEngine's IEntityModifier and its listener (a_2). */
public interface h extends org.andengine.g.g.g {
    /** Advances by up to s seconds on the entity and returns the seconds used. */
    float onUpdate(float s, org.andengine.c.a_2 item);
    /** Back to the start, so the modifier can run again. */
    void reset();
    public interface a_2 {
        /** Started. */
        void a(Object item);
        /** Finished. */
        void a(org.andengine.g.g.g m, Object item);
    }
}
