package org.andengine.b;

/** Stand-in for AndEngine's Engine, with no thread: step(seconds) runs 1/60 s updates while started; onTouch feeds HUD, then scene. */
public class a_2 {
    /** One update tick, in seconds. */
    private static final float TICK = 1f / 60;
    public org.andengine.opengl.d.e h = new org.andengine.opengl.d.e();
    public org.andengine.opengl.c.TextureManager i = new org.andengine.opengl.c.TextureManager();
    public org.andengine.opengl.a.FontManager j = new org.andengine.opengl.a.FontManager();
    private final org.andengine.b.a.b camera;
    private final java.util.ArrayList<org.andengine.b.b.c> handlers = new java.util.ArrayList<org.andengine.b.b.c>();
    private final java.util.ArrayList<Runnable> runnables = new java.util.ArrayList<Runnable>();
    private final org.andengine.a.c.Manager sounds = new org.andengine.a.c.Manager();
    private final org.andengine.a.b.Manager music = new org.andengine.a.b.Manager();
    private org.andengine.c.c.e scene;
    private boolean running;
    private float pending;

    public a_2(org.andengine.b.c.c o) { camera = o.getCamera(); }

    /** Sets the scene. */
    public void a(org.andengine.c.c.e s) { scene = s; }
    public org.andengine.c.c.e getScene() { return scene; }
    public org.andengine.b.a.b getCamera() { return camera; }
    /** Registers an update handler. */
    public void a(org.andengine.b.b.c u) { handlers.add(u); }
    /** Unregisters an update handler. */
    public void b(org.andengine.b.b.c u) { handlers.remove(u); }
    /** Runs r at the start of the next update. */
    public void a(Runnable r) { runnables.add(r); }
    public org.andengine.a.c.Manager c() { return sounds; }
    public org.andengine.a.b.Manager d() { return music; }

    public void start() { running = true; }
    public void stop() { running = false; }
    public boolean isRunning() { return running; }

    /** Advances game time by seconds, in whole ticks (a remainder waits for the next call). */
    public void step(float seconds) {
        if (!running) {
            return;
        }
        pending += seconds;
        while (running && pending >= TICK - 1e-6f) {
            pending -= TICK;
            update(TICK);
        }
        pending = Math.max(0, pending);
    }

    private void update(float s) {
        java.util.ArrayList<Runnable> queued = new java.util.ArrayList<Runnable>(runnables);
        runnables.clear();
        for (Runnable r : queued) {
            r.run();
        }
        for (org.andengine.b.b.c u : new java.util.ArrayList<org.andengine.b.b.c>(handlers)) {
            if (handlers.contains(u)) {
                u.a_(s);
            }
        }
        if (camera != null) {
            camera.a_(s);
            if (camera.o != null) {
                camera.o.onUpdate(s);
            }
        }
        if (scene != null) {
            scene.onUpdate(s);
        }
    }

    /**
     * A touch (MotionEvent.ACTION_DOWN, ACTION_UP or ACTION_MOVE) at x, y in camera coordinates
     * (y up): the HUD gets it as it is, the scene in scene coordinates. Ignored while stopped.
     */
    public void onTouch(int action, float x, float y) {
        if (!running) {
            return;
        }
        if (camera != null && camera.o != null && camera.o.a(new org.andengine.e.b.a_2(action, x, y))) {
            return;
        }
        if (scene != null) {
            float left = camera == null ? 0 : camera.m() - camera.i() / 2;
            float bottom = camera == null ? 0 : camera.n() - camera.j() / 2;
            scene.a(new org.andengine.e.b.a_2(action, left + x, bottom + y));
        }
    }
}
