package org.andengine.f;

/** Stand-in for AndEngine's IGameInterface: the game's resources, scene and populate steps and their callbacks. */
public interface a_2 {
    /** Create resources; call cb.a() when done. */
    void a(org.andengine.f.a_2.a_3 cb) throws java.io.IOException;
    /** Create the scene; hand it to cb.a(scene). */
    void a(org.andengine.f.a_2.b cb) throws java.io.IOException;
    /** Populate the scene; call cb.a() when done. */
    void a(org.andengine.f.a_2.c cb) throws java.io.IOException;
    public interface a_3 {
        void a();
    }
    public interface b {
        void a(org.andengine.c.c.e s);
    }
    public interface c {
        void a();
    }
}
