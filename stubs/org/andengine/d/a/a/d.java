package org.andengine.d.a.a;

/** Stand-in for AndEngine's PhysicsFactory: bodies and fixture definitions, 32 px per metre. */
public class d {
    public static final float PIXELS_PER_METRE = 32;

    /** Polygon body at the shape's centre; vertices in metres. */
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, org.andengine.c.d.a_2 s, com.badlogic.gdx.math.Vector2[] v, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) {
        com.badlogic.gdx.physics.box2d.PolygonShape polygon = new com.badlogic.gdx.physics.box2d.PolygonShape();
        polygon.set(v);
        return body(w, centre(s), -(float) Math.toRadians(s.G()), t, f, polygon);
    }
    /** Box body the size of the shape (scaled), at its centre. */
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, org.andengine.c.d.a_2 s, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) {
        float[] c = centre(s);
        return box(w, c[0], c[1], s.C(), s.E(), -(float) Math.toRadians(s.G()), t, f);
    }
    /** Circle body as wide as the shape (scaled), at its centre. */
    public static com.badlogic.gdx.physics.box2d.Body b(org.andengine.d.a.a.e w, org.andengine.c.d.a_2 s, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) {
        float[] c = centre(s);
        return a(w, c[0], c[1], s.C() / 2, t, f);
    }
    /** Circle body at a point (pixels). */
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, float x, float y, float r, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) {
        com.badlogic.gdx.physics.box2d.CircleShape circle = new com.badlogic.gdx.physics.box2d.CircleShape();
        circle.setRadius(r / PIXELS_PER_METRE);
        return body(w, new float[] { x, y }, 0, t, f, circle);
    }
    /** Box body centred at a point (pixels). */
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, float x, float y, float wd, float h, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) {
        return box(w, x, y, wd, h, 0, t, f);
    }
    /** Static line body between two points (pixels). */
    public static com.badlogic.gdx.physics.box2d.Body a(org.andengine.d.a.a.e w, float x1, float y1, float x2, float y2, com.badlogic.gdx.physics.box2d.FixtureDef f) {
        com.badlogic.gdx.physics.box2d.EdgeShape edge = new com.badlogic.gdx.physics.box2d.EdgeShape();
        edge.set(x1 / PIXELS_PER_METRE, y1 / PIXELS_PER_METRE, x2 / PIXELS_PER_METRE, y2 / PIXELS_PER_METRE);
        return body(w, new float[] { 0, 0 }, 0, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, f, edge);
    }
    /** Fixture definition: density, elasticity (restitution), friction, sensor, category and mask bits. */
    public static com.badlogic.gdx.physics.box2d.FixtureDef a(float d, float e, float fr, boolean s, short c, short m) {
        com.badlogic.gdx.physics.box2d.FixtureDef def = new com.badlogic.gdx.physics.box2d.FixtureDef();
        def.density = d;
        def.restitution = e;
        def.friction = fr;
        def.isSensor = s;
        def.filter.categoryBits = c;
        def.filter.maskBits = m;
        return def;
    }

    private static com.badlogic.gdx.physics.box2d.Body box(org.andengine.d.a.a.e w, float x, float y, float wd, float h, float angle, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f) {
        com.badlogic.gdx.physics.box2d.PolygonShape box = new com.badlogic.gdx.physics.box2d.PolygonShape();
        box.setAsBox(wd / 2 / PIXELS_PER_METRE, h / 2 / PIXELS_PER_METRE);
        return body(w, new float[] { x, y }, angle, t, f, box);
    }

    private static float[] centre(org.andengine.c.d.a_2 s) { return s.localToScene(s.B() / 2, s.D() / 2); }

    /** A body at a point (pixels) with one fixture of the shape; the shape is disposed after. */
    private static com.badlogic.gdx.physics.box2d.Body body(org.andengine.d.a.a.e w, float[] at, float angle, com.badlogic.gdx.physics.box2d.BodyDef.BodyType t, com.badlogic.gdx.physics.box2d.FixtureDef f, com.badlogic.gdx.physics.box2d.Shape shape) {
        com.badlogic.gdx.physics.box2d.BodyDef def = new com.badlogic.gdx.physics.box2d.BodyDef();
        def.type = t;
        def.position.set(at[0] / PIXELS_PER_METRE, at[1] / PIXELS_PER_METRE);
        def.angle = angle;
        com.badlogic.gdx.physics.box2d.Body body = w.getWorld().createBody(def);
        com.badlogic.gdx.physics.box2d.Shape previous = f.shape;
        f.shape = shape;
        body.createFixture(f);
        f.shape = previous;
        shape.dispose();
        return body;
    }
}
