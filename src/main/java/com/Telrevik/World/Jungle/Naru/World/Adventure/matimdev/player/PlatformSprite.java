package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Platform sprite from platforms_2.png with a box body tagged "ground" that the sprite follows.
 * mode and phase play the roles they have in BouncingPlatform; update() runs every frame. The
 * camera and player are those every platform is built with; this one needs neither.
 */
public abstract class PlatformSprite extends org.andengine.c.e.a_2 {

	public Body body;
	public int mode;
	public int phase;
	private boolean falling;

	public PlatformSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
			final BodyType pBodyType, final FixtureDef pFixtureDef, org.andengine.b.a.a_2 pCamera, int pMode,
			final Player player, int pPhase, int pPlatformIndex) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mode = pMode;
		phase = pPhase;
		aF = false;
		// The same frame choice as BouncingPlatform and RotatingPlatform.
		if (pPlatformIndex > 0) {
			if (GameHolder.getInstance().levelScene.altPlatformStyle)
				aM = 3;
			else if (pPlatformIndex % 10 == 0)
				aM = 4;
			else
				aM = (pPlatformIndex / 20);
		}
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, pBodyType, pFixtureDef);
		body.setUserData("ground");
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}

	@Override
	protected void a(float s) {
		super.a(s);
		update();
		// A platform that has fallen out of the level stops moving.
		if (falling && A() < -D() && body.isActive()) {
			body.setActive(false);
			b(false);
		}
	}

	public void update() {
	}

	/**
	 * Marks the platform as falling once; the fall sound plays on the first call only.
	 */
	public void startFalling() {
		if (!falling) {
			falling = true;
			phase = 1;
			if (GameHolder.getInstance().fallingBlockSound != null) {
				GameHolder.getInstance().fallingBlockSound.e();
			}
		}
	}
}
