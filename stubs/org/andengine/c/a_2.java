package org.andengine.c;

/** Stand-in for AndEngine's Entity: position (centre, y up), size, scale, rotation, colour, visibility, children, handlers, modifiers; draws nothing. */
public class a_2 implements org.andengine.c.b_2 {
    protected float x, y, width, height;
    private float scaleX = 1, scaleY = 1, rotation;
    private float red = 1, green = 1, blue = 1, alpha = 1;
    private boolean visible = true, ignoreUpdate, disposed;
    private a_2 parent;
    private final java.util.ArrayList<a_2> children = new java.util.ArrayList<a_2>();
    private final java.util.ArrayList<org.andengine.b.b.c> handlers = new java.util.ArrayList<org.andengine.b.b.c>();
    private final java.util.ArrayList<org.andengine.c.a.h> modifiers = new java.util.ArrayList<org.andengine.c.a.h>();

    public a_2() {}
    public a_2(float x, float y) { this.x = x; this.y = y; }

    public float z() { return x; }
    public float A() { return y; }
    public void b(float x) { this.x = x; }
    public void c(float y) { this.y = y; }
    public void b(float x, float y) { this.x = x; this.y = y; }
    /** Rotation in degrees, clockwise. */
    public float G() { return rotation; }
    public void setRotation(float degrees) { rotation = degrees; }
    /** Unidentified no-argument call; nothing the stand-in keeps depends on it. */
    public void H() {}
    /** Unidentified no-argument call; nothing the stand-in keeps depends on it. */
    public void J() {}
    /** Culling enabled: it only spares drawing, and the stand-in draws nothing. */
    public void v() {}
    public void g(float s) { scaleX = s; scaleY = s; }
    public void e(float s) { scaleX = s; }
    public void f(float s) { scaleY = s; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public void h(float alpha) { this.alpha = alpha; }
    public float getAlpha() { return alpha; }
    /** Sets red, green, blue and alpha from the colour. */
    public void a(org.andengine.g.a.c.a_2 c) { setColor(c.red, c.green, c.blue); alpha = c.alpha; }
    public void setColor(float r, float g, float b) { red = r; green = g; blue = b; }
    public org.andengine.g.a.c.a_2 L() { return new org.andengine.g.a.c.a_2(red, green, blue, alpha); }
    public void b(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    public void c(boolean ignoreUpdate) { this.ignoreUpdate = ignoreUpdate; }

    /** Attaches a child; an entity that already has a parent is refused, as in AndEngine. */
    public void c(org.andengine.c.b_2 child) {
        a_2 entity = (a_2) child;
        if (entity.parent != null) {
            throw new IllegalStateException("Entity already has a parent");
        }
        entity.parent = this;
        children.add(entity);
    }
    public boolean d(org.andengine.c.b_2 child) {
        if (!children.remove(child)) {
            return false;
        }
        ((a_2) child).parent = null;
        return true;
    }
    public int M() { return children.size(); }
    public int getChildCount() { return M(); }
    public a_2 getChild(int index) { return children.get(index); }
    public a_2 getParent() { return parent; }
    public void N() {
        if (parent != null) {
            parent.d(this);
        }
    }
    public void O() {
        for (a_2 child : children) {
            child.parent = null;
        }
        children.clear();
    }
    public void V() {
        if (!disposed) {
            disposed = true;
            for (a_2 child : new java.util.ArrayList<a_2>(children)) {
                child.V();
            }
        }
    }

    public void a(org.andengine.b.b.c h) { handlers.add(h); }
    public void registerUpdateHandler(org.andengine.b.b.c h) { a(h); }
    public void Q() { handlers.clear(); }
    public void a(org.andengine.c.a.h m) { modifiers.add(m); }
    public void registerEntityModifier(org.andengine.c.a.h m) { a(m); }
    public void R() { modifiers.clear(); }

    /** Called by the parent (or the engine) every tick; skipped while updates are ignored. */
    public void onUpdate(float s) {
        if (!ignoreUpdate) {
            a(s);
        }
    }

    /** onManagedUpdate: handlers, modifiers (finished ones dropped), children, then the hook. */
    protected void a(float s) {
        for (org.andengine.b.b.c h : new java.util.ArrayList<org.andengine.b.b.c>(handlers)) {
            if (handlers.contains(h)) {
                h.a_(s);
            }
        }
        for (org.andengine.c.a.h m : new java.util.ArrayList<org.andengine.c.a.h>(modifiers)) {
            if (modifiers.contains(m)) {
                m.onUpdate(s, this);
                if (m.isFinished()) {
                    modifiers.remove(m);
                }
            }
        }
        for (a_2 child : new java.util.ArrayList<a_2>(children)) {
            if (child.parent == this) {
                child.onUpdate(s);
            }
        }
        onManagedUpdate(s);
    }
    /** Descriptive hook run at the end of a(float); empty here. */
    protected void onManagedUpdate(float s) {}

    public void a(org.andengine.opengl.util.c gl, org.andengine.b.a.b cam) {}
    protected void a_(org.andengine.opengl.util.c gl, org.andengine.b.a.b cam) {}
    protected void b(org.andengine.opengl.util.c gl, org.andengine.b.a.b cam) {}

    public float getX() { return z(); }
    public float getY() { return A(); }
    public void setY(float y) { c(y); }
    public void setScale(float s) { g(s); }

    /** A point in this entity's local space (origin at its lower-left corner) in scene space. */
    public float[] localToScene(float lx, float ly) {
        double t = Math.toRadians(-rotation);
        float dx = (lx - width / 2) * scaleX, dy = (ly - height / 2) * scaleY;
        float px = x + (float) (dx * Math.cos(t) - dy * Math.sin(t));
        float py = y + (float) (dx * Math.sin(t) + dy * Math.cos(t));
        return parent == null ? new float[] { px, py } : parent.localToScene(px, py);
    }

    /** The inverse of localToScene. */
    public float[] sceneToLocal(float sx, float sy) {
        float[] p = parent == null ? new float[] { sx, sy } : parent.sceneToLocal(sx, sy);
        double t = Math.toRadians(-rotation);
        float dx = p[0] - x, dy = p[1] - y;
        float ux = (float) (dx * Math.cos(t) + dy * Math.sin(t));
        float uy = (float) (-dx * Math.sin(t) + dy * Math.cos(t));
        return new float[] { ux / scaleX + width / 2, uy / scaleY + height / 2 };
    }

    /** Axis-aligned bounds in scene space: minX, minY, maxX, maxY. */
    public float[] sceneBounds() {
        float[][] corners = { localToScene(0, 0), localToScene(width, 0), localToScene(0, height), localToScene(width, height) };
        float[] r = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
        for (float[] c : corners) {
            r[0] = Math.min(r[0], c[0]);
            r[1] = Math.min(r[1], c[1]);
            r[2] = Math.max(r[2], c[0]);
            r[3] = Math.max(r[3], c[1]);
        }
        return r;
    }
}
