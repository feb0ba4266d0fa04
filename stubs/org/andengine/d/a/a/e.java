package org.andengine.d.a.a;

/** Stand-in for AndEngine's PhysicsWorld: a real Box2D world that, as an update handler, steps and then runs its physics connectors. */
public class e implements org.andengine.b.b.c {
    private static final int VELOCITY_ITERATIONS = 8, POSITION_ITERATIONS = 8;
    private final com.badlogic.gdx.physics.box2d.World world;
    private final java.util.ArrayList<b> connectors = new java.util.ArrayList<b>();
    private boolean disposed;

    public e(com.badlogic.gdx.math.Vector2 gravity, boolean allowSleep) {
        world = new com.badlogic.gdx.physics.box2d.World(gravity, allowSleep);
    }

    public com.badlogic.gdx.physics.box2d.World getWorld() { return world; }
    public void setContactListener(com.badlogic.gdx.physics.box2d.ContactListener l) { world.setContactListener(l); }

    /** Registers a connector. */
    public void a(org.andengine.d.a.a.b c) { connectors.add(c); }
    /** Destroys a body, and drops the connectors that follow it. */
    public void a(com.badlogic.gdx.physics.box2d.Body b) {
        connectors.removeIf(c -> c.getBody() == b);
        world.destroyBody(b);
    }
    /** The bodies, as they are now. */
    public java.util.Iterator<com.badlogic.gdx.physics.box2d.Body> e() {
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.physics.box2d.Body> bodies = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.physics.box2d.Body>();
        world.getBodies(bodies);
        java.util.ArrayList<com.badlogic.gdx.physics.box2d.Body> list = new java.util.ArrayList<com.badlogic.gdx.physics.box2d.Body>();
        for (com.badlogic.gdx.physics.box2d.Body body : bodies) {
            list.add(body);
        }
        return list.iterator();
    }
    /** Destroys the joints and clears the forces. */
    public void b() {
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.physics.box2d.Joint> joints = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.physics.box2d.Joint>();
        world.getJoints(joints);
        for (com.badlogic.gdx.physics.box2d.Joint joint : joints) {
            world.destroyJoint(joint);
        }
        world.clearForces();
    }
    /** Drops the connectors and destroys the bodies left. */
    public void c() {
        connectors.clear();
        java.util.Iterator<com.badlogic.gdx.physics.box2d.Body> it = e();
        while (it.hasNext()) {
            world.destroyBody(it.next());
        }
    }
    /** Disposes of the world; it is not stepped again. */
    public void d() {
        if (!disposed) {
            disposed = true;
            world.dispose();
        }
    }

    /** Steps the world, then runs every connector. */
    public void a_(float s) {
        if (disposed) {
            return;
        }
        world.step(s, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        for (b c : new java.util.ArrayList<b>(connectors)) {
            if (connectors.contains(c)) {
                c.a_(s);
            }
        }
    }
    public void b_() {}
}
