package org.andengine.b.b;

/** Stand-in for AndEngine's IUpdateHandler. */
public interface c {
    /** One update of s seconds. */
    void a_(float s);
    /** Reset. */
    void b_();
}
