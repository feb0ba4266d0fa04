package org.andengine.c.d;

/** Stand-in for AndEngine's RectangularShape: an entity with a size, a touch area and a hit box. */
public abstract class a_2 extends org.andengine.c.a_2 implements org.andengine.c.c.d {
    public a_2(float x, float y) { super(x, y); }

    protected void setSize(float w, float h) {
        width = w;
        height = h;
    }
    public float B() { return width; }
    public float D() { return height; }
    public float C() { return width * getScaleX(); }
    public float E() { return height * getScaleY(); }
    public float getWidth() { return B(); }
    public float getHeight() { return D(); }

    /** Collides: the scene bounds (scale and rotation included) overlap. */
    public boolean a(org.andengine.c.d.a_2 other) {
        float[] p = sceneBounds(), q = other.sceneBounds();
        return p[0] < q[2] && q[0] < p[2] && p[1] < q[3] && q[1] < p[3];
    }
    public boolean collidesWith(org.andengine.c.b_2 other) { return a((org.andengine.c.d.a_2) other); }

    /** Culled: wholly outside the camera's view. */
    public boolean a(org.andengine.b.a.b cam) {
        float[] p = sceneBounds();
        float left = cam.m() - cam.i() / 2, bottom = cam.n() - cam.j() / 2;
        return p[2] < left || p[0] > left + cam.i() || p[3] < bottom || p[1] > bottom + cam.j();
    }

    public boolean a(org.andengine.e.b.a_2 e, float x, float y) { return false; }

    /** The scene point lies on the shape. */
    public boolean contains(float sx, float sy) {
        float[] l = sceneToLocal(sx, sy);
        return l[0] >= 0 && l[0] <= width && l[1] >= 0 && l[1] <= height;
    }
}
