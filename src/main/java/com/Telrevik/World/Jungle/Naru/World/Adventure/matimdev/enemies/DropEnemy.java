/*
 * An enemy that waits as a static body until |z() - player.z()| drops below 4 * 32 = 128, then
 * drops with a downward impulse and, on landing, turns itself into ground. Enemy.a runs first each
 * frame and handles the activation, and the landing check here follows it. A hit before landing
 * sets disabled, which stops the landing check and ends with the body made inactive.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

public abstract class DropEnemy extends Enemy
{

	/**
	 * Filter bits written to every fixture once the enemy has landed, so it collides as ground
	 * instead of as an enemy.
	 */
	short groundMask = 1006;
	short groundCategory = 1;

	public DropEnemy(float x, float y, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef def, org.andengine.b.a.a_2 camera)
	{
		super(x, y, pTextureRegion, vbom, 1, physicsWorld, bodyType, def, camera);

		// ambush makes Enemy.a activate on distance to the player rather than on distance to the
		// camera.
		ambush = true;
		aM = 1;

		// With canLaunch false, Enemy.launch calls onHit instead of knocking the enemy away.
		canLaunch=false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef def)
	{
		body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), 124, 128,
				BodyDef.BodyType.StaticBody, def);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}

	@Override
	public final void onActivate()
	{
		// Enemy.a has just set the body to the constructor's bodyType; this overrides it so that
		// the impulse acts on the body whatever type was passed in.
		body.setType(BodyDef.BodyType.DynamicBody);
		body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(0, -20),
				new com.badlogic.gdx.math.Vector2(body.getWorldCenter()), true);
	}

	@Override
	protected final void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);

		if (activated && !disabled)
		{
			// Once it has landed the enemy turns into ground
			if (body.getLinearVelocity().y == 0)
			{
				if (GameHolder.getInstance().fallingBlockSound != null)
					GameHolder.getInstance().fallingBlockSound.e();

				
				body.setType(BodyDef.BodyType.StaticBody);

				// Only the first fixture's filter is edited, and it is then written back to every
				// fixture, so all of them share the ground bits.
				Filter filter = body.getFixtureList().get(0).getFilterData();
				filter.maskBits = groundMask;
				filter.categoryBits = groundCategory;
				aM = 0;
				body.setUserData("ground");
				for (int i = 0; i < body.getFixtureList().size; i++)
				{
					body.getFixtureList().get(i).setFilterData(filter);
				}

				R();
				Q();
				c(true);
			}
		}

	}

	@Override
	public final void onHit()
	{
		// canLaunch is false, so super.onHit never plays slidingBounceSound, and killedByBulletSound plays
		// here instead. The body is stopped and made inactive, and the listener's c() callback
		// later calls b(false) and c(true).
		super.onHit();
		
		if(GameHolder.getInstance().killedByBulletSound!=null)
			GameHolder.getInstance().killedByBulletSound.e();

		disabled = true;
		body.setLinearVelocity(0, 0);
		aF = false;
		b(new long[]
		{ 0, 0, 100, 100, 100, 100 }, new org.andengine.c.e.a_2.a_3()
		{

			@Override
			public void a()
			{

			}

			@Override
			public void b()
			{

			}

			@Override
			public void a(int pOverCycle)
			{

			}

			@Override
			public void c()
			{
				DropEnemy.this.b(false);
				DropEnemy.this.c(true);
			}
		});
		body.setActive(false);
	}
}
