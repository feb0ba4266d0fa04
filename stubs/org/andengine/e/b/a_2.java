/*
 * Holds no pointer id or MotionEvent, unlike AndEngine's TouchEvent, only an action and a
 * position.
 */
package org.andengine.e.b;

/** Stand-in for AndEngine's TouchEvent: an action (MotionEvent.ACTION_*) at a point in scene coordinates. */
public class a_2 {
    private final int action;
    private final float x, y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    /** x. */
    public float a() { return x; }
    public float getY() { return y; }
    /** The action. */
    public int d() { return action; }
    public boolean e() { return action == android.view.MotionEvent.ACTION_DOWN; }
    public boolean f() { return action == android.view.MotionEvent.ACTION_UP; }
    public boolean g() { return action == android.view.MotionEvent.ACTION_MOVE; }
    public boolean h() { return action == android.view.MotionEvent.ACTION_CANCEL; }
    public boolean i() { return action == android.view.MotionEvent.ACTION_OUTSIDE; }
}
