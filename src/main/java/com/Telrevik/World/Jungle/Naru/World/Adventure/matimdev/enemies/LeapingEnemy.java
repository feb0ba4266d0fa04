/*
 * Dynamic enemy that, once activated, jumps at the player on a repeating timer. Each tick sets
 * stuck, starts b(pattern) and sets velocity (±10, 10) toward stage.player. Each update, zero
 * vertical velocity with landed false ends the leap. That clears stuck, cuts speed to 0.001, sets
 * a tiny horizontal velocity signed by X(), and restarts a two-frame animation. Hits launch it for
 * non-zero states, otherwise it vanishes.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class LeapingEnemy extends Enemy{

	LevelScene stage;
	/**
	 * Always 1 or -1, multiplied by 10 for the horizontal jump velocity.
	 */
	int direction = -1;
	
	public LeapingEnemy(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 camera,
			LevelScene stage) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, fixtureDef, camera);
		
		setFriction(0.9f);
		this.speed = 10;
		this.stage = stage;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		float x = getWidth() * 0.5f / 32;
		float y = getHeight() * 0.5f / 32;
		
		// For a 64x64 sprite (x = y = 1) the walls sit at -0.6 and 0.7, so the shape is lopsided
		// to the right. The bottom is at -0.74, the shoulders at 0.21 and the apex at 0.28.
		final float topY =  3.5f * y / 5;
		final float downY =  -3.7f * y / 5;
		final float leftX = -3 * x / 5;
		final float rightX = 3.5f * x / 5;
		
		body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[]{
									new Vector2(rightX, downY), 
								    new Vector2(rightX, 1.5f * topY / 5), 
								    new Vector2(0, 2 * topY / 5),
								    new Vector2(leftX, 1.5f * topY / 5), 
								    new Vector2(leftX, downY)
							   },
							   BodyDef.BodyType.DynamicBody, fixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}

	@Override
	public final void onActivate() {
		
		// Every two seconds (first after half a second) jump towards the player
		registerUpdateHandler(new org.andengine.b.b.b.b(0.5f, true, new org.andengine.b.b.b.a_2() {
			
			@Override
			public void a(org.andengine.b.b.b.b arg0) {
				// Set on every firing, before the disabled check, so it changes even while the
				// enemy is disabled.
				arg0.a = 2f;
				
				if(!disabled){

					long[] pattern = new long[]{0, 0, 200, 200};
					
					stuck = true;
					b(pattern, null);
					
					// Ties go to -1: when x equals the player's x the enemy jumps left.
					if(getX() < stage.player.getX()){
						direction = 1;
					} else {
						direction = -1;
					}
					speed = 10;
					body.setLinearVelocity(new Vector2(direction * 10, 10));
				}
			
			}
		}));
		
	}

	@Override
	protected final void onManagedUpdate(float dt) {
		super.onManagedUpdate(dt);
		
		if(!disabled){
			// An exact zero y velocity is taken as the end of a leap, unless landed is already
			// set.
			if(body.getLinearVelocity().y == 0 && !landed){
				
			stuck = false;
			speed = 0.001f;
				if(X()){
					body.setLinearVelocity(0.001f, 0);
				} else {
					body.setLinearVelocity(-0.001f, 0);
				}
				
				animate(new long[]{150, 150}, null);
			}
		}
			
	}

	@Override
	public final void onHit() {
		super.onHit();

		// tickTimer runs here and again in whichever branch follows, so each hit ticks it twice.
		tickTimer();

		if(state != 0){
			tickTimer();		
			launch(state);
		} else {
			tickTimer();
			vanish();
		}
	}
}
