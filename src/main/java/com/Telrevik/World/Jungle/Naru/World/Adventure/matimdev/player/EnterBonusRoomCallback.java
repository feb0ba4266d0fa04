/*
 * Moves the player into a bonus area through a two-stage modifier callback. It works on the shared
 * GameHolder level scene and also on the levelScene passed in. The finish stage syncs the body and
 * resumes the scene. A 0.3 s timer on the player then swaps the music, keeping the old track in
 * player.pausedMusic for EnterLevelCallback and TeleportCallback to restore, and clears hurt and
 * transitioning.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.b.b.b.b;

/**
 * Scripted entry into a bonus room down a pipe. The stomp frame shows on start. On finish the body
 * syncs to the sprite, and after 0.3 s the room's music is chosen and the player is dropped at
 * targetX.
 */
public final class EnterBonusRoomCallback implements org.andengine.c.a.h.a_2 {

	final Player player;
	final float cameraX, cameraY, targetX;
	final private LevelScene levelScene;

	public EnterBonusRoomCallback(Player player, LevelScene levelScene,
			float cameraX, float cameraY, float destX) {
		this.player = player;
		this.levelScene = levelScene;
		this.cameraX = cameraX;
		this.cameraY = cameraY;
		this.targetX = destX;
	}

	public void a(Object pPauseEntity) {
		player.playStompAnimation();
	}

	public void a(org.andengine.g.g.g pScene, Object pPauseEntity) {
		// The body goes to player.z() / 32, player.A() / 32; every body position in these files
		// uses this divide-by-32 scale.
		player.body.setTransform(player.z() / 32, player.A() / 32, 0);
		GameHolder.getInstance().levelScene.onResumeScene();
		player.a(new b(0.3f, new org.andengine.b.b.b.a_2() {

			public void a(b pTimerHandler) {
				GameHolder.getInstance().levelScene.cloudLayer.b(true);
				// Stored before f() so the level track can be brought back when the player leaves
				// the bonus area.
				player.pausedMusic = GameHolder.getInstance().levelScene.music;
				if (GameHolder.getInstance().levelScene.music != null) {
					GameHolder.getInstance().levelScene.music.f();
				}

				// levelKind 0 and 2 each pick a bonus track. For any other kind the music field
				// keeps the track f() was just called on, and l() and e() below run on that same
				// track.
				if (levelScene.levelKind == 0) {
					GameHolder.getInstance().levelScene.music = GameHolder
							.getInstance().undergroundBonusMusic;
				} else if (levelScene.levelKind == 2) {
					GameHolder.getInstance().levelScene.music = GameHolder
							.getInstance().waterBonusMusic;
				}

				if (GameHolder.getInstance().levelScene.music != null) {
					GameHolder.getInstance().levelScene.music.l();
				}

				if (!player.invincible) {
					if (GameHolder.getInstance().levelScene.music != null) {
						GameHolder.getInstance().levelScene.music.e();
					}
				}

				player.body.setType(BodyDef.BodyType.DynamicBody);

				player.camera.a(cameraX + 64, cameraY,
						player.camera.d());
				
				
				// Only x comes from the caller; y is fixed at 23.4375, which is 750 / 32.
				player.body.setTransform(targetX / 32,
						23.4375f, 0);
			
				levelScene.pauseLevel();
				player.hurt = false;
				// Outside a slide, groundContacts is forced to 1 before the frame update;
				// updateIdleAnimation only sets aM while the body is dynamic, which the setType
				// above ensures.
				if (player.sliding) {
					player.updateIdleAnimation();
				} else {
					player.groundContacts = 1;
					player.updateIdleAnimation();
				}

				player.transitioning = false;

			}
		}));

	}
}
