package org.andengine.opengl.c;

/** Stand-in for AndEngine's TextureOptions (filtering and wrapping only matter when drawing). */
public class f {
    public static final f b = new f(), d = new f(), f = new f(), i = new f();
}
