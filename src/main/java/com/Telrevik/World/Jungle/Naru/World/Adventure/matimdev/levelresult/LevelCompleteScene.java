/*
 * Records and displays the results of a finished level. The constructor places three star objects
 * and a backdrop sized to the screen. showLevelComplete then handles one finished run: it adds the
 * run's counts to totals in the "play_games" preferences, sends them to Play Games leaderboards
 * and achievements when connected, and updates the per-world record in the "levels" preferences.
 * It also animates the score count-up, builds five buttons and may post a rating dialog. The
 * restart, menu and next buttons ignore input until adWatched turns true, which a callback
 * scheduled at the start of showLevelComplete does.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.c.b.b;
import org.andengine.c.f.b_2;

public final class LevelCompleteScene extends b {
	private org.andengine.c.e.f star1;
	private org.andengine.c.e.f star2;
	private org.andengine.c.e.f star3;
	private float centerX;
	/**
	 * The best score stored for this level before the current run, read from the world record. It
	 * stays "0" when the level has no record, so any positive score counts as a new high score.
	 */
	private String highScore = "0";
	private Activity activity;
	/**
	 * Gates the restart, menu and next buttons. Each showLevelComplete call resets it to false,
	 * and only the callback scheduled there sets it to true.
	 */
	boolean adWatched = false;
	GoogleApiClient googleApiClient;

	public LevelCompleteScene(org.andengine.opengl.d.e vbo) {
		super(0, 0, GameHolder.getInstance().screenWidth, GameHolder
				.getInstance().screenHeight, vbo);
		
		this.a(org.andengine.g.a.c.a_2.i);

		googleApiClient = GameHolder.getInstance().googleClient;
		activity = GameHolder.getInstance().activity;
		
		final float screenWidth = GameHolder.getInstance().screenWidth;
		final float screenHeight = GameHolder.getInstance().screenHeight;
		// The horizontal anchor for the title, score texts and button row laid out in
		// showLevelComplete; for example, a screen 800 wide gives 400.
		this.centerX = screenWidth / 2;

		b bg = new b(B() / 2, D() / 2, screenWidth, screenHeight, vbo);
		bg.a(org.andengine.g.a.c.a_2.b_3);
		bg.h(0.5f);
		this.c(bg);
		this.h(0.0f);

		// The stars sit 100 apart at fixed coordinates, not relative to centerX.
		this.star1 = new org.andengine.c.e.f(350, 250,
				GameHolder.getInstance().starRegion, vbo);
		this.star2 = new org.andengine.c.e.f(450, 250, GameHolder
				.getInstance().starRegion, vbo);
		this.star3 = new org.andengine.c.e.f(550, 250, GameHolder
				.getInstance().starRegion, vbo);
		this.c(star1);
		this.c(star2);
		this.c(star3);

		
	}

	public final void showLevelComplete(final LevelScene levelScene, final org.andengine.b.a.b camera, 
			final int level, final int score, final int targetScore, 
			final int coinsCollected, final int enemiesKilled, final int blocksDestroyed, 
			final int hiddenBlocksFound) {
		
		adWatched = false;
		// The callback built with 2.5f shows an ad only when the show_ad_in_level_complete_scene
		// string is exactly "true". It sets adWatched either way, so the buttons unlock even when
		// ads are off.
		this.a(new org.andengine.b.b.b.b(2.5f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b arg0) {
				// We show the ad
				if (GameHolder.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true"))
					GameHolder.getInstance().activity.showAd();
				
				adWatched = true;
			}
		}));
		
		GameHolder.getInstance().levelFinished = true;

		// Reset so that a value left from an earlier level cannot leak into this run's comparison.
		highScore = "0";

		// Each world (20 levels) keeps its results as "score,stars;" records
		SharedPreferences levelPrefs = GameHolder.getInstance().activity
				.getSharedPreferences("levels", Activity.MODE_PRIVATE);
		// The world index is (level - 1) / 20 and the slot is (level - 1) % 20, so level 23 reads
		// key "points1", slot 2. An empty string splits into one empty element, which the record
		// check below depends on.
		String points = levelPrefs.getString("points" + (level - 1) / 20, "");
		StringBuilder sNewPoints = new StringBuilder(50);
		String[] levelArray = points.split(";");

		SharedPreferences pgPrefs = GameHolder.getInstance().activity
				.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = pgPrefs.edit();

		// Blocks, enemies, hidden blocks and score are added to running totals, but coins are
		// stored exactly as passed.
		int totalScore = pgPrefs.getInt("totalScoreGP", 0);
		totalScore += score;
		int totalBlocksDestroyed = pgPrefs.getInt("blocksDestroyedGP", 0);
		totalBlocksDestroyed += blocksDestroyed;
		int totalEnemiesKilled = pgPrefs.getInt("enemiesKilledGP", 0);
		totalEnemiesKilled += enemiesKilled;
		int totalHiddenBlocksFound = pgPrefs.getInt("hiddenBlocksGP", 0);
		totalHiddenBlocksFound += hiddenBlocksFound;
		// Counts the records under points0 to points3, four worlds in all. They are read before
		// this run's record is written, so a level finished for the first time is not counted yet.
		int totalLevels = 0;
		for (int i = 0; i <= 3; i++) {
			String pts = levelPrefs.getString("points" + i, "");
			if (!pts.equals(""))
				totalLevels += pts.split(";").length;
		}
		
		editor.putInt("levelsFinishedGP", totalLevels);
		editor.putInt("totalScoreGP", totalScore);
		editor.putInt("coinsCollectedGP", coinsCollected);
		editor.putInt("enemiesKilledGP", totalEnemiesKilled);
		editor.putInt("blocksDestroyedGP", totalBlocksDestroyed);
		editor.putInt("hiddenBlocksGP", totalHiddenBlocksFound);

		// commit writes synchronously, so the totals are saved even when the Play Games block
		// below is skipped.
		editor.commit();

		// Skipped entirely when the client is null or disconnected; nothing is queued for later.
		if (googleApiClient != null && googleApiClient.isConnected()) {
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_total_score), 
					totalScore);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_collected_coins), 
					coinsCollected);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_destroyed_blocks), 
					totalBlocksDestroyed);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_killed_enemies), 
					totalEnemiesKilled);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_finished_levels), 
					totalLevels);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), 
					totalHiddenBlocksFound);
			//Achievements
			if (coinsCollected > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_coins_collected), coinsCollected);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_coins_collected), coinsCollected);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10000_coins_collected), coinsCollected);
			}
			if (enemiesKilled > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5000_enemies_killed), enemiesKilled);
			}
			if (hiddenBlocksFound > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocksFound);
			} 
		}

		int stars = 0;
		// An existing record is replaced only when the new score beats it. Here three stars need
		// 75% of targetScore: with a target of 1000, 600 gives two stars and 750 gives three.
		if (levelArray.length >= (level - 1) % 20 + 1 && !levelArray[0].equals("")) {
			highScore = levelArray[(level - 1) % 20].split(",")[0];
			if (score > Integer.valueOf(highScore)) {
				stars = 1;			
				if (score >= targetScore * 6f / 10f) {
					stars = 2;
					if (score >= targetScore * 7.5f / 10f) {
						stars = 3;
					}
				}
				// Rebuilds the whole world string with a ";" after each entry, keeping the other
				// slots unchanged.
				levelArray[(level - 1) % 20] = score + "," + stars;
				sNewPoints = new StringBuilder(50);
				for (String string : levelArray) {
					sNewPoints.append(string + ";");
				}
				points = sNewPoints.toString();
			}
		} else {
			// With no record, the entry is appended to the end of the string. It lands in slot
			// (level - 1) % 20 only if every earlier slot of the world already exists. Three stars
			// here need 80% of targetScore.
			stars = 1;			
			if (score >= targetScore * 6f / 10f) {
				stars = 2;
				if (score >= targetScore * 8f / 10f) {
					stars = 3;
				}
			}
			sNewPoints.append(score + "," + stars + ";");
			points += sNewPoints.toString();
		}
		levelPrefs.edit()
				.putString("points" + (level - 1) / 20, points).commit();
		
		// The stars start with aM values 0, 1, 1; the count-up below sets star2 and star3 to 0.
		star1.aM = 0;
		star2.aM = 1;
		star3.aM = 1;

		final b_2 levelCompleted = new b_2(
				centerX,
				400,
				GameHolder.getInstance().font,
				GameHolder.getInstance().activity.getString(R.string.levelcomplete),
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER),
				GameHolder.getInstance().vbo);
		levelCompleted.g(0.85f);
		c(levelCompleted);

		final b_2 scoreText = new b_2(centerX - 150, 260,
				GameHolder.getInstance().font, "00000000000000000000",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameHolder.getInstance().vbo);
		scoreText.g(0.85f);
		scoreText.a("0");
		c(scoreText);

		final b_2 highScoreText = new b_2(centerX, 130,
				GameHolder.getInstance().font, "00000000000000000000",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameHolder.getInstance().vbo);
		highScoreText.g(0.7f);
		highScoreText.a("");
		c(highScoreText);

		// Counts up every 0.05 s in steps of score / 40, at least 1. For example, score 1000 gives a step of
		// 25.
		scoreText.a(new org.andengine.b.b.b.b(0.05f, true,
				new org.andengine.b.b.b.a_2() {
					// A score under 40 gives a step of 1. A score of 0 is clamped on the first
					// tick.
					int step = Math.max(1, score / 40);
					int points = 0;

					@Override
					public void a(
							org.andengine.b.b.b.b timerHandler) {
						points += step;
						// Checked against the running count with the 60% and 80% thresholds, so
						// star2 and star3 change partway through the count.
						if (points >= targetScore * 6f / 10) {
							star2.aM = 0;
							if (points >= targetScore * 8f / 10) {
								star3.aM = 0;
							}
						}
						// With a score of 1000, tick 40 reaches exactly 1000 and tick 41 reaches
						// 1025, which is clamped back. This is the only tick that sets the
						// high-score text.
						if (points > score) {
							points = score;
							// highScore still holds the previous best, because it was read before
							// the record was overwritten.
							if (score > Integer.parseInt(highScore)) {
								LevelCompleteScene.this.a(new org.andengine.b.b.b.b(0.5f,
										new org.andengine.b.b.b.a_2() {
											@Override
											public void a(org.andengine.b.b.b.b arg0) {
												if (GameHolder.getInstance().highScoreSound != null)
													GameHolder.getInstance().highScoreSound
															.e();
											}
										}));

								highScoreText.a(GameHolder.getInstance().activity
										.getString(
												R.string.newhigh));
							} else {
								highScoreText.a(GameHolder.getInstance().activity
										.getString(
												R.string.highscore)
										+ " "
										+ Integer.parseInt(highScore));
							}
							scoreText.Q();
						}
						
						// Also runs on the clamping tick, so the final text shows the exact score.
						scoreText.a(GameHolder.getInstance().activity
								.getString(R.string.score)
								+ "\t\t\t\n" + points);

					}
				}));

		GameHolder holder = GameHolder.getInstance();
		org.andengine.opengl.c.c.c buttonTextureRegion = holder.restartButtonRegion;
		org.andengine.opengl.d.e vbo = holder.vbo;

		org.andengine.c.e.c restart = new org.andengine.c.e.c(
				centerX - 200, -20, buttonTextureRegion, vbo) {
			// down is set by the first branch and never cleared. After one earlier first-branch
			// event, any later event that matches the second branch acts.
			boolean down = false;

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (pSceneTouchEvent.e()) {
					if (GameHolder.getInstance().clickSound != null)
						GameHolder.getInstance().clickSound.e();
					down = true;
					// pressed if previously down
				} else if (pSceneTouchEvent.f() && down) {
             // The release is ignored until adWatched is true. The click sound still plays.
             if (adWatched == true) {
				 holder.camera.a(0,1200,704);
       		     holder.camera.p = null;
       		     holder.camera.a(600,352);
				 // The current level is released and input unlocked before the same level number
				 // is started again.
				 levelScene.releaseLevel();
				 GameHolder.getInstance().inputLocked = false;
				 SceneManager.getInstance().restartLevel(holder.engine, level);
			 }
				}
				return true;
			}
		};

		org.andengine.c.e.c menu = new org.andengine.c.e.c(
				centerX, -20, holder.selectLevelButtonRegion, vbo) {
			boolean down = false;

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (pSceneTouchEvent.e()) {
					if (GameHolder.getInstance().clickSound != null)
						GameHolder.getInstance().clickSound.e();
					down = true;
					// pressed if previously down
				} else if (pSceneTouchEvent.f() && down) {
              if (adWatched == true) {
       		 holder.camera.a((org.andengine.b.a.a.a_2) null);
			 holder.camera.a(0,1200,704);
       		 holder.camera.p = null;
       		 holder.camera.a(600,240);
				 // Stores the world index, so level 23 returns to page 1 of level select.
				 GameHolder.getInstance().savedPage = (level - 1)/20;
				 GameHolder.getInstance().reset();
				 levelScene.releaseLevel();
				 GameHolder.getInstance().inputLocked = false;
				 SceneManager.getInstance().showSelectScene(holder.engine);
			 }
				}
				return true;
			}
		};
		
		org.andengine.c.e.c next = new org.andengine.c.e.c(
				centerX + 200, -20, holder.resumeButtonRegion, vbo) {
			boolean down = false;

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (pSceneTouchEvent.e()) {
					if (GameHolder.getInstance().clickSound != null)
						GameHolder.getInstance().clickSound.e();
					down = true;
					// pressed if previously down
				} else if (pSceneTouchEvent.f() && down) {
              if (adWatched == true) {
				holder.camera.a(0,1200,704);
       		 	holder.camera.p = null;
       		 	holder.camera.a(600,352);
				  GameHolder.getInstance().reset();
			  	  levelScene.releaseLevel();
				  GameHolder.getInstance().inputLocked = false;
				  // Opens the level numbered one above the finished one, after resetting
				  // GameHolder and releasing this level.
				  SceneManager.getInstance().showLevel(holder.engine, level + 1);
			 }
				}
				return true;
			}
		};
		
		// The two social buttons sit 120 apart, centred on centerX.
		float achievementsX = centerX - 60;
		float leaderboardsX = centerX + 60;
		if (GameHolder.getInstance().hideSocialButtons) {
			// The buttons are still created and added, only placed far left of the visible area.
			achievementsX = -1000;
			leaderboardsX = -1000;			
		}

		final org.andengine.c.e.c achievements = new org.andengine.c.e.c(
				achievementsX, 520, holder.achievementsButtonRegion, vbo) {
			boolean down = false;

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (pSceneTouchEvent.e()) {
					if (GameHolder.getInstance().clickSound != null)
						GameHolder.getInstance().clickSound.e();
					down = true;
					// pressed if previously down
				} else if (pSceneTouchEvent.f() && down) {
					// When connected, this opens the achievements screen with request code
					// 1234567. Otherwise it only starts connect(), and this press opens nothing.
					if (GameHolder.getInstance().googleClient.isConnected()) {
						GameHolder.getInstance().activity
								.startActivityForResult(
										Games.Achievements
												.getAchievementsIntent(googleApiClient),
										1234567);
					} else
						GameHolder.getInstance().googleClient.connect();

				}
				return true;
			}
		};
		final org.andengine.c.e.c leaderboards = new org.andengine.c.e.c(
				leaderboardsX, 520, holder.leaderboardsButtonRegion, vbo) {
			boolean down = false;

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (pSceneTouchEvent.e()) {
					if (GameHolder.getInstance().clickSound != null)
						GameHolder.getInstance().clickSound.e();
					down = true;
					// pressed if previously down
				} else if (pSceneTouchEvent.f() && down) {
					// Same pattern with request code 123456. Both the check and the intent use
					// GameHolder's client.
					if (GameHolder.getInstance().googleClient.isConnected()) {
						GameHolder.getInstance().activity
								.startActivityForResult(
										Games.Leaderboards
												.getAllLeaderboardsIntent(GameHolder
														.getInstance().googleClient),
										123456);
					} else
						GameHolder.getInstance().googleClient.connect();

				}
				return true;
			}
		};

		this.c(restart);
		this.c(menu);
		this.c(next);

		
		achievements.g(0.6f);
		leaderboards.g(0.6f);
		this.c(achievements);
		this.c(leaderboards);

		levelScene.a((org.andengine.c.c.d) restart);
		levelScene.a((org.andengine.c.c.d) menu);
		levelScene.a((org.andengine.c.c.d) next);

		levelScene.a((org.andengine.c.c.d) achievements);
		levelScene.a((org.andengine.c.c.d) leaderboards);

		camera.a((org.andengine.b.a.a.a_2) null);
		camera.p = null;
		this.b(camera.m(), camera.n() + 80);
		levelScene.a((org.andengine.c.c.d) star1);

		levelScene.c(this);

		// Prompts only if the player never chose OK or Never (a saved preference) and has not
		// chosen Later in the current GameHolder state.
		if (!levelPrefs.getBoolean("gameRated", false) && !GameHolder.getInstance().hideSocialButtons && !GameHolder.getInstance().ratePromptDismissed) {
			// Android dialogs must be built and shown on the UI thread, hence runOnUiThread.
			GameHolder.getInstance().activity.runOnUiThread(new Runnable() {			
		
				public void run() {
					AlertDialog.Builder rate = new AlertDialog.Builder(activity);
					rate.setMessage(GameHolder.getInstance().activity
							.getString(R.string.rate));
					rate.setNegativeButton("Later",
							new DialogInterface.OnClickListener() {
						
								// Later sets only the in-memory flag in GameHolder. Nothing is
								// saved, so a fresh GameHolder prompts again.
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									GameHolder.getInstance().ratePromptDismissed = true;
								}
							});
					rate.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
						
								public void onClick(DialogInterface dialog, int id) {
									// OK saves gameRated and then opens this package's store page
									// through a market: URI.
									levelPrefs.edit().putBoolean("gameRated", true).commit();
									GameHolder.getInstance().activity.startActivity(new Intent(
											android.content.Intent.ACTION_VIEW, Uri
													.parse("market://details?id="
															+ GameHolder
																	.getInstance().activity
																	.getPackageName())));
								}
							});
					rate.setNeutralButton("Never",
							new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int id) {
									// Never saves the same flag as OK but opens nothing.
									levelPrefs.edit().putBoolean("gameRated", true).commit();
								}
							});
					rate.show();
				}
			});
		}

	}

}
