/*
 * An enemy that, once activated, rises 105 above startY and sinks back whenever |stage.player.z()
 * - z()| exceeds 86, checked every 1.5 s after a random start delay. Each frame while not
 * disabled, the body's y follows the entity's A() / 32, its x stays put and its angle is reset to
 * 0, so the movement comes from the modifiers rather than from physics. A hit counts a stun, makes
 * the body inactive and starts a short final modifier.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

public abstract class PopUpEnemy extends Enemy
{
	private float startY;

	private org.andengine.c.a.p path;

	private org.andengine.b.b.b.b timer;

	LevelScene stage;

	/**
	 * The path rises from startY to startY + 105 and goes back down.
	 */
	public PopUpEnemy(float x, float startY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef def, org.andengine.b.a.a_2 camera,
			LevelScene stage)
	{
		super(x, startY, pTextureRegion, vbom, 1, physicsWorld, bodyType, def, camera);

		path = null;

		timer = null;

		g(0.9f);

		this.startY = startY;
		this.stage = stage;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef def)
	{
		body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), B() * 3 / 10,
				BodyDef.BodyType.StaticBody, def);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, false, false));
	}

	@Override
	public final void onActivate()
	{

		a(150L);

		// The first delay is nextFloat() / 2, so from 0 up to just under 0.5 s; only when it ends
		// is the repeating 1.5 s check registered.
		org.andengine.b.b.b.b timer = new org.andengine.b.b.b.b(GameHolder.getInstance().random.nextFloat() / 2,
				new org.andengine.b.b.b.a_2()
				{

					public void a(org.andengine.b.b.b.b pTimerHandler)
					{
						org.andengine.b.b.b.b timer = new org.andengine.b.b.b.b(1.500f, true,
								new org.andengine.b.b.b.a_2()
								{

									@Override
									public void a(org.andengine.b.b.b.b pTimerHandler)
									{
										// With the player 80 away, no rise starts on that tick,
										// and the check runs again after 1.5 s.
										if (Math.abs(stage.player.z() - PopUpEnemy.this.z()) > 86f)
										{

											R();

											// Each rise builds a new sequence: 1 s up from startY
											// to startY + 105, a middle step, then 1 s back down
											// to startY.
											path = new org.andengine.c.a.p(
													new org.andengine.c.a.l(1f, startY,
															startY + 105),
													new org.andengine.c.a.c(2),
													new org.andengine.c.a.l(1f, startY + 105, startY));
											PopUpEnemy.this.a(path);

											pTimerHandler.a = 6f;
										}
									}
								});
						PopUpEnemy.this.a(timer);

					}
				});

		a(timer);

	}

	@Override
	protected final void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);

		if (!disabled)
		{
			body.setTransform(new com.badlogic.gdx.math.Vector2(body.getPosition().x, A()
					/ 32), 0);

		}
	}

	@Override
	public final void onHit()
	{
		super.onHit();

		tickTimer();

		d(0);
		body.setActive(false);

		R();

		Q();

		a(new org.andengine.c.a.a_2(0.2f, 1, 0));

	}

	/**
	 * When canLaunch holds, super.launch zeroes stunTimer, so the tickTimer inside onHit
	 * counts no stun here.
	 */
	@Override
	public final void launch(int dir)
	{
		super.launch(dir);

		onHit();
	}
}
