package org.andengine.g.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public enum a_2 {
    LEFT, CENTER, RIGHT;
}
