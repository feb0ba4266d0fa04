package org.andengine.opengl.c.c;

/** Stand-in for AndEngine's ITextureRegion. */
public interface b {
    /** Width. */
    float b();
    /** Height. */
    float c();
}
