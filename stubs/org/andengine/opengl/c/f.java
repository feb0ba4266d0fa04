package org.andengine.opengl.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class f {
    public static final f b = new f(), d = new f(), f = new f(), i = new f();
}
