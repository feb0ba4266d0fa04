package org.andengine.d.b;

/** Stand-in for AndEngine's TMXObject: name, type, box in map pixels as the file gives them (top-left corner, y down) and string properties. */
public class TMXObject {
    private final String name, type;
    private final float x, y, width, height;
    private final java.util.LinkedHashMap<String, String> properties = new java.util.LinkedHashMap<String, String>();

    public TMXObject(String name, String type, float x, float y, float width, float height) {
        this.name = name;
        this.type = type;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getName() { return name; }
    public String getType() { return type; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    /** A property's value, or null. */
    public String getProperty(String key) { return properties.get(key); }
    public java.util.Map<String, String> getProperties() { return properties; }
}
