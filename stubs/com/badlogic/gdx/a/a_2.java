package com.badlogic.gdx.a;

/** Stand-in for the Vector2 of the libGDX that AndEngine bundles (obfuscated name): a real libGDX Vector2. */
public class a_2 extends com.badlogic.gdx.math.Vector2 {
    public a_2(float x, float y) { super(x, y); }
    public a_2(com.badlogic.gdx.math.Vector2 v) { super(v); }
}
