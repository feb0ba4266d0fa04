package org.andengine.opengl.c;

/** Stand-in for AndEngine's TextureManager: a handle the atlases are made with; nothing is sent to a GPU. */
public class TextureManager {
}
