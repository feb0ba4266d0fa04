/*
 * A walker that starts moving left at walkSpeed on activation; Enemy.a then keeps its horizontal
 * speed at least at speed. A hit counts one stun and either launches the enemy, when state is
 * nonzero, or makes it vanish.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class PatrolEnemy extends Enemy {
	float walkSpeed = 3.5f;

	public PatrolEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef def, org.andengine.b.a.a_2 camera) {
		super(pX, pY, pTextureRegion, vbom, 1, physicsWorld, bodyType, def, camera);
		d(true);
		speed = walkSpeed;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef def) {
		float w = B() * 0.48f / 32;
		float h = D() * 0.48f / 32;

		// The outline has five points: bottom corners at (±0.6w, -0.7h), sides up to y 0 and a
		// peak at (0, 0.6h). With w = h = 1 that gives (0.6, -0.7), (0.6, 0), (0, 0.6), (-0.6, 0)
		// and (-0.6, -0.7).
		float btm = -h * 3.5f / 5f;
		float mid = 0;
		float left = -w * 3f / 5f;
		float right = w * 3f / 5f;
		body = org.andengine.d.a.a.d.a(physicsWorld, this,
				new com.badlogic.gdx.math.Vector2[] { new com.badlogic.gdx.math.Vector2(right, btm),
						new com.badlogic.gdx.math.Vector2(right, mid), new com.badlogic.gdx.math.Vector2(mid, h * 3f / 5f),
						new com.badlogic.gdx.math.Vector2(left, mid), new com.badlogic.gdx.math.Vector2(left, btm) },
				BodyDef.BodyType.StaticBody, def);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}

	@Override
	public final void onActivate() {

		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-walkSpeed, 0));

		a(new long[] { 100, 100, 100, 100, 0 }, null);
	}

	@Override
	public final void onHit() {
		super.onHit();

		if (state != 0) {
			tickTimer();

			// state is passed as the direction: a positive state pushes with (-4, 10) and a
			// negative one with (4, 10), since zero never reaches this branch.
			launch(state);
		} else {
			tickTimer();
			vanish();
		}

	}
}
