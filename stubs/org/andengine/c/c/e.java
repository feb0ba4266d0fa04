package org.andengine.c.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class e extends org.andengine.c.a_2 {
    public boolean aK;
    public boolean aL;
    public e() {}
    public void a(org.andengine.c.c.d t) {}
    public void a(org.andengine.c.c.e child) {}
    public void a(org.andengine.c.c.e child, boolean md, boolean mu, boolean mt) {}
    public void o() {}
    public void p() {}
    public void q() {}
    public org.andengine.c.b_2 c(int i) { return null; }
    public boolean a(org.andengine.e.b.a_2 e) { return false; }
}
