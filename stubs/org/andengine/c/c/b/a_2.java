package org.andengine.c.c.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends org.andengine.c.c.e {
    public org.andengine.c.c.b.a_2.a_3 c;
    public Animator d;
    public a_2(org.andengine.b.a.b cam) {}
    public void a(org.andengine.c.c.b.b.a_2 item) {}
    public static class Animator { public void a(org.andengine.c.c.b.a_2 m) {} }
    public interface a_3 {
        boolean a(org.andengine.c.c.b.b.a_2 item);
    }
}
