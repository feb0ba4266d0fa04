package org.andengine.opengl.a;

/** Stand-in for AndEngine's FontManager: a handle fonts are made with; nothing is sent to a GPU. */
public class FontManager {
}
