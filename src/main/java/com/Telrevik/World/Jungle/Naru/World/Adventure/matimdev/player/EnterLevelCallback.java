/*
 * Returns the player from a bonus area in three chained stages. On finish, the current track is
 * swapped at once for player.pausedMusic, the body is synced and the scene resumed. A 0.3 s timer
 * then jumps body and camera to the target and realigns the ground line. The 1.5 s modifier that
 * follows makes the body dynamic, resets flags and frame, and locks the scene's player.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.b.b.b.b;

/**
 * Scripted entry into a level. Music is restored from pausedMusic at once, and after 0.3 s the
 * body and camera move to the target, then a 1.5 s modifier runs.
 */
public final class EnterLevelCallback implements org.andengine.c.a.h.a_2 {

	private final Player player;
	private final float targetX, targetY, cameraX;
	private final LevelScene levelScene;

	public EnterLevelCallback(Player player, float destX, float destY,
			float cameraX, LevelScene levelScene) {
		this.player = player;
		this.targetX = destX;
		this.targetY = destY;
		this.cameraX = cameraX;
		this.levelScene = levelScene;

	}

	public void a(Object pPauseEntity) {
		player.playStompAnimation();

	}

	public void a(org.andengine.g.g.g pScene, Object pPauseEntity) {

		if (GameHolder.getInstance().levelScene.music != null) {
			GameHolder.getInstance().levelScene.music.f();

		}
		// pausedMusic is filled by EnterBonusRoomCallback or Player.rideEntity; if it is null, the
		// l() and e() calls below are skipped and the level has no music set.
		GameHolder.getInstance().levelScene.music = player.pausedMusic;

		if (GameHolder.getInstance().levelScene.music != null) {
			GameHolder.getInstance().levelScene.music.l();
		}

		if (!player.invincible) {
			if (GameHolder.getInstance().levelScene.music != null) {
				GameHolder.getInstance().levelScene.music.e();
			}
		}

		player.body.setTransform(player.z() / 32, player.A() / 32, 0);
		GameHolder.getInstance().levelScene.onResumeScene();
		player.a(new b(0.3f, new org.andengine.b.b.b.a_2() {

			public void a(b pTimerHandler) {
				player.body.setTransform(targetX / 32, targetY / 32, 0);
				// Uses the same targetX - 600 offset that Player's physics connector applies when
				// following; the constructor's cameraX goes in as the second argument.
				player.camera.a(targetX - 600, cameraX,
						player.camera.d());
				// Without this the ground line would stay at the old camera.b() after the jump.
				player.alignGroundLine();
				// Runs from 572 - targetY to 764 - targetY over 1.5 s; for targetY 400 that is 172
				// to 364.
				player.a(new org.andengine.c.a.l(1.5f, 572 - targetY,
						704 - targetY + 60, new org.andengine.c.a.h.a_2() {
							public void a(Object pTimerHandler) {
								player.resetFrame();
							}

							public void a(org.andengine.g.g.g pScene,
									Object pPauseEntity) {
								GameHolder.getInstance().levelScene.cloudLayer
										.b(false);
								// x is set to targetX again, but y is taken from A() after the
								// modifier, so the body starts where the sprite ended.
								player.body.setTransform(targetX / 32,
										player.A() / 32, 0);
								player.body.setType(BodyDef.BodyType.DynamicBody);
								levelScene.pauseLevel();
								player.transitioning = false;
								player.stomping = false;
								player.hurt = false;
								// Forces grounded so the next animation update takes the on-ground
								// branch.
								player.groundContacts = 1;
								player.resetFrame();
								player.transitioning = false;
								// The lock goes through levelScene.player, not the player passed in.
								GameHolder.getInstance().levelScene.player.locked = true;
							}
						}));

			}
		}));

	}
}
