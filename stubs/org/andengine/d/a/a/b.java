package org.andengine.d.a.a;

/** Stand-in for AndEngine's PhysicsConnector: each update puts the shape where its body is (32 px per metre). */
public class b implements org.andengine.b.b.c {
    private final org.andengine.c.d.a_2 shape;
    private final com.badlogic.gdx.physics.box2d.Body body;
    private final boolean updatePosition, updateRotation;

    public b(org.andengine.c.d.a_2 s, com.badlogic.gdx.physics.box2d.Body b) { this(s, b, true, true); }
    /**
     * The ratio stays fixed at 32 pixels per metre here, while AndEngine's connector can also take
     * it as an argument.
     */
    public b(org.andengine.c.d.a_2 s, com.badlogic.gdx.physics.box2d.Body b, boolean p, boolean r) {
        shape = s;
        body = b;
        updatePosition = p;
        updateRotation = r;
    }

    public org.andengine.c.d.a_2 getShape() { return shape; }
    public com.badlogic.gdx.physics.box2d.Body getBody() { return body; }

    public void a_(float s) {
        if (updatePosition) {
            com.badlogic.gdx.math.Vector2 p = body.getPosition();
            shape.b(p.x * d.PIXELS_PER_METRE, p.y * d.PIXELS_PER_METRE);
        }
        if (updateRotation) {
            shape.setRotation((float) -Math.toDegrees(body.getAngle()));
        }
    }
    public void b_() {}
}
