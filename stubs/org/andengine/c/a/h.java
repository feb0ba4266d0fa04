package org.andengine.c.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public interface h extends org.andengine.g.g.g {
    public interface a_2 {
        void a(Object item);
        void a(org.andengine.g.g.g m, Object item);
    }
}
