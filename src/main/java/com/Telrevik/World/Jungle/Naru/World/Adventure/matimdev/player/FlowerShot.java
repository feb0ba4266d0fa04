/*
 * A projectile whose kinematic body, tagged "shot" and kept in shotBody, is moved by this class's
 * own fixed speed and not by the physics step. Each frame until hit is set, onManagedUpdate moves
 * the sprite, places the body to match and calls hit() once the camera check passes.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Flower shot (flower_shot.png): flies straight at 15 m/s in the direction given and is spent when
 * it hits something or leaves the camera.
 */
public final class FlowerShot extends Enemy {

	private final float velocity;

	public FlowerShot(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
			FixtureDef pFixtureDef, int direction) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld, pFixtureDef);
		body.setType(BodyDef.BodyType.KinematicBody);
		body.setUserData("shot");
		shotBody = body;
		// At 32 px per metre, direction 1 gives 480 px/s and -1 gives -480 px/s.
		velocity = direction * 15 * 32;
		d(direction < 0);
		a(80L);
	}

	@Override
	public void onTick() {
	}

	@Override
	protected void onManagedUpdate(float s) {
		if (!hit) {
			b(z() + velocity * s);
			// The body takes the sprite's coordinates divided by 32, so it stays on the sprite
			// while the sprite moves itself.
			body.setTransform(z() / 32, A() / 32, 0);
			if (a(GameHolder.getInstance().camera)) {
				hit();
			}
		}
	}
}
