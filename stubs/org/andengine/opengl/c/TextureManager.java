package org.andengine.opengl.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class TextureManager {
}
