package org.andengine.d.b;

/** Stand-in for AndEngine's TMXProperties: properties in the order the map lists them. */
public class i<T> extends java.util.ArrayList<T> {
}
