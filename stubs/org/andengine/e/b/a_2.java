package org.andengine.e.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 {
    public float a() { return 0; }
    public int d() { return 0; }
    public boolean e() { return false; }
    public boolean f() { return false; }
    public boolean g() { return false; }
    public boolean h() { return false; }
    public boolean i() { return false; }
}
