/*
 * Kinematic enemy with playsSound turned off. Activation registers a modifier holding a move from
 * y to y + 20 and back, each taking 1. Each hit ticks the timer, plays explosionSound if loaded
 * and calls b with a pattern and listener. Only the listener's c() callback acts, disabling the
 * block and making it vanish.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SwingingBlock extends Enemy {
	
	float speed5 = 3.5f;

	public SwingingBlock(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type,
			FixtureDef fixtureDef, org.andengine.b.a.a_2 camera
			) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, fixtureDef, camera);			
		// onHit below still plays explosionSound itself, whatever this flag is.
		playsSound = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		body = org.andengine.d.a.a.d.b(physicsWorld, this, BodyDef.BodyType.KinematicBody, fixtureDef);
	}

	@Override
	public final void onActivate() {
		
		// getY() is read once here, so both moves use the activation y; at y 100 the block goes
		// 100 to 120, then 120 to 100.
		registerEntityModifier(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.l(1, getY(), getY() + 20), new org.andengine.c.a.l(1, getY() + 20, getY()))));
		
	}

	@Override
	public final void onHit() {
		super.onHit();
		tickTimer();
		long[] pattern = new long[]{0, 100, 100, 100, 100};
		
		if(GameHolder.getInstance().explosionSound != null)
			GameHolder.getInstance().explosionSound.e();
			
		// Of the four callbacks only c() does anything; the other three are empty.
		b(pattern, new org.andengine.c.e.a_2.a_3() {
			
			@Override
			public void c() {
				
				setEnabled(false);
				vanish();		
			}
			
			@Override
			public void b() {}
			
			@Override
			public void a(int arg0) {
				
			}
			
			@Override
			public void a() {}
		});
	}
}
