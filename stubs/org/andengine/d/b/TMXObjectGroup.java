package org.andengine.d.b;

/** Stand-in for AndEngine's TMXObjectGroup: a named list of objects. */
public class TMXObjectGroup {
    private final String name;
    private final java.util.ArrayList<TMXObject> objects = new java.util.ArrayList<TMXObject>();

    public TMXObjectGroup(String name) { this.name = name; }

    public String getName() { return name; }
    public java.util.ArrayList<TMXObject> getTMXObjects() { return objects; }
}
