package org.andengine.b.c;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class c {
    public Flag f = new Flag();
    public Audio g = new Audio();
    public Flag h = new Flag();
    public org.andengine.b.c.i i_3;
    public c(org.andengine.b.c.f o, org.andengine.b.c.a.IResolutionPolicy p, org.andengine.b.a.b cam) {}
    public static class Flag { public boolean a; }
    public static class Audio { public Flag a = new Flag(); public Flag b = new Flag(); }
}
