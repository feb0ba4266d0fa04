package org.andengine.c.c.b;

/** Stand-in for AndEngine's MenuScene: items are children and touch areas; a touch going up over an item is a click for listener c. */
public class a_2 extends org.andengine.c.c.e {
    public org.andengine.c.c.b.a_2.a_3 c;
    public Animator d = new Animator();
    private final org.andengine.b.a.b camera;
    private final java.util.ArrayList<org.andengine.c.c.b.b.a_2> items = new java.util.ArrayList<org.andengine.c.c.b.b.a_2>();

    public a_2(org.andengine.b.a.b cam) { camera = cam; }

    public void a(org.andengine.c.c.b.b.a_2 item) {
        items.add(item);
        org.andengine.c.a_2 entity = shown(item);
        c(entity);
        a((org.andengine.c.c.d) entity);
    }

    private static org.andengine.c.a_2 shown(org.andengine.c.c.b.b.a_2 item) {
        while (item instanceof org.andengine.c.c.b.b.a.b) {
            item = ((org.andengine.c.c.b.b.a.b) item).getItem();
        }
        return (org.andengine.c.a_2) item;
    }

    protected boolean touch(org.andengine.c.c.d area, org.andengine.e.b.a_2 e) {
        for (org.andengine.c.c.b.b.a_2 item : items) {
            if (shown(item) == area) {
                if (item instanceof org.andengine.c.c.b.b.a.b) {
                    ((org.andengine.c.c.b.b.a.b) item).setSelected(e.e() || e.g());
                }
                return !e.f() || c == null || c.a(item);
            }
        }
        return super.touch(area, e);
    }

    /** Stand-in for AndEngine's menu animator: lays the items out in a column at the camera's centre. */
    public static class Animator {
        private static final float SPACING = 10;

        public void a(org.andengine.c.c.b.a_2 m) {
            float total = 0;
            for (org.andengine.c.c.b.b.a_2 item : m.items) {
                total += ((org.andengine.c.d.a_2) shown(item)).D() + SPACING;
            }
            float top = m.camera.n() + (total - SPACING) / 2;
            for (org.andengine.c.c.b.b.a_2 item : m.items) {
                float h = ((org.andengine.c.d.a_2) shown(item)).D();
                item.b(m.camera.m(), top - h / 2);
                top -= h + SPACING;
            }
        }
    }

    /** Stand-in for AndEngine's IOnMenuItemClickListener. */
    public interface a_3 {
        boolean a(org.andengine.c.c.b.b.a_2 item);
    }
}
