package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Animated block sprite. The form with a physics world builds a static box body tagged "ground" at
 * the sprite; Enemy uses the other form and builds its own body. update() runs every frame.
 */
public abstract class BlockSprite extends org.andengine.c.e.a_2 {

	/**
	 * Block style: bonusblock.png holds three frames per style, the used frame being level * 3 + 1.
	 */
	public int level;

	private Body body;
	private float restY;
	private boolean moved;

	public BlockSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		restY = pY;
	}

	public BlockSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
			FixtureDef pFixtureDef) {
		this(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, pFixtureDef);
		body.setUserData("ground");
	}

	@Override
	protected void a(float s) {
		super.a(s);
		// The body follows the sprite while a bump moves it, so an enemy standing on it rises too.
		if (body != null && (A() != restY || moved)) {
			body.setTransform(z() / 32, A() / 32, 0);
			moved = A() != restY;
		}
		update();
	}

	/**
	 * Per-frame hook.
	 */
	public void update() {
	}

	/**
	 * Answers a hit from below. false: the block bumps 16 px up and back in 0.2 s, throwing an enemy
	 * that stands on it; true: it stays where it is (a breaking block, removed by the scene next).
	 */
	public void setActive(boolean active) {
		if (!active) {
			a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.1f, restY, restY + 16),
					new org.andengine.c.a.l(0.1f, restY + 16, restY)));
		}
	}

	/**
	 * The static body, or null when the subclass builds its own.
	 */
	public Body getBody() {
		return body;
	}
}
