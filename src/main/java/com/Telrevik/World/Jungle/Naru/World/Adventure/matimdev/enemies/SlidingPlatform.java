/*
 * Ambush platform with a kinematic circular body. On activation it may play ghostSound, then moves
 * to y 650 and runs a 0.5 modifier. It then moves back to its spawn y over 3.5 and, after a
 * further handler of 1, clears activated. While activated and enabled, each update copies the
 * sprite's y, divided by 32, into the body position and keeps its x. Hits launch it for non-zero
 * states, otherwise it vanishes.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SlidingPlatform extends Enemy {

	short categoryId = 1006;
	short groupId = 1;
	/**
	 * Spawn y from the constructor, the target of the return move.
	 */
	private float startY;
	
	public SlidingPlatform(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, fixtureDef, camera);		
		this.ambush = true;
		this.startY = pY;
		setFriction(0.85f);
		animate(120L);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		// Radius is 3.5/5 of half the width; a 64-wide sprite gives 22.4.
		this.body = org.andengine.d.a.a.d.a(physicsWorld, getX(), getY(), (getWidth()/2)*3.5f/5, BodyDef.BodyType.KinematicBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, true));
	}

	@Override
	public final void onActivate() {

		// Scales with the distance to 650: from y 50 it is 600 / 600 * 1.5 = 1.5, from y 350 it is
		// 0.75, and at 650 it is 0.
		float duration = (650 - getY())/600 * 1.5f;
		
		// Move down to y = 650, wait, move back to the start position, then allow reactivation after a second
		registerEntityModifier(new org.andengine.c.a.l(duration, getY(), 650, new org.andengine.c.a.h.a_2() {
			
			@Override
			public void a(org.andengine.g.g.g arg0, Object arg1) {
				registerEntityModifier(new org.andengine.c.a.c(0.5f, new org.andengine.c.a.h.a_2() {
					
					@Override
					public void a(Object arg0) {						
					}
					
					@Override
					public void a(org.andengine.g.g.g arg0, Object arg1) {
						// getY() is read when this modifier is built, so the return starts from
						// wherever the previous steps left the sprite.
						registerEntityModifier(new org.andengine.c.a.l(3.5f, getY(), startY, new org.andengine.c.a.h.a_2() {
							
							@Override
							public void a(Object arg0) {							
							}
							
							@Override
							public void a(org.andengine.g.g.g arg0, Object arg1) {
								registerUpdateHandler(new org.andengine.b.b.b.b(1f, new org.andengine.b.b.b.a_2() {
									
									@Override
									public void a(org.andengine.b.b.b.b arg0) {
										// Also stops the body sync in onManagedUpdate.
										activated = false;
									}
								}));
							}
						}));
					}
				}));
		
			}
			
			@Override
			public void a(Object arg0) {		
				// ghostSound may not be loaded, so it is checked before it is played.
				if(GameHolder.getInstance().ghostSound != null)
				GameHolder.getInstance().ghostSound.e();
			}
		}));
		
	}

	@Override
	protected final void onManagedUpdate(float dt) {
		super.onManagedUpdate(dt);
		
		// The body follows the sprite's modifiers, not the reverse: y is divided by 32 into body
		// units and rotation is reset to 0.
		if(activated && !disabled)
			body.setTransform(body.getPosition().x, getY()/32, 0);
		
	}
	
	/**
	 * Only delegates; being final, it stops subclasses from changing launch.
	 */
	@Override
	public final void launch(int state) {
		super.launch(state);
	}
	
	@Override
	public final void onHit() {
		super.onHit();

		if(state != 0){
			tickTimer();
			// Calls the superclass directly, which matches this.launch here since the override
			// only delegates.
			super.launch(state);
		} else {
			tickTimer();
			vanish();
		}
	}
}
