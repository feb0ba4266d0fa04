/*
 * Enemy with a pentagon hull plus a circular fixture below it. Activation starts it moving left at
 * 4 and animates it with animate(150L). Hits launch it for non-zero states, otherwise it vanishes.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RollingBall extends Enemy{

	private float speed3 = 4f;
	
	public RollingBall(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, fixtureDef, camera);	
		speed = speed3;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		// For a 64x64 sprite x = y = 0.7, giving walls at plus or minus 0.7, bottom -0.91,
		// shoulders 0.245 and apex 0.49.
		float x = getWidth() * 0.35f / 32;
		float y = getHeight() * 0.35f / 32;
		
		final float topY =  3.5f * y / 5;
		final float downY =  -6.5f * y / 5;
		final float leftX = -x;
		final float rightX = x;
		
		body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[]{
									new Vector2(rightX, downY), 
								    new Vector2(rightX, 2.5f * topY / 5), 
								    new Vector2(0, topY),
								    new Vector2(leftX, 2.5f * topY / 5), 
								    new Vector2(leftX, downY)
							   },
							   BodyDef.BodyType.StaticBody, fixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
		
		// The wheel is added to the same body, centred 0.3 below its origin with radius 0.5.
		CircleShape wheel = new CircleShape();
		wheel.setRadius(0.5f);
		wheel.setPosition(new Vector2(0, -0.3f));
		// The caller's FixtureDef is changed in place; after this method its shape refers to the
		// disposed wheel and isSensor is false, so any reuse must reset both.
		fixtureDef.shape = wheel;
		fixtureDef.isSensor = false;
		body.createFixture(fixtureDef);
		// createFixture copies the shape, so the CircleShape's native memory can be released right
		// after it.
		wheel.dispose();
	}

	@Override
	public final void onActivate() {
		
		body.setLinearVelocity(new Vector2(-speed3, 0));
		animate(150L);
		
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
