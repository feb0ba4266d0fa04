package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.StoredEntry;

import java.util.Random;

// Base class for physics driven enemies. The body starts inactive, is activated once the
// camera (or, for ambush enemies, the player) gets close, and is then moved each frame
// until the enemy is launched, vanishes or falls out of range.

public abstract class Enemy extends org.andengine.c.e.a_2
{

	public Body body;

	public float speed;

	private float previousX;
	private float lastVelocityX;

	private Random random = new Random();

	LevelScene game = GameHolder.getInstance().levelScene;

	public int stunTimer;

	private org.andengine.b.a.a_2 camera;

	private BodyDef.BodyType bodyType;

	public boolean activated;

	/**
	 * Set once the enemy is launched, stunned or left behind out of range.
	 */
	public boolean disabled;

	/**
	 * While true the enemy is not moved each frame.
	 */
	public boolean paused;

	public int state;

	public boolean reversed;

	public boolean facingLeft;
	public int phase;
	public static float gravity;
	private boolean needsRotationReset;
	float initialRotation;
	public boolean stuck;
	public boolean grounded;
	private boolean offScreen;
	public boolean ambush;

	/**
	 * Activation distance in pixels.
	 */
	public float activationRange;

	/**
	 * Whether launch() knocks the enemy away; otherwise onHit() is called instead.
	 */
	public boolean canLaunch;

	/**
	 * Whether onHit() plays the sound when the enemy is hit.
	 */
	public boolean playsSound;

	/**
	 * Never set here; LeapingEnemy treats a zero vertical speed as a landing while it is false.
	 */
	public boolean landed;

	/**
	 * Subclasses build the body in createBody, which runs inside this constructor before any
	 * subclass field initializer, so createBody must not rely on subclass fields. The body then
	 * starts inactive and with fixed rotation.
	 */
	public Enemy(float x, float y, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom,
			int pStunTimer, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef def,
			org.andengine.b.a.a_2 camera)
	{
		super(x, y, pTextureRegion, vbom);

		stunTimer = pStunTimer;
		this.camera = camera;
		this.bodyType = bodyType;

		activated = false;
		disabled = false;
		paused = false;
		state = 0;
		reversed = false;
		facingLeft = false;
		phase = 0;
		// gravity is static, so constructing any enemy resets it to -19 for every enemy.
		gravity = -19f;
		needsRotationReset = false;
		initialRotation = org.andengine.g.f.a_2.b(180);
		stuck = false;
		grounded = false;
		offScreen = false;
		ambush = false;
		// 22 tiles of 32 pixels, so 704.
		activationRange = 22f * 32;
		canLaunch = true;
		playsSound = true;

		createBody(physicsWorld, def);
		v();
		if (body != null)
		{
			body.setUserData(new StoredEntry("enemy", this));
			body.setActive(false);
			body.setFixedRotation(true);
		}
		// Seeds lastY so that the first frame's rise check compares against the spawn value.
		lastY = A();
	}

	private float lastY;

