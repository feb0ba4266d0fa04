package org.andengine.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public abstract class Base {
    public void e() {}
    public void f() {}
    public void g() {}
    public void a(boolean loop) {}
    public void play() {}
    public void pause() {}
    public void stop() {}
    public void resume() {}
    public void setLooping(boolean b) {}
}
