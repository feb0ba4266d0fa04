/*
 * Enemy that, once active, leaps at the player. Each jump sets vertical velocity 21 and sets a
 * horizontal speed that grows with distance to the player. A jump fires in two cases: the chaser's
 * y is more than 128 below the player's y, under 400 and canJump is set; or its y is under 64 plus
 * half its height. Neither case fires while the player is locked. While y velocity is negative it
 * damps vertical speed by 10% per update, cancels horizontal drift, and re-arms canJump after
 * moving 50 below the y where that phase began. Hits launch it for non-zero states, otherwise it
 * vanishes.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Player;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class JumpingChaser extends Enemy{
	
	/**
	 * Set only by onActivate; until then no jumping logic runs.
	 */
	boolean active;
	/**
	 * Filled from the level scene on the first update that finds it null.
	 */
	Player player;
	/**
	 * Recorded at the first negative-velocity update after a jump, then compared with later y
	 * values to re-arm canJump.
	 */
	float jumpStartY;
	float speed4 = 3.5f;
	boolean canJump = true;
	/**
	 * 1 from a jump until the next update with negative y velocity, which records jumpStartY and
	 * resets it to 0.
	 */
	int jumpPhase;

	public JumpingChaser(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, fixtureDef, camera);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		float x = getWidth() * 0.48f / 32;
		float y = getHeight() * 0.48f / 32;
		
		// Pentagon with its apex at (0, y), walls at plus or minus 3x/5 and a flat bottom at
		// -1.5y/5; a 64x64 sprite gives x = y = 0.96, walls at 0.576, bottom at -0.288.
		final float topY =  -1.5f * y / 5;
		final float leftX = -3 * x / 5;
		final float rightX = 3 * x / 5;

		body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[]{
															new Vector2(rightX, topY), 
														    new Vector2(rightX, 0), 
														    new Vector2(0, y),
														    new Vector2(leftX, 0), 
														    new Vector2(leftX, topY)
	
	   									 				 }, BodyDef.BodyType.StaticBody, fixtureDef);
		
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}
	
	@Override
	public final void onActivate() {
		active = true;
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

	@Override
	protected final void onManagedUpdate(float dt) {
		super.onManagedUpdate(dt);
		
		if(!disabled){
			
			if(player == null)
				player = GameHolder.getInstance().levelScene.player;
			
			if(active){
				
				if(body.getLinearVelocity().y < 0){
					if(jumpPhase == 1){
						jumpStartY = getY();
						jumpPhase = 0;
					}
					
					// Horizontal speed is replaced by a tiny value whose sign follows X(), while
					// vertical speed loses 10% on every such update.
					if(X()){
						body.setLinearVelocity(0.000001f, body.getLinearVelocity().y * 0.9f);
					} else {
						body.setLinearVelocity(-0.000001f, body.getLinearVelocity().y * 0.9f);
					}
					
					if(jumpStartY - getY() > 50){
						canJump = true;
					}
				} 
				
				// The low-height case ignores canJump and the player-distance test, so it can
				// trigger a jump on any update.
				if(((getY() < player.getY() - 128) && getY() < 400 && canJump || getY() < 64 + getHeight()/2) && !GameHolder.getInstance().levelScene.player.locked){
					double xDistance = Math.abs(player.getX() - getX());
					
					if(xDistance > 250){
						xDistance = 250;
					}
					// Distance is capped at 250, so the horizontal speed ranges from 0 to 11; a
					// distance of 125 gives 125 * 11 / 250 = 5.5.
					float xImpulse = (float) ( ( xDistance * 11 ) / 250);

					if(getX() < player.getX()){
						body.setLinearVelocity(xImpulse, 21);
						jumpPhase = 1;
					} else {
						body.setLinearVelocity(-xImpulse, 21);
						jumpPhase = 1;
					}
					// Cleared so the first jump case stays off until the negative-velocity phase
					// has covered 50 units.
					canJump = false;
				}
			}
		}
	}
}
