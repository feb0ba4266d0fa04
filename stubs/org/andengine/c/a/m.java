package org.andengine.c.a;

/** Stand-in for AndEngine's PathModifier: moves the entity along the path's points at even speed. */
public class m extends Base {
    /** The game's build inlined the duration; each pass fits in the boss's 4-second slots. */
    private static final float DURATION = 3f;
    private final b path;

    public m(org.andengine.c.a.m.b p, org.andengine.c.a.h.a_2 l) {
        super(DURATION, l, null);
        path = p;
    }

    protected void apply(org.andengine.c.a_2 item, float p) {
        int n = path.count;
        if (n == 0) {
            return;
        }
        float total = 0;
        for (int i = 1; i < n; i++) {
            total += path.segment(i);
        }
        float goal = total * p;
        for (int i = 1; i < n; i++) {
            float len = path.segment(i);
            if (goal <= len && len > 0) {
                float f = goal / len;
                item.b(path.a[i - 1] + (path.a[i] - path.a[i - 1]) * f, path.b[i - 1] + (path.b[i] - path.b[i - 1]) * f);
                return;
            }
            goal -= len;
        }
        item.b(path.a[n - 1], path.b[n - 1]);
    }

    /** Stand-in for AndEngine's Path: a fixed number of points, added in order. */
    public static class b {
        public float[] a;
        public float[] b;
        private int count;

        public b(int n) {
            a = new float[n];
            b = new float[n];
        }

        public b a(float x, float y) {
            a[count] = x;
            b[count] = y;
            count++;
            return this;
        }

        private float segment(int i) {
            return (float) Math.hypot(a[i] - a[i - 1], b[i] - b[i - 1]);
        }
    }
}
