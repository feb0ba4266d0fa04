package org.andengine.a.b;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class Manager {
    public void a(float v) {}
}
