package org.andengine.opengl.c.c;

/** Stand-in for AndEngine's ITiledTextureRegion: b() and c() give one tile's size. */
public interface c extends org.andengine.opengl.c.c.b {
    int getTileCount();
}
