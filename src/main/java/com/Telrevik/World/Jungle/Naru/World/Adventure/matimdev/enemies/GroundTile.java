/*
 * Static ground tile with a box-shaped body sized from the sprite. Each activation tags the body
 * "ground", switches it on and registers two timer handlers that call the subclass's deactivate. A
 * hit plays the explosion sound for any non-zero state, ticks the inherited timer and makes the
 * tile vanish once stunTimer is at or below zero. The stage and player come in through the
 * constructor and are stored for subclasses to work alongside.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Player;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class GroundTile extends Enemy{

	Random random2 = new Random();
	int mode = 1;
	boolean collided = false;
	private LevelScene stage;
	private Player player;

	public GroundTile(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 camera, Player player, LevelScene stage) {
		super (pX, pY, region, vbo, 2, physicsWorld, type, fixtureDef, camera);
		this.stage = stage;
		this.player = player;
		canLaunch = false;
		activationRange = 800;
		setY(getY() - 4);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		// Half width and half height divided by 32, the same factor SlidingPlatform uses to turn
		// getY() into body position units; a 64x64 sprite gives x = 1 and y = 1.
		float x = getWidth() * 0.5f / 32;
		float y = getHeight() * 0.5f / 32;
		
		// For y = 1 the top edge sits at 0.8, and the bottom vertices use downY * 5.4 / 5 = -0.88
		// * 1.08 = -0.9504, so the shape is 2 wide and runs from -0.9504 to 0.8.
		final float topY =  4 * y / 5;
		final float downY =  -4.4f * y / 5;
		final float leftX = -x;
		final float rightX = x;
		
		body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[]{
											    new Vector2(rightX, downY * 5.4f / 5), 
											    new Vector2(rightX, topY),
											    new Vector2(leftX, topY), 
											    new Vector2(leftX, downY * 5.4f / 5)
	
		   									 }, BodyDef.BodyType.StaticBody, fixtureDef);
	}

	@Override
	public final void onActivate() {

		body.setUserData("ground");
		body.setActive(true);
		
		// Both handlers do nothing but call deactivate, so what happens when their delays pass is
		// decided entirely by the subclass.
		registerUpdateHandler(new org.andengine.b.b.b.b(1f, false, new org.andengine.b.b.b.a_2() {
			
			@Override
			public void a(org.andengine.b.b.b.b arg0) {
				deactivate();
			}
		}));
		
		registerUpdateHandler(new org.andengine.b.b.b.b(4f, true, new org.andengine.b.b.b.a_2() {
			
			@Override
			public void a(org.andengine.b.b.b.b arg0) {
				deactivate();

			}
		}));	
	}
	
	@Override
	public final void onHit() {
		
		super.onHit();
		// The sound is skipped for state 0 and whenever explosionSound has not been loaded.
		if(state != 0){

		if(GameHolder.getInstance().explosionSound != null)
			GameHolder.getInstance().explosionSound.e();
		
		}
		tickTimer();

		// stunTimer is read after tickTimer, so this test sees whatever change tickTimer makes on
		// this hit.
		if(stunTimer <= 0){
			vanish();
		}
	}
	
	/**
	 * Invoked from both timer handlers registered in onActivate.
	 */
	public abstract void deactivate();
}
