package org.andengine.f;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface a_2 {
    void a(org.andengine.f.a_2.a_3 cb) throws java.io.IOException;
    void a(org.andengine.f.a_2.b cb) throws java.io.IOException;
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
