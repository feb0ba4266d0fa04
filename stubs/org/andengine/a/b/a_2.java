package org.andengine.a.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends org.andengine.a.a.Base {
    public boolean k() { return false; }
    public void l() {}
    public void rewind() {}
}
