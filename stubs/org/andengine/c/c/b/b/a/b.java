package org.andengine.c.c.b.b.a;

/** Stand-in for AndEngine's ScaleMenuItemDecorator: the item grows while selected. */
public class b implements org.andengine.c.c.b.b.a_2 {
    /** The game's build inlined the scales. */
    private static final float SELECTED = 1.2f, UNSELECTED = 1f;
    private final org.andengine.c.c.b.b.a_2 item;

    public b(org.andengine.c.c.b.b.a_2 item) { this.item = item; }

    /** The decorated item, as the menu attaches and touches it. */
    public org.andengine.c.c.b.b.a_2 getItem() { return item; }
    public void setSelected(boolean selected) { ((org.andengine.c.a_2) item).g(selected ? SELECTED : UNSELECTED); }

    public int b() { return item.b(); }
    public void b(float x, float y) { item.b(x, y); }
    public void N() { item.N(); }
    public void V() { item.V(); }
}
