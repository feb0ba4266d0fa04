package com.badlogic.gdx.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class a_2 extends com.badlogic.gdx.math.Vector2 {
    public a_2(float x, float y) { super(x, y); }
    public a_2(com.badlogic.gdx.math.Vector2 v) { super(v); }
}
