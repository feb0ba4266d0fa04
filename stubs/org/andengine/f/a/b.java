package org.andengine.f.a;

/** Stand-in for AndEngine's BaseGameActivity: onCreate builds engine and view; the first onResume runs the game's creation steps; pause stops the engine. */
public abstract class b extends android.app.Activity implements org.andengine.f.a_2 {
    public org.andengine.b.a_2 l_2;
    protected org.andengine.opengl.e.e m;
    private boolean gameCreated;

    /** Layout parameters of the render surface: fill the parent, centred. */
    public static android.widget.FrameLayout.LayoutParams k() {
        return new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER);
    }
    /** Engine options. */
    public abstract org.andengine.b.c.c b();
    /** The engine for the options. */
    public org.andengine.b.a_2 a(org.andengine.b.c.c o) { return new org.andengine.b.a_2(o); }
    /** Content view: the render surface alone. */
    protected void e() {
        m = new org.andengine.opengl.e.e(this);
        m.a(l_2, this);
        setContentView(m, k());
    }

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        l_2 = a(b());
        e();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AndEngine creates the game when the render surface is created and reloads resources for
        // later surfaces. Here creation runs on the UI thread at the first resume, and later
        // resumes just restart the engine.
        if (gameCreated) {
            l_2.start();
            return;
        }
        gameCreated = true;
        try {
            a(new org.andengine.f.a_2.a_3() {
                public void a() {
                    createScene();
                }
            });
        } catch (java.io.IOException e) {
            throw new IllegalStateException("onCreateResources failed", e);
        }
    }

    private void createScene() {
        try {
            a(new org.andengine.f.a_2.b() {
                public void a(org.andengine.c.c.e scene) {
                    l_2.a(scene);
                    populateScene();
                }
            });
        } catch (java.io.IOException e) {
            throw new IllegalStateException("onCreateScene failed", e);
        }
    }

    private void populateScene() {
        try {
            a(new org.andengine.f.a_2.c() {
                public void a() {
                    l_2.start();
                }
            });
        } catch (java.io.IOException e) {
            throw new IllegalStateException("onPopulateScene failed", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (l_2 != null) {
            l_2.stop();
        }
    }
}
