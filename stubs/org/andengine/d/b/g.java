package org.andengine.d.b;

/** Stand-in for AndEngine's TMXTileProperty: a name (a) and a value. */
public class g {
    public String a;
    private final String value;

    public g(String name, String value) {
        a = name;
        this.value = value;
    }

    public String getValue() { return value; }
}