	@Override
	protected void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);

		if (!ambush && !activated)
		{
			// Activation needs this difference to lie between -600 and activationRange, which is
			// 704 by default.
			float dif = z() - camera.m();
			if (dif < activationRange && dif > -600)
			{
				activated = true;
				body.setType(bodyType);
				body.setActive(true);

				onActivate();

			}
		}
		else if (!disabled && ambush && !activated)
		{
			// Ambush enemies ignore the camera and wake only within 128 (4 * 32) of the player's
			// z().
			if (Math.abs(z() - GameHolder.getInstance().levelScene.player.z()) < 4 * 32)
			{
				activated = true;
				body.setType(bodyType);
				body.setActive(true);

				onActivate();
			}
		}
		else if (activated == true)
		{
			if (!paused && !disabled)
			{
				// Left-facing enemies drop out when more than 1300 away on either side. Others
				// drop out only when more than 1300 below the player's z().
				if (Math.abs(z() - GameHolder.getInstance().levelScene.player.z()) > 1300 && facingLeft)
				{

					deactivate();
				}
				else if (!facingLeft && z() - GameHolder.getInstance().levelScene.player.z() < -1300)
				{

					deactivate();
				}
				else
				{
					// Stopping in x after moving reverses the enemy at full speed against its last
					// direction. For example, lastVelocityX -2 with speed 3.5 gives +3.5.
					if (speed != 0 && body.getLinearVelocity().x == 0 && lastVelocityX != 0)
					{

						if (facingLeft && !a(camera) && GameHolder.getInstance().hitBlockSound != null)
							GameHolder.getInstance().hitBlockSound.e();

						body.setLinearVelocity(-speed * lastVelocityX / Math.abs(lastVelocityX),
								body.getLinearVelocity().y);

					}

					if (body.getType() != BodyDef.BodyType.KinematicBody && body.getType() != BodyDef.BodyType.StaticBody)
					{
						// A rise of more than 2 in A() within one frame, with non-positive
						// vertical velocity, launches the enemy unless it is stuck. Kinematic and
						// static bodies are exempt.
						if ((A() > lastY + 2) && body.getLinearVelocity().y <= 0 && !stuck)
						{

							launch(-1);
						}
					}

					if (body.getLinearVelocity().x > 0)
						d(true);
					else
						d(false);

					// Holds horizontal speed at least at speed in the direction X() picks. Faster
					// motion is left alone.
					if (!X() && body.getLinearVelocity().x > -speed)
					{

						body.setLinearVelocity(-speed, body.getLinearVelocity().y);

					}
					else if (X() && body.getLinearVelocity().x < speed)
					{

						body.setLinearVelocity(speed, body.getLinearVelocity().y);
					}

					// Negative vertical velocity grows by 10% each frame, about 2.6 times after 10
					// frames.
					if (facingLeft && body.getLinearVelocity().y < 0)
					{
						body.setLinearVelocity(body.getLinearVelocity().x, (body.getLinearVelocity().y) * 1.1f);
					}

				}
			}
			else if (disabled)
			{
				// Restores initialRotation once after a launch, because launch sets
				// needsRotationReset.
				if (needsRotationReset)
				{
					body.setTransform(body.getPosition(), initialRotation);
					needsRotationReset = false;

				}

				if (body.getLinearVelocity().y < 0)
				{
					body.setLinearVelocity(body.getLinearVelocity().x, (body.getLinearVelocity().y) * 1.1f);
				}
			}

			behave();

		}
		// Only nonzero values are stored, so lastVelocityX keeps the last direction of travel
		// through a stop.
		if (body != null && body.getLinearVelocity().x != 0)
		{
			lastVelocityX = body.getLinearVelocity().x;
		}

		onFrame();
		lastY = A();
		previousX = z();

	}

	/**
	 * Every fixture takes the first fixture's filter (category 512, mask 139). After 2 s a 1 s
	 * modifier runs, and its finish makes the body inactive.
	 */
	public void vanish()
	{

		body.setLinearVelocity(0, 0);
		aF = false;

		aM = ac() - 1;

		Filter filter = body.getFixtureList().get(0).getFilterData();
		filter.maskBits = 139;
		filter.categoryBits = 512;
		for (int i = 0; i < body.getFixtureList().size; i++)
		{
			body.getFixtureList().get(i).setFilterData(filter);
		}
		org.andengine.b.b.b.b timer = new org.andengine.b.b.b.b(2, new org.andengine.b.b.b.a_2()
		{

			public void a(org.andengine.b.b.b.b pTimerHandler)
			{

				Enemy.this.a(new org.andengine.c.a.a_2(1f, new org.andengine.c.a.h.a_2()
				{

					@Override
					public void a(Object pData)
					{

					}

					@Override
					public void a(org.andengine.g.g.g pEntity, Object pData)
					{

						body.setActive(false);
						b(false);
						c(true);
					}
				}));

			}
		});

		a(timer);
	}

	/**
	 * Sets disabled, so the range checks never run again for this enemy.
	 */
	private void deactivate()
	{

		disabled = true;
		body.setLinearVelocity(0, 0);
		aF = false;
		b(false);
		c(true);
		body.setActive(false);

	}

	/**
	 * dir <= 0 pushes with (4, 10) and dir > 0 with (-4, 10). Fixtures become sensors and 100
	 * points are added. When canLaunch is false, the call goes to onHit.
	 */
	public void launch(int dir)
	{

		if (canLaunch)
		{
			if (!a(camera) && GameHolder.getInstance().killedByBulletSound != null)
				GameHolder.getInstance().killedByBulletSound.e();

			needsRotationReset = true;

			stunTimer = 0;
			disabled = true;

			body.setActive(true);

			body.setType(BodyDef.BodyType.DynamicBody);

			body.setLinearVelocity(0, 0);

			R();

			Q();

			aF = false;

			if (reversed)
			{
				aM = ac() - 1;
			}
			else
			{
				aM = 0;
			}

			for (int i = 0; i < body.getFixtureList().size; i++)
			{
				body.getFixtureList().get(i).setSensor(true);
			}

			if (dir <= 0)
				body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(4, 10), body.getWorldCenter(), true);
			else if (dir > 0)
			{
				body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(-4, 10), body.getWorldCenter(), true);
			}

			GameHolder.getInstance().levelScene.addScore(100);
		}
		else
			onHit();

	}

	public void onFrame()
	{

	}

	public void onLand()
	{

	}

	public void onHit()
	{
		// Needs state 0, playsSound and canLaunch, so subclasses that clear canLaunch never get
		// slidingBounceSound here.
		if (state == 0 && playsSound && canLaunch)
		{
			if (GameHolder.getInstance().slidingBounceSound != null)
			{
				GameHolder.getInstance().slidingBounceSound.e();
			}
		}

	}

	/**
	 * Friction of every fixture of the body.
	 */
	public void setFriction(float friction)
	{
		for (int i = 0; i < body.getFixtureList().size; i++)
		{
			body.getFixtureList().get(i).setFriction(friction);
		}
	}

	/**
	 * A disabled enemy is no longer moved and no longer hurts the player.
	 */
	public void setEnabled(boolean enabled)
	{
		disabled = !enabled;
	}

	/**
	 * A collidable enemy's fixtures are solid; otherwise they are sensors.
	 */
	public void setCollidable(boolean collidable)
	{
		for (int i = 0; i < body.getFixtureList().size; i++)
		{
			body.getFixtureList().get(i).setSensor(!collidable);
		}
	}

	public abstract void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef def);

	/**
	 * This is called at the moment the enemy activates.
	 */
	public abstract void onActivate();

	/**
	 * This is called each frame once the Enemy is activated.
	 */
	public abstract void behave();

	/**
	 * Counts one stun per enemy. With stunTimer 1, the first call drops it to 0, increments
	 * enemiesStunned and disables the enemy. Later calls, or calls after launch zeroed it, do
	 * nothing.
	 */
	public final void tickTimer()
	{

		if (stunTimer > 0)
		{

			stunTimer--;

			if (stunTimer <= 0)
			{

				game.enemiesStunned++;

				disabled = true;

			}
		}

	}
}
