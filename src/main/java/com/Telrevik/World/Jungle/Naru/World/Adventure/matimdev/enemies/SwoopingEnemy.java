/*
 * An entity, not an Enemy subclass, that starts a swoop once the level has started and z() -
 * camera.m() drops below 1200. It then waits a random 0 to 1 s and runs the swoop: 1.3 s from its
 * current A() to 600 and 1.3 s back. The triggered flag limits each enemy to one swoop timer. The
 * onActivate hook is called every frame whether or not the enemy has triggered.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import java.util.Random;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

public abstract class SwoopingEnemy extends org.andengine.c.e.a_2
{

	private boolean spawned = false;

	private boolean hidden = false;

	private org.andengine.b.a.a_2 camera;

	Random random;
	private boolean triggered;

	public SwoopingEnemy(float x, float y, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom,
			org.andengine.b.a.a_2 camera)
	{
		super(x, y, pTextureRegion, vbom);
		v();
		g(1.1f);
		this.camera = camera;
		c(y - 150);
		triggered = false;

		random = new Random();

	}

	@Override
	protected final void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);

		if (GameHolder.getInstance().levelScene.started && !triggered && (z() - camera.m() < 1200))
		{

			a(100L);

			triggered = true;
			float dur = GameHolder.getInstance().random.nextFloat();

			org.andengine.b.b.b.b timer = new org.andengine.b.b.b.b(dur, new org.andengine.b.b.b.a_2()
			{

				public void a(org.andengine.b.b.b.b pTimerHandler)
				{

					// A() is read when the timer fires, so the return leg goes back to the height
					// the entity has at that moment.
					SwoopingEnemy.this.a(new org.andengine.c.a.i(new org.andengine.c.a.p(
							new org.andengine.c.a.l(1.3f, A(), 600, new org.andengine.c.a.h.a_2()
							{

								@Override
								public void a(Object pData)
								{
									d(0);
								}

								@Override
								public void a(org.andengine.g.g.g pEntity, Object pData)
								{
									d(180);
								}
							})
							, new org.andengine.c.a.l(1.3f, 600, A()),
							new org.andengine.c.a.c(1))));

				}
			});

			a(timer);
		}
		onActivate();
	}

	public abstract void onActivate();
}
