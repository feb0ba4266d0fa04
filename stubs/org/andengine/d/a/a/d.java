package org.andengine.d.a.a;

/** Stand-in for AndEngine (plain, draws nothing); surface skeleton. */
public class d {
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, org.andengine.c.d.a_2 s, com.badlogic.gdx.math.Vector2[] v, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) { return null; }
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, org.andengine.c.d.a_2 s, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) { return null; }
    public static com.badlogic.gdx.physics.box2d.Body b(org.andengine.d.a.a.e w, org.andengine.c.d.a_2 s, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) { return null; }
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, float x, float y, float r, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) { return null; }
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, float x, float y, float wd, float h, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) { return null; }
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, float x1, float y1, float x2, float y2, com.badlogic.gdx.physics.box2d.FixtureDef f) { return null; }
    public static com.badlogic.gdx.physics.box2d.FixtureDef a(float d, float e, float fr, boolean s, short c, short m) { return null; }
}
