/*
 * Only touches reach the engine; the surface and lifecycle callbacks below do no drawing work.
 */
package org.andengine.opengl.e;

/** Stand-in for AndEngine's RenderSurfaceView: renders nothing; its touches go to the engine in camera coordinates (y up). */
public class e extends android.opengl.GLSurfaceView {
    private org.andengine.b.a_2 engine;

    public e(android.content.Context c) { super(c); }

    /** Sets the engine (no renderer thread is started). */
    public void a(org.andengine.b.a_2 e, org.andengine.f.a.b l) { engine = e; }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (engine == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        org.andengine.b.a.b camera = engine.getCamera();
        if (camera != null && getWidth() > 0 && getHeight() > 0) {
            x = x * camera.i() / getWidth();
            y = (getHeight() - y) * camera.j() / getHeight();
        }
        engine.onTouch(event.getActionMasked(), x, y);
        return true;
    }

    /**
     * These are empty, unlike GLSurfaceView, whose callbacks drive its render thread.
     */
    @Override
    public void surfaceCreated(android.view.SurfaceHolder holder) {}
    @Override
    public void surfaceChanged(android.view.SurfaceHolder holder, int format, int w, int h) {}
    @Override
    public void surfaceDestroyed(android.view.SurfaceHolder holder) {}
    @Override
    public void surfaceRedrawNeeded(android.view.SurfaceHolder holder) {}
    @Override
    public void surfaceRedrawNeededAsync(android.view.SurfaceHolder holder, Runnable finish) { finish.run(); }
    @Override
    public void onPause() {}
    @Override
    public void onResume() {}
}
