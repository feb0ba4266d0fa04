/*
 * Player character: a sprite subclass tied to a Box2D body that the game's callbacks drive through
 * public flags. The constructor sizes the sprite by powerLevel and builds a polygon body with a
 * foot fixture. It also builds a separate ground-line body and registers a physics connector. Each
 * step, that connector sets damping, adds fall speed, applies walking velocity and moves the
 * camera and ground line. Power changes rebuild the fixture and run timed modifiers. startFlashing
 * and stopFlashing share the returning flag to swap in star music and restore the level track.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.b.b;

public abstract class Player extends org.andengine.c.e.a_2 {
	
	public boolean locked = false;
	public boolean walking = false;
	private boolean facingRight = true;
	private boolean boosted = false;
	private boolean capJump = false;
	public boolean animating = false;
	public int groundContacts = 0;
	public long airTime = 0;
	public int lives = 0;
	public boolean transitioning = false;
	public boolean returning = false;
	public boolean frozen = false;
	public boolean grounded = false;
	public boolean invincible = false;
	/**
	 * Set by the level once the player has died.
	 */
	public boolean dead = false;
	/**
	 * Horizontal speeds while sliding: slowSpeed with ground contact, fastSpeed without; boosted
	 * adds 4 to either.
	 */
	private int slowSpeed = 5;

	private int fastSpeed = 8;
	/**
	 * Walking speed when not sliding; playStateAnimation sets it to 0 while its modifier runs, and
	 * getStanceLevel maps 11 to 1 and any other value to 2.
	 */
	public int stance = 11;

	public int powerLevel = 0;
	public boolean stunned = false;
	private float squashX = 0.75f;
	private float squashY = 0.55f;
	private float stretchScale = 0.9f;
	public boolean sliding = false;
	public boolean stomping = false;
	public boolean hurt = false;
	private boolean resetPose = false;

	float scale = 1;

	long normalFrame = 60;
	/**
	 * Timing arrays for updateAnimation: index 0 is 0 and indices 1 to 8 hold the frame value. The
	 * 20-entry variants hold 0 in indices 0 to 11 and the value in 12 to 19. Values are copied
	 * when the field initializers run, so changing normalFrame, slowFrame or fastFrame afterwards
	 * leaves the arrays unchanged.
	 */
	long[] idleAnim = { 0, normalFrame, normalFrame, normalFrame, normalFrame,
			normalFrame, normalFrame, normalFrame, normalFrame };

	long[] airAnim = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, normalFrame,
			normalFrame, normalFrame, normalFrame, normalFrame, normalFrame,
			normalFrame, normalFrame };

	long slowFrame = 30;
	long[] walkAnim = { 0, slowFrame, slowFrame, slowFrame, slowFrame,
			slowFrame, slowFrame, slowFrame, slowFrame };

	long[] walkAirAnim = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, slowFrame,
			slowFrame, slowFrame, slowFrame, slowFrame, slowFrame, slowFrame,
			slowFrame };

	long fastFrame = 100;
	long[] runAnim = { 0, fastFrame, fastFrame, fastFrame, fastFrame,
			fastFrame, fastFrame, fastFrame, fastFrame };

	long[] runAirAnim = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, fastFrame,
			fastFrame, fastFrame, fastFrame, fastFrame, fastFrame, fastFrame,
			fastFrame };
	public boolean inWater = false;

	/**
	 * jump() writes this as the upward velocity; when capJump is true it is first replaced by
	 * jumpPeak.
	 */
	public int jumpVelocity = 20;
	public int fallSpeed = 17;
	int jumpPeak = 40;
	public float bounce = 0;
	public boolean landed = false;
	public boolean clinging = false;
	/**
	 * Velocity held while playStateAnimation keeps the body kinematic; only its y part is put
	 * back.
	 */
	private Vector2 savedVelocity = new Vector2();

	/**
	 * True only between a power animation's start and finish while the body is held kinematic, so
	 * the finish knows to make it dynamic again.
	 */
	public boolean kinematic = false;
	public b hitShape;
	public org.andengine.b.a.a_2 camera;
	Fixture bodyFixture;
	public Body body;
	/**
	 * Separate body created in the constructor with user data "line"; its x is moved to camera.b()
	 * / 32 whenever the camera moves.
	 */
	private Body groundLine;
	/**
	 * Filter values reused when rebuildFixture creates the replacement body fixture.
	 */
	private short collisionMask;
	private short collisionCategory;
	public org.andengine.d.a.a.e physicsWorld;

	/**
	 * pausedMusic holds the level track during a bonus area (written by rideEntity and
	 * EnterBonusRoomCallback, read back by EnterLevelCallback and TeleportCallback); savedMusic
	 * holds it during startFlashing.
	 */
	org.andengine.a.b.a_2 pausedMusic, savedMusic;
	public org.andengine.d.a.a.b physicsConnector;

	public Player(float pX, float pY, org.andengine.opengl.d.e pVbo,
			org.andengine.b.a.a_2 camera, org.andengine.d.a.a.e physics,
			FixtureDef bodyFixture, FixtureDef groundFixture,
			FixtureDef footFixture, int powerLevel) {
		super(pX, pY, GameHolder.getInstance().playerMaxRegion, pVbo);

		this.physicsWorld = physics;
		collisionMask = 1995;

		collisionCategory = 2;
		this.powerLevel = powerLevel;
		J();
		// The same stretch and squash values are the end points of the scale modifiers in
		// playStateAnimation.
		if (powerLevel > 0) {
			g(stretchScale);
		} else {
			e(squashX);
			f(squashY);
		}
		// Child shape at B() / 2, D() / 2 - 10 with size B() * 0.5 by D() * 0.7.
		hitShape = new b(B() / 2,
				D() / 2 - 10, B() * 0.5f, D() * 0.7f, pVbo);

		hitShape.h(0);
		this.c(hitShape);

		this.camera = camera;
		Body pBody;
		// top edge of the body box as a share of its height; the small form has none
		float topRatio = powerLevel > 0 ? 0.56f : 0;

		// Example with B() 64 and D() 128: size 1.2 by 1.8, giving x ±0.408 and y from -1.764 up
		// to 1.008 (topRatio 0.56) or 0. rebuildFixture repeats this math.
		Vector2 playerRectSize = new Vector2(B() * 0.6f / 32,
				D() * 0.45f / 32);

		float y1 = -playerRectSize.y * 4.9f / 5;

		float y2 = topRatio * playerRectSize.y + 0;

		float x2, x1;
		x2 = playerRectSize.x * 1.7f / 5;
		x1 = -playerRectSize.x * 1.7f / 5;

		// Vertices run counter-clockwise, the winding Box2D polygon shapes take.
		pBody = org.andengine.d.a.a.d.a(
				physics,
				this,
				new Vector2[] { new Vector2(x2, y1), new Vector2(x2, y2),
						new Vector2(x1, y2), new Vector2(x1, y1), },
				BodyDef.BodyType.DynamicBody, bodyFixture);
		// Kept so rebuildFixture can destroy exactly this fixture.
		this.bodyFixture = pBody.getFixtureList().get(0);

		body = pBody;
		body.setUserData("player");
		// Fixed rotation keeps the box upright; bullet mode turns on Box2D's continuous collision
		// for fast movement.
		body.setFixedRotation(true);
		body.getFixtureList().get(0).setUserData("playerBody");

		body.setBullet(true);

		PolygonShape ps = new PolygonShape();

		// setAsBox takes half-extents, so the foot box is 1.212 by 0.625, centred 1.36 below the
		// body origin.
		ps.setAsBox(0.606f, 0.3125f, new Vector2(0, -1.36f),
				0);

		footFixture.shape = ps;

		Fixture ff = body.createFixture(footFixture);
		ff.setUserData("foot");

		// Box2D copies the shape into the fixture, so it can be disposed after createFixture.
		ps.dispose();

		Body boo = org.andengine.d.a.a.d.a(physics, 0, 0f, 0, 2000f,
				groundFixture);

		boo.setUserData("line");
		groundLine = boo;
		physicsConnector = new org.andengine.d.a.a.b(this,
				body, true, false) {

			@Override
			public void a_(float pSecondsElapsed) {

				super.a_(pSecondsElapsed);
				camera.a_(0.1f);

				// Skipped while hurt or invincible; rideEntity sets hurt, so a scripted ride
				// cannot trigger onFallOut.
				if (!hurt && !invincible) {
					if (Player.this.A() <= 0 - Player.this.D() / 2) {
						onFallOut();
					}
				}

				// Rising or resting (y velocity >= 0), or an inactive or non-dynamic body, gets
				// damping 3 unless animating. While falling, damping is 0 and, unless sliding, 1.5
				// is taken off y velocity every step.
				if (body.getLinearVelocity().y >= 0 || !body.isActive()
						|| body.getType() != BodyDef.BodyType.DynamicBody) {

					if (!animating) {
						body.setLinearDamping(3);

					}
				} else {
					body.setLinearDamping(0);
					if (!sliding) {
						body.setLinearVelocity(body.getLinearVelocity().x,
								body.getLinearVelocity().y - 1.5f);
					}

				}

				// Velocity is set each step only with lives left and a dynamic, active body.
				// Example facing left, boosted, not sliding, stance 11: x is -(4 + 11) = -15.
				// Sliding in the air gives -(4 + 8) = -12.
				if (walking && lives > 0) {
					int auxBoost = 0;
					if (boosted) {
						auxBoost = 4;
					}

					if (body.isActive()
							&& body.getType() == BodyDef.BodyType.DynamicBody) {
						if (!facingRight) {

							if (sliding) {

								if (groundContacts > 0) {
									body.setLinearVelocity(
											new Vector2(-(auxBoost + slowSpeed),
													body.getLinearVelocity().y));
								} else {
									body.setLinearVelocity(
											new Vector2(-(auxBoost + fastSpeed),
													body.getLinearVelocity().y));

								}
							} else {
								body.setLinearVelocity(new Vector2(
										-(auxBoost + stance),
										body.getLinearVelocity().y));
							}

							Player.this.d(true);

						} else {
							if (sliding) {
								if (groundContacts > 0) {

									body.setLinearVelocity(
											new Vector2(auxBoost + slowSpeed,
													body.getLinearVelocity().y));

								} else {
									body.setLinearVelocity(
											new Vector2(auxBoost + fastSpeed,
													body.getLinearVelocity().y));

								}
							} else {
								body.setLinearVelocity(new Vector2(auxBoost
										+ stance, body.getLinearVelocity().y));

							}

							// The camera follows only while facing right and past 600. It moves to
							// z() - 600 when that exceeds camera.b() and z() < camera.c() - 600.
							// Example: z() 1000, camera.b() 300, camera.c() 3000 gives 400.
							if (Player.this.z() > 600) {

								if ((camera.b() < Player.this.z() - 600)
										&& (Player.this.z() < camera.c() - 600)) {
									camera.a(Player.this.z() - 600, camera.c(),
											camera.d());
									groundLine.setTransform(new Vector2(camera
											.b() / 32, groundLine
											.getWorldCenter().y), 0);
								}
							}

							Player.this.d(false);
						}

					}

				}

			}
		};
		physics.a(physicsConnector);
		camera.p = this;

		// Set last; stop, jump, updateAnimation and walking all need lives > 0.
		lives = 2;

	}

	/**
	 * Called after camera jumps made elsewhere, such as in EnterLevelCallback.
	 */
	public void alignGroundLine() {

		// for ground line to follow camera
		groundLine.setTransform(new Vector2(camera.b() / 32,
				groundLine.getWorldCenter().y), 0);

	}

	public int getStanceLevel() {
		return (stance == 11 ? 1 : 2);
	}

	public abstract void onFallOut();

	/**
	 * stance 0, the value during a power animation, is left unchanged; any other value returns to
	 * 11. updateAnimation runs only when aF is true.
	 */
	public void resetStance() {
		if (stance != 0) {
			stance = 11;
		}

		if (aF) {
			updateAnimation();
		}

	}

	/**
	 * Level 1 rebuilds the fixture with the tall top, which plays state 0; level 2 plays the
	 * flicker state only. powerLevel is assigned after the animation starts, so state 2 reads the
	 * old level for its count: coming from 1 it repeats 5 times. Other levels only play the sound.
	 */
	public void powerUp(int level) {

		if (GameHolder.getInstance().mushroomCatchSound != null) {
			GameHolder.getInstance().mushroomCatchSound.e();
		}
		if (level == 1) {
			rebuildFixture(false);
			powerLevel = 1;
		}

		else if (level == 2) {
			playStateAnimation(2);
			powerLevel = 2;
		}

	}

	/**
	 * Carries the player on ride: the sprite and body are placed on it, then a modifier runs for 2
	 * s from A() to d. Its finish resyncs the body and starts a 0.3 s timer. The timer swaps in
	 * cloudsBonusMusic, keeping the old track in pausedMusic, and drops the body at destX, y 500 /
	 * 32, with the camera at cameraX + 64.
	 */
	public void rideEntity(final org.andengine.c.e.e ride,
			final float destX, final float cameraX, final float cameraY) {
		// Runs any pending star-music restore now, so the later end of the flashing modifier finds
		// returning false and cannot put savedMusic over the bonus track.
		stopFlashing();
		transitioning = true;
		if (GameHolder.getInstance().pipeEnterSound != null) {
			GameHolder.getInstance().pipeEnterSound.e();
		}

		stomping = true;
		hurt = true;

		// Kinematic so gravity and contacts do not move the body during the scripted ride; the
		// timer makes it dynamic again.
		body.setType(BodyDef.BodyType.KinematicBody);
		stop();

		// Example: powerLevel 0 and ride.z() 500 put x at 471; above 0 it would be 469.
		float rideOffsetY = powerLevel > 0 ? 16 : 37;
		float rideOffsetX = powerLevel > 0 ? 31 : 29;

		if (powerLevel <= 0) {
			body.setTransform((ride.z() - rideOffsetX) / 32, (ride
					.A() - D() / 2 + rideOffsetY) / 32, 0);
			c(ride.A() - D() / 2 + rideOffsetY);
			b(ride.z() - rideOffsetX);
		} else {
			body.setTransform((ride.z() - rideOffsetX) / 32, (ride
					.A() - D() / 2 + rideOffsetY) / 32, 0);
			c(ride.A() - D() / 2 + rideOffsetY);
			b(ride.z() - rideOffsetX);
		}

		d(false);

		// Example: ride.A() = 300 and A() = 200 give d = 800.
		float d = (900 - (ride.A() - A()));

		a(new org.andengine.c.a.l(2, A(), d, new org.andengine.c.a.h.a_2() {

			public void a(Object pPauseEntity) {
				updateIdleAnimation();

			}

			public void a(org.andengine.g.g.g pScene,
					Object pPauseEntity) {
				body.setTransform(z() / 32, A() / 32, 0);

				GameHolder.getInstance().levelScene.onResumeScene();

				Player.this.a(new org.andengine.b.b.b.b(0.3f,
						new org.andengine.b.b.b.a_2() {

							public void a(
									org.andengine.b.b.b.b pTimerHandler) {
								pausedMusic = GameHolder.getInstance().levelScene.music;

								if (GameHolder.getInstance().levelScene.music != null) {
									GameHolder.getInstance().levelScene.music
											.f();

								}

								GameHolder.getInstance().levelScene.music = GameHolder
										.getInstance().cloudsBonusMusic;

								if (GameHolder.getInstance().levelScene.music != null) {
									GameHolder.getInstance().levelScene.music
											.l();

								}
								if (!invincible) {
									if (GameHolder.getInstance().levelScene.music != null) {
										GameHolder.getInstance().levelScene.music
												.e();
									}
								}

								GameHolder.getInstance().levelScene.cloudLayer
										.b(true);
								body.setTransform(destX / 32, 500f / 32, 0);
								body.setType(BodyDef.BodyType.DynamicBody);
								camera.a(cameraX + 64, cameraY,
										camera.d());

								stomping = false;
								hurt = false;
								transitioning = false;

							}
						}));
			}
		}));

	}

	/**
	 * Replaces the body fixture with one for the new size. It destroys the stored bodyFixture and
	 * plays state 1 (small) or 0 (tall). It then builds the polygon with the constructor's formula
	 * and topRatio 0 or 0.56, using the saved filter, friction 1 and restitution 0.
	 */
	private void rebuildFixture(boolean small) {

		body.destroyFixture(bodyFixture);
		float topRatio;
		if (small) {

			playStateAnimation(1);

			topRatio = 0;
		} else {

			topRatio = 0.56f;

			playStateAnimation(0);
		}

		Vector2 playerRectSize = new Vector2(B() * 0.6f / 32,
				D() * 0.45f / 32);

		float y1 = -playerRectSize.y * 4.9f / 5;

		float y2 = topRatio * playerRectSize.y + 0;

		float x2, x1;
		x2 = playerRectSize.x * 1.7f / 5;
		x1 = -playerRectSize.x * 1.7f / 5;
		Vector2[] vertices = { new Vector2(x2, y1), new Vector2(x2, y2),
				new Vector2(x1, y2), new Vector2(x1, y1), };

		// create, the fixtureDef, which we then use to create the fixture
		PolygonShape body = new PolygonShape();
		body.set(vertices);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = body;
		fixtureDef.filter.categoryBits = collisionCategory;
		fixtureDef.filter.maskBits = collisionMask;
		fixtureDef.isSensor = false;
		fixtureDef.friction = 1;
		fixtureDef.restitution = 0;

		bodyFixture = this.body.createFixture(fixtureDef);

		bodyFixture.setUserData("playerBody");
		// Disposes the local shape, not the Body field.
		body.dispose();

	}

	/**
	 * Starts a power-change modifier and sets animating and transitioning. Each modifier's finish
	 * clears animating, while the separate 1 s timer at the end clears only transitioning. States
	 * 0 and 1 run a squash/stretch sequence with count 3; state 2 toggles aM between the two frame
	 * sets.
	 */
	private void playStateAnimation(final int state) {
		animating = true;
		transitioning = true;

		if (state == 0) {
			final int previousStance = stance;
			a(new org.andengine.c.a.i(
					new p(new o(stretchScale,
							squashX, stretchScale, squashY), new o(squashX,
							stretchScale, squashY, stretchScale)), 3,
					new org.andengine.c.a.h.a_2() {

						public void a(Object pPauseEntity) {
							stance = 0;
							
							// aM 9 and 20 are the values jump and updateIdleAnimation set. For
							// them the velocity is saved and the body held kinematic at rest; any
							// other aM is passed to d().
							if (aM != 9 && aM != 20) {
								d(aM);
							} else {
								kinematic = true;
								savedVelocity = new Vector2(
										body.getLinearVelocity());
								body.setType(BodyDef.BodyType.KinematicBody);
								body.setLinearVelocity(0, 0);
							}
						}

						public void a(org.andengine.g.g.g pScene,
								Object pPauseEntity) {

							if (kinematic) {
								// Only the saved y velocity comes back; x restarts at 0 and the
								// connector sets it again if walking.
								body.setLinearVelocity(0,
										savedVelocity.y);

								body.setType(BodyDef.BodyType.DynamicBody);
								kinematic = false;
							}

							stance = previousStance;
							animating = false;
							if (aM != 9 && aM != 20) {
								if (walking) {

									updateAnimation();
								}
							}
						}
					}));

		} else if (state == 1) {

			// Sliding in the air skips the modifier and sets the small scale at once. resetPose
			// makes updateAnimation restart the slide frames even when aF is true.
			if (sliding && groundContacts <= 0) {

				e(squashX);
				f(squashY);
				resetPose = true;
				updateAnimation();
				animating = false;
			} else {
				final int previousStance = stance;

				a(new org.andengine.c.a.i(
						new p(new o(squashX,
								stretchScale, squashY, stretchScale), new o(
								stretchScale, squashX, stretchScale, squashY)),
						3, new org.andengine.c.a.h.a_2() {

							public void a(Object pPauseEntity) {
								stance = 0;
								// Maps the 11 to 21 set onto 0 to 10: 20 becomes 9, which then
								// takes the kinematic path.
								aM = (aM % 11);
								if (aM != 9 && aM != 20) {

									d(aM);
								} else {
									kinematic = true;
									savedVelocity = new Vector2(
											body.getLinearVelocity());
									body.setType(BodyDef.BodyType.KinematicBody);
									body.setLinearVelocity(0, 0);
								}
							}

							public void a(org.andengine.g.g.g pScene,
									Object pPauseEntity) {

								if (kinematic) {
									body.setLinearVelocity(0,
											savedVelocity.y);

									body.setType(BodyDef.BodyType.DynamicBody);
									kinematic = false;
								}
								stance = previousStance;
								animating = false;
								if (aM != 9 && aM != 20) {
									if (walking) {

										updateAnimation();
									}
								}
							}
						}));
			}
		} else if (state == 2) {

			final int previousStance = stance;
			int j;
			if (powerLevel == 2) {
				j = 4;
			} else {
				j = 5;
			}

			a(new org.andengine.c.a.i(new org.andengine.c.a.c(0.1f,
					new org.andengine.c.a.h.a_2() {

						public void a(Object pPauseEntity) {
							// Adding 11 mod 22 swaps sets, for example 3 to 14 and back to 3.
							aM = (aM + 11) % 22;

						}

						public void a(org.andengine.g.g.g pScene,
								Object pPauseEntity) {

						}
					}), j, new org.andengine.c.a.h.a_2() {

				public void a(Object pPauseEntity) {
					stance = 0;
					if (aM != 9 && aM != 20) {
						d(aM);
					} else {
						kinematic = true;
						savedVelocity = new Vector2(body.getLinearVelocity());
						body.setType(BodyDef.BodyType.KinematicBody);
						body.setLinearVelocity(0, 0);
					}
				}

				public void a(org.andengine.g.g.g pScene,
						Object pPauseEntity) {
					if (kinematic) {
						body.setLinearVelocity(0, savedVelocity.y);

						body.setType(BodyDef.BodyType.DynamicBody);
						kinematic = false;
					}
					stance = previousStance;
					animating = false;
					if (aM != 9 && aM != 20) {
						if (walking) {

							updateAnimation();
						}
					}
				}
			}));
		}

		a(new org.andengine.b.b.b.b(1,
				new org.andengine.b.b.b.a_2() {

					public void a(org.andengine.b.b.b.b pTimerHandler) {
						transitioning = false;

					}
				}));

	}

	/**
	 * Only records direction; the physics connector applies the velocity on each step.
	 */
	public void startWalking(boolean right) {
		facingRight = right;
		walking = true;
	}

	/**
	 * Does nothing once lives is 0 or less. The rest frame is set only when grounded; x velocity
	 * is zeroed and y kept.
	 */
	public void stop() {
		if (lives > 0) {
			walking = false;
			if (grounded) {
				if (powerLevel == 2) {
					d(11);
				} else {
					d(0);
				}
			}
			body.setLinearVelocity(new Vector2(0, body.getLinearVelocity().y));

		}
	}

	/**
	 * On the ground with lives left and no power animation, it picks a timing array: 20-entry
	 * arrays at powerLevel 2, 9-entry ones otherwise. Sliding picks the fastFrame pair, and a
	 * stance other than 11 out of water picks the slowFrame pair; other cases use normalFrame. In
	 * the air only sliding acts: frames 28 to 31 or 24 to 27, not looped, started only when aF is
	 * false or resetPose is set.
	 */
	public void updateAnimation() {
		if (groundContacts > 0 && lives > 0 && !animating) {
			if (powerLevel == 2) {
				if (sliding) {
					a(runAirAnim, null);
				} else if (stance != 11 && !inWater) {
					a(walkAirAnim, null);
				} else {
					a(airAnim, null);

				}
			} else {
				if (sliding) {
					a(runAnim, null);

				} else if (stance != 11 && !inWater) {
					a(walkAnim, null);

				} else {
					a(idleAnim, null);

				}
			}
		} else {

			if (sliding) {
				if (powerLevel == 2) {
					long[] dur = { 120, 120, 120, 120 };
					if (!aF || resetPose) {

						a(dur, 28, 31, false);
						resetPose = false;
					}
				} else {
					long[] dur = { 120, 120, 120, 120 };
					if (!aF || resetPose) {

						a(dur, 24, 27, false);
						resetPose = false;
					}
				}
			}

		}
	}

	/**
	 * Sliding uses the same frame ranges as updateAnimation's air branch but looped, and only when
	 * aF is false; otherwise aM becomes 20 or 9 while the body is dynamic.
	 */
	public void playSlideAnimation() {
		if (sliding) {
			if (powerLevel == 2) {
				long[] dur = { 120, 120, 120, 120 };
				if (!aF) {
					a(dur, 28, 31, true);
				}
			} else {
				long[] dur = { 120, 120, 120, 120 };
				if (!aF) {
					a(dur, 24, 27, true);
				}
			}
		} else {
			if (body.getType() == BodyDef.BodyType.DynamicBody) {
				if (powerLevel == 2) {
					aM = 20;
				} else {
					aM = 9;
				}
			}
		}
	}

	/**
	 * Blocked with no lives or while returning, which startFlashing sets; airTime counts jumps
	 * until touchGround resets it.
	 */
	public void jump() {
		if (lives > 0 && !returning) {
			airTime++;
			landed = false;
			if (capJump) {
				jumpVelocity = jumpPeak;
			}
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x,
					jumpVelocity));

			if (powerLevel == 2) {
				d(20);
			} else {
				d(9);
			}
		}
	}

	
	/**
	 * In the air aM is left as it is.
	 */
	public void playStompAnimation() {
		if (groundContacts > 0) {

			if (powerLevel == 2) {
				aM = 33;
			} else {
				aM = 32;
			}

		}
	}

	public void touchGround() {
		groundContacts = 1;
		airTime = 0;
	}

	/**
	 * True while the player is on the ground on top of the entity: above its centre, overlapping it
	 * sideways, and with the feet no more than half a sprite above its top.
	 */
	public boolean isStandingOn(org.andengine.c.d.a_2 entity) {
		// Example with B() and D() 32 and scale 1 on both: the z() values must differ by under 32.
		// With entity.A() 100, A() must lie between 100 and 148, since A() 140 gives 140 - 16 -
		// 116 = 8 < 16.
		return groundContacts > 0 && A() > entity.A()
				&& Math.abs(z() - entity.z()) < (entity.B() * entity.getScaleX() + B() * getScaleX()) / 2
				&& A() - D() * getScaleY() / 2 - (entity.A() + entity.D() * entity.getScaleY() / 2) < D() / 2;
	}

	/**
	 * Sets groundContacts to 0 outright rather than decreasing it.
	 */
	public void leaveGround() {
		groundContacts = 0;
		if (groundContacts < 0) {
			groundContacts = 0;
		}

	}

	public void resetFrame() {
		if (powerLevel == 2) {
			aM = 11;
		} else {
			aM = 0;
		}
	}

	/**
	 * Only acts on a dynamic body, so during kinematic scripted moves the frame is left as set.
	 */
	public void updateIdleAnimation() {
		if (!sliding) {
			if (body.getType() == BodyDef.BodyType.DynamicBody) {
				if (powerLevel == 2) {
					aM = 20;
				} else {
					aM = 9;
				}
			}
		} else {
			if (body.getType() == BodyDef.BodyType.DynamicBody) {
				playSlideAnimation();
			}
		}
	}

	/**
	 * Returns 1 when power was lost and 0 when powerLevel was already 0 or below, in which case
	 * nothing changes. powerLevel is set to 0 before rebuildFixture(true) plays state 1.
	 */
	public int powerDown() {
		int r = 0;
		if (powerLevel > 0) {

			if (GameHolder.getInstance().playerDecreaseSound != null) {
				GameHolder.getInstance().playerDecreaseSound.e();
			}
			powerLevel = 0;
			r = 1;
			rebuildFixture(true);

		}

		return r;

	}

	/**
	 * Two 0.1 s modifiers alternate with count 8; transitioning stays true until the finish.
	 */
	public void blink() {

		transitioning = true;
		a(new org.andengine.c.a.i(
				new p(new org.andengine.c.a.a_2(0.1f, 1,
						0), new org.andengine.c.a.a_2(0.1f, 0, 1)), 8,
				new org.andengine.c.a.h.a_2() {

					public void a(Object pPauseEntity) {

					}

					public void a(org.andengine.g.g.g pScene,
							Object pPauseEntity) {
						transitioning = false;

					}
				}));
	}

	/**
	 * Swaps in starBonusMusic and sets returning and transitioning for a 50-count modifier pair
	 * built from L(). Its start calls e() on the star track. On its end, if returning still holds,
	 * the level track returns; after 0.6 s l() runs, and g() too unless silent or invincible.
	 */
	public void startFlashing() {

		// savedMusic keeps the level music for the restore. Whichever of this modifier's end or
		// stopFlashing runs first pauses the bonus music and restores it; the other then sees
		// returning false and does nothing.
		savedMusic = GameHolder.getInstance().levelScene.music;
		if (GameHolder.getInstance().levelScene.music != null) {
			GameHolder.getInstance().levelScene.music.f();

		}

		GameHolder.getInstance().levelScene.music = GameHolder.getInstance().starBonusMusic;

		if (GameHolder.getInstance().levelScene.music != null) {
			GameHolder.getInstance().starBonusMusic.l();

		}
		transitioning = true;
		returning = true;
		a(new org.andengine.c.a.i(new p(new org.andengine.c.a.b(L(),
				org.andengine.g.a.c.a_2.h), new org.andengine.c.a.b(
				org.andengine.g.a.c.a_2.h, L())), 50,
				new org.andengine.c.a.h.a_2() {
					public void a(Object pPauseEntity) {

						if (GameHolder.getInstance().starBonusMusic != null) {
							GameHolder.getInstance().starBonusMusic.e();
						}
					}

					public void a(org.andengine.g.g.g pScene,
							Object pPauseEntity) {
						if (returning) {
							if (GameHolder.getInstance().starBonusMusic != null) {
								GameHolder.getInstance().starBonusMusic.f();
							}
							returning = false;
							transitioning = false;
							GameHolder.getInstance().levelScene.music = savedMusic;

							Player.this.a(new org.andengine.b.b.b.b(0.6f,
									new org.andengine.b.b.b.a_2() {

										public void a(
												org.andengine.b.b.b.b pTimerHandler) {

											if (GameHolder
													.getInstance().levelScene.music != null) {
												GameHolder
														.getInstance().levelScene.music
														.l();
											}

											if (GameHolder
													.getInstance().levelScene.silent == false
													&& !invincible) {

												if (GameHolder
														.getInstance().levelScene.music != null) {
													GameHolder
															.getInstance().levelScene.music
															.g();
												}
											}

										}
									}));
						}
					}
				}));
	}

	/**
	 * Unlike the modifier's end, this restores at once and calls only l(): there is no 0.6 s delay
	 * and no g().
	 */
	public void stopFlashing() {
		if (returning) {
			if (GameHolder.getInstance().starBonusMusic != null) {
				GameHolder.getInstance().starBonusMusic.f();

			}
			returning = false;
			transitioning = false;
			GameHolder.getInstance().levelScene.music = savedMusic;

			if (GameHolder.getInstance().levelScene.music != null) {
				GameHolder.getInstance().levelScene.music.l();
			}

		}
	}

}
