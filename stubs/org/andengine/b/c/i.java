package org.andengine.b.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public enum i {
    SCREEN_ON;
}
