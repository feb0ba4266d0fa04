/*
 * Static circular hazard that cannot be launched. Activation registers one modifier wrapping an
 * inner one built with 0.15 and -20, and hits do only Enemy's own handling.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class Spike extends Enemy {

	public Spike(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, fixtureDef, camera);
		canLaunch = false;
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
			
		// Radius is 4/10 of the width; a 50-wide sprite gives 20.
		body = org.andengine.d.a.a.d.a(physicsWorld, getX(), getY(), (getWidth() * 4)/10, BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, false, false));
	}

	@Override
	public final void onActivate() {
		registerEntityModifier(new org.andengine.c.a.i(new org.andengine.c.a.n(0.15f, -20)));
	}

	@Override
	public final void onHit() {
		super.onHit();
	}
}
