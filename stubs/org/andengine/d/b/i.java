package org.andengine.d.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class i<T> extends java.util.ArrayList<T> {
}
