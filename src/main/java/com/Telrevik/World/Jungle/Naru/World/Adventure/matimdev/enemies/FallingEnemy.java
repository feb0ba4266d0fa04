/*
 * An enemy whose body is kept at the entity's position while not disabled. It ends on whichever
 * comes first: the 1.5 s modifier started on activation finishing, a hit, or a vertical speed of 0
 * once falling is set 0.1 s after construction. Each of these ends calls tickTimer and then
 * vanish. With stunTimer 1, the first call counts one stun and sets disabled, and later calls find
 * stunTimer 0 and count nothing.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FallingEnemy extends Enemy
{
	private boolean falling = false;

	public FallingEnemy(float x, float y, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef def, org.andengine.b.a.a_2 camera)
	{
		// falling turns true 0.1 s after construction. canLaunch is false, so every launch goes to
		// onHit.
		super(x, y, pTextureRegion, vbom, 1, physicsWorld, bodyType, def, camera);

		a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a_2()
		{
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler)
			{
				falling = true;
			}
		}));

		canLaunch = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef def)
	{
		body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), B() / 2 * 4f / 5f,
				BodyDef.BodyType.StaticBody, def);

		// Bullet mode turns on Box2D's continuous collision checks for this body.
		body.setBullet(true);
	}

	@Override
	public final void onActivate()
	{
		R();

		Q();

		a(new org.andengine.c.a.l(1.500f, A(), A() - 800,
				new org.andengine.c.a.h.a_2()
				{

					@Override
					public void a(org.andengine.g.g.g pEntity, Object pData)
					{
						tickTimer();

						vanish();
					}

					@Override
					public void a(Object pData)
					{

					}
				}));
	}

	@Override
	public final void onHit()
	{
		super.onHit();

		tickTimer();

		vanish();
	}

	@Override
	protected final void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);

		if (!disabled)
		{
			// The body's coordinates are the entity's z() and A() divided by 32, with the angle
			// held at 0.
			body.setTransform(z() / 32, A() / 32, 0);
		}

		if (falling && body.getLinearVelocity().y == 0)
		{
			tickTimer();

			vanish();
		}

	}
}
