package org.andengine.c.c;

/** Stand-in for AndEngine's Scene: an entity with touch areas and a child scene over it (a modal child stops its updates and touches). */
public class e extends org.andengine.c.a_2 {
    /** Background enabled. */
    public boolean aK = true;
    /** Touch-area binding on ACTION_DOWN: the area that took the down gets the moves and the up. */
    public boolean aL;
    private final java.util.ArrayList<org.andengine.c.c.d> touchAreas = new java.util.ArrayList<org.andengine.c.c.d>();
    private e childScene, parentScene;
    private boolean modalUpdate, modalTouch;
    private org.andengine.c.c.d bound;

    public e() {}

    public void a(org.andengine.c.c.d t) { touchAreas.add(t); }
    public void p() {
        touchAreas.clear();
        bound = null;
    }
    public java.util.List<org.andengine.c.c.d> getTouchAreas() { return touchAreas; }

    /** Shows a child scene that leaves this scene updated and touchable. */
    public void a(org.andengine.c.c.e child) { a(child, false, false, false); }
    public void a(org.andengine.c.c.e child, boolean md, boolean mu, boolean mt) {
        if (childScene != null) {
            childScene.parentScene = null;
        }
        child.parentScene = this;
        childScene = child;
        modalUpdate = mu;
        modalTouch = mt;
    }
    public void o() {
        if (childScene != null) {
            childScene.parentScene = null;
            childScene = null;
        }
    }
    public e getChildScene() { return childScene; }
    /** Back: closes this scene's child and takes this scene off its parent scene. */
    public void q() {
        o();
        if (parentScene != null) {
            parentScene.o();
        }
    }
    public org.andengine.c.b_2 c(int i) { return getChild(i); }

    protected void a(float s) {
        e child = childScene;
        if (child == null || !modalUpdate) {
            super.a(s);
        }
        if (child != null) {
            child.onUpdate(s);
        }
    }

    /** A touch in scene coordinates: the child scene first, then the touch areas. */
    public boolean a(org.andengine.e.b.a_2 e) {
        e child = childScene;
        if (child != null) {
            if (child.a(e)) {
                return true;
            }
            if (modalTouch) {
                return false;
            }
        }
        if (aL && bound != null && !e.e()) {
            org.andengine.c.c.d area = bound;
            if (!e.g()) {
                bound = null;
            }
            if (touchAreas.contains(area) && touch(area, e)) {
                return true;
            }
        }
        for (org.andengine.c.c.d area : new java.util.ArrayList<org.andengine.c.c.d>(touchAreas)) {
            if (area instanceof org.andengine.c.d.a_2 && ((org.andengine.c.d.a_2) area).contains(e.a(), e.getY()) && touch(area, e)) {
                if (aL && e.e()) {
                    bound = area;
                }
                return true;
            }
        }
        return false;
    }

    /** Hands the touch to one area in its local coordinates. */
    protected boolean touch(org.andengine.c.c.d area, org.andengine.e.b.a_2 e) {
        float[] l = area instanceof org.andengine.c.a_2 ? ((org.andengine.c.a_2) area).sceneToLocal(e.a(), e.getY()) : new float[] { e.a(), e.getY() };
        return area.a(e, l[0], l[1]);
    }
}
