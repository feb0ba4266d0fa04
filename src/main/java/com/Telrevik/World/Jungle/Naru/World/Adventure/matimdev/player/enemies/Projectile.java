package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Projectile (cannon shot, boss bone): an enemy with a body that flies left at 7 m/s once active,
 * hurts the player like any enemy, and is knocked away in the direction relativeX when shot.
 */
public abstract class Projectile extends Enemy {

	/**
	 * Direction the projectile is knocked in when hit, set just before onHit().
	 */
	public int relativeX;

	public Projectile(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef def,
			org.andengine.b.a.a_2 camera) {
		super(pX, pY, pTextureRegion, vbom, 1, physicsWorld, bodyType, def, camera);
		speed = 7;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef def) {
		body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.StaticBody, def);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}

	@Override
	public final void onActivate() {
		a(100L);
		body.setLinearVelocity(-speed, 0);
	}

	@Override
	public final void onHit() {
		super.onHit();
		tickTimer();
		launch(relativeX);
	}
}
