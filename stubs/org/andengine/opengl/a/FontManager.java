package org.andengine.opengl.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class FontManager {
}
