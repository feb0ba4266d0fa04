/*
 * Collidable enemy that, on activation, moves left at 3.5 and plays a five-frame animation. It
 * disables itself and vanishes once its x falls below GameHolder's scale value. Hits launch it for
 * non-zero states, otherwise it vanishes.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class Pusher extends Enemy {
	
	/**
	 * Copied into the inherited speed in the constructor, so changing it here changes both speed
	 * and the activation velocity.
	 */
	float speed6 = 3.5f;

	public Pusher(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, fixtureDef, camera);
		setCollidable(true);
		
		speed = speed6;
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		body = org.andengine.d.a.a.d.b(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}

	@Override
	public final void onActivate() {
		body.setLinearVelocity(new Vector2(-speed6, 0));
		animate(new long[]{100, 100, 100, 100, 0}, null);
	}

	@Override
	protected final void onManagedUpdate(float dt) {
		super.onManagedUpdate(dt);
		
		// Checked on every update with no disabled test, unlike the update code in JumpingChaser
		// and LeapingEnemy.
		if(getX() < GameHolder.getInstance().scale){
			setEnabled(false);
			vanish();
		}
	}
	@Override
	public final void onHit() {
		super.onHit();
		if(state != 0){
			tickTimer();
			launch(state);
		} else {
			tickTimer();
			vanish();
		}		
	}
}
