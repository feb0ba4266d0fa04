/*
 * Runs the level-end sequence from a modifier's finish. It plays the clear sound and adds a 1 s
 * modifier from z() to z() + walkDistance. When that ends, a 1.5 s modifier and a 1.5 s timer
 * start. The timer stops the player, shows the level-complete screen with the scene's counters,
 * and writes powerLevel, level number and bullets to levelPrefs.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

import org.andengine.b.b.b.b;

/**
 * On finish this runs the end-of-level sequence: a 1 s modifier, a fade, then after 1.5 s the
 * level-complete screen and saved progress.
 */
public final class LevelEndCallback implements org.andengine.c.a.h.a_2 {
	final Player player;
	private final LevelScene levelScene;

	public LevelEndCallback(Player player, LevelScene levelScene) {
		this.player = player;
		this.levelScene = levelScene;
	}

	public void a(Object pPauseEntity) {
		
	}

	public void a(org.andengine.g.g.g pScene, Object pPauseEntity) {

		// Forced to 1 so updateAnimation takes the grounded branch, which also needs lives > 0 and
		// animating false.
		player.groundContacts = 1;
		player.updateAnimation();
		float walkDistance = 431;
		// powerLevel 0 or less shortens the move: for z() 1000 it runs 1000 to 1423 instead of
		// 1000 to 1431.
		if (player.powerLevel <= 0) {
			walkDistance = 423;
		}
		
		if (GameHolder.getInstance().levelClearSound != null) {
			GameHolder.getInstance().levelClearSound.e();
		}
		player.a(new org.andengine.c.a.k(1.0f, player.z(),
				walkDistance + player.z(), new org.andengine.c.a.h.a_2() {
					public void a(final Object pTimerHandler) {

					}

					public void a(org.andengine.g.g.g pScene,
							final Object pPauseEntity) {
						player.a(new org.andengine.c.a.a_2(1.5f, 1,
								0));
						player.aF = false;
						player.resetFrame();
						player.a(new b(1.5f,
								new org.andengine.b.b.b.a_2() {

									public void a(b pTimerHandler) {
										// Goes through levelScene.player, not the player field;
										// stop() only acts while lives > 0.
										levelScene.player.stop();

										levelScene.levelCompleteScene
												.showLevelComplete(levelScene,
														levelScene.camera,
														levelScene.levelNumber,
														levelScene.score,
														levelScene.targetScore,
														levelScene.coins,
														levelScene.enemiesStunned,
														levelScene.blocksDestroyed,
														levelScene.hiddenBlocksFound);
										// Each key gets its own edit() and commit() chain;
										// powerLevel is read from levelScene.player.
										levelScene.levelPrefs
												.edit()
												.putInt("playerState",
														levelScene.player.powerLevel)
												.commit();
										levelScene.levelPrefs
												.edit()
												.putInt("playerStateInLevel",
														levelScene.levelNumber)
												.commit();
										levelScene.levelPrefs
												.edit()
												.putInt("bullets",
														levelScene.bullets)
												.commit();
									}

								}));

					}
				}));

	}
}
