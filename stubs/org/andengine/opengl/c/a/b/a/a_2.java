package org.andengine.opengl.c.a.b.a;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (spacing and padding only matter when packing pixels). */
public class a_2 {
    public a_2(int s, int p) {}
}
