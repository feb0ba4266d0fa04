/*
 * Runnable that empties a physics world: it walks the world's Body iterator and passes each body
 * to world.a, then calls four more world methods in a fixed order and requests garbage collection.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

import org.andengine.d.a.a.e;

public final class PhysicsWorldCleanup implements Runnable {
	final GameHolder holder;
	final e world;

	public PhysicsWorldCleanup(GameHolder holder, e world) {
		this.holder = holder;
		this.world = world;
	}

	@Override
	public void run() {
		final Iterator<com.badlogic.gdx.physics.box2d.Body> it = world.e();
		while (it.hasNext()) {
			final Body body = it.next();
			// A failure on one body is caught so the loop goes on.
			try {
				world.a(body);
			} catch (final Exception e) {
			}
		}
		world.c();
		world.b();
		world.b_();
		world.d();
		System.gc();
	}
}
