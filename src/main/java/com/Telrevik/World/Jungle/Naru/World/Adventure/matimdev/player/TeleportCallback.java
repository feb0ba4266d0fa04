package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

import org.andengine.b.b.b.b;

/**
 * Timer callback that ends a teleport. It drops the body at targetX and y 800 px (25 m), restores
 * the music saved in pausedMusic, and puts the camera 600 ahead of the value passed to camera.a.
 */
public final class TeleportCallback implements org.andengine.b.b.b.a_2 {
	final Player player;
	final float targetX, targetY, cameraY;

	public TeleportCallback(Player player, float destX, float factor) {
		this.player = player;
		this.targetX = destX;
		this.targetY = 800;
		this.cameraY = factor;
	}

	public void a(final b pTimerHandler) {

		GameHolder.getInstance().levelScene.cloudLayer.b(false);
		player.body.setTransform(targetX / 32, targetY / 32, 0);
		player.stop();
		player.body.setLinearVelocity(0, 0);

		if (GameHolder.getInstance().levelScene.music != null) {
			GameHolder.getInstance().levelScene.music.f();

		}
		GameHolder.getInstance().levelScene.music = player.pausedMusic;
		if (GameHolder.getInstance().levelScene.music != null) {
			GameHolder.getInstance().levelScene.music.l();
		}

		if (!player.invincible) {
			if (GameHolder.getInstance().levelScene.music != null) {
				GameHolder.getInstance().levelScene.music.e();
			}
		}
		player.camera.a(targetX - 600, cameraY, player.camera.d());
		player.alignGroundLine();

		player.hurt = false;
		// Grounded is forced before any contact is reported, so walking and animation choice start
		// in ground mode.
		player.groundContacts = 1;

	}
}
