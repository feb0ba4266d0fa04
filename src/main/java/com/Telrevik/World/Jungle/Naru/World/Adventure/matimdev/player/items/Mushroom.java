package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Mushroom with a dynamic body. It rises out of its block in 0.5 s, waits the start delay, then
 * slides right at 3 m/s and turns back whenever it is stopped. collect() and onUpdate() run every
 * frame once it is out of the block.
 */
public class Mushroom extends org.andengine.c.e.e {

	private static final float SPEED = 3;

	private final org.andengine.d.a.a.e physicsWorld;
	public Body body;
	private float startDelay = 1;
	private float age;
	private boolean moving;
	private int direction = 1;

	public Mushroom(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
			FixtureDef pFixtureDef) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		physicsWorld = pPhysicsWorld;
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyDef.BodyType.DynamicBody, pFixtureDef);
		body.setFixedRotation(true);
		body.setUserData("item");
		body.setActive(false);
		a(new org.andengine.c.a.l(0.5f, pY, pY + 54));
	}

	/**
	 * Seconds to wait on top of the block before moving.
	 */
	public void setStartDelay(int seconds) {
		startDelay = seconds;
	}

	@Override
	protected void a(float s) {
		super.a(s);
		age += s;
		if (!moving && age >= 0.5f + startDelay && isVisible()) {
			moving = true;
			body.setTransform(z() / 32, A() / 32, 0);
			body.setActive(true);
			physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		}
		if (moving && body.isActive()) {
			if (Math.abs(body.getLinearVelocity().x) < SPEED / 2 && age > 0.6f + startDelay) {
				direction = -direction;
			}
			body.setLinearVelocity(direction * SPEED, body.getLinearVelocity().y);
		}
		if (age >= 0.5f) {
			collect();
			onUpdate();
		}
	}

	public void collect() {
	}

	public void onUpdate() {
	}

	/**
	 * Takes the mushroom and its body out of the level.
	 */
	public void removeSelf() {
		hide();
		N();
	}

	/**
	 * Hides the mushroom and stops its body.
	 */
	public void hide() {
		b(false);
		body.setActive(false);
	}
}
