/*
 * An entity that, on the first frame z() - camera.m() falls below 22 * 32 = 704, moves once over
 * 0.2 s to a new position. It calls the onActivate hook every frame, whether triggered or not.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import java.util.Random;

public abstract class TriggeredHopper extends org.andengine.c.e.e
{

	private boolean triggered = false;
	private org.andengine.b.a.a_2 camera;
	boolean randomDirection;

	public TriggeredHopper(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbo,
			org.andengine.b.a.a_2 camera, boolean randomDirection)
	{
		super(x, y, region, vbo);
		v();

		this.randomDirection = randomDirection;

		this.camera = camera;

		c(y - D() / 2);

	}

	@Override
	protected final void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);

		if (!triggered && (z() - camera.m() < 22 * 32))
		{
			triggered = true;

			H();
			Random rand = new Random();
			int random = 1;
			new StringBuilder().append(rand.nextInt(2));
			if (randomDirection && rand.nextInt(2) == 1)
				random = -1;

			if (randomDirection)
			{
				// nextInt(8) + 12 gives an offset of 12 to 19; with random set to -1 and a draw of
				// 3, the target is G() - 15.
				float newPos = G() + random * (rand.nextInt(8) + 12);
				float time = (float) 0.2;
				org.andengine.c.a.n move = new org.andengine.c.a.n(time, newPos);

				a(new org.andengine.c.a.i(move));
			} else
			{
				// Without randomDirection, random stays 1, so the target is always G() + 11.
				float newPos = G() + random * 11;
				float time = (float) 0.2;
				org.andengine.c.a.n move = new org.andengine.c.a.n(time, newPos);
				a(new org.andengine.c.a.i(move));
			}

		}

		onActivate();

	}

	public abstract void onActivate();
}
