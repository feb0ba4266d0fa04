/*
 * Builds a pause overlay inside its constructor. The overlay is a child layer the size of the
 * camera, holding a half-transparent rectangle, a "pause" label, a bottom row of resume, restart
 * and level-select buttons, and a top row of achievements, leaderboards and store buttons. The
 * bottom buttons act when pEvent.f() is true and play the click sound when pEvent.e() is true. The
 * top buttons first need an e() event to set their tapFlag before an f() event acts. The actions
 * work through shared GameHolder state (pausedMenuActive, returningFromLevel, savedPage) and the
 * host LevelScene.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;
import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

/**
 * Pausing menu
 * 
 */
public final class PauseMenuScene extends org.andengine.c.c.e {

	/**
	 * These fields are package-private and are read by the anonymous handlers. The store handler
	 * reaches them through PauseMenuScene.this to build a StoreScene.
	 */
	org.andengine.b.a.a_2 camera;

	GameHolder gameContext;
	org.andengine.opengl.d.e vertexBufferObjectManager;
	LevelScene host;
	org.andengine.b.a_2 engine;
	int level;
	org.andengine.a.b.a_2 music;

	public PauseMenuScene(final org.andengine.b.a.a_2 camera,
						  final GameHolder gameContext,
			final org.andengine.opengl.d.e vertexBufferObjectManager,
			final LevelScene host, org.andengine.b.a_2 engine,
						  int level, org.andengine.a.b.a_2 music) {
		super();
		this.camera = camera;
		this.gameContext = gameContext;
		this.vertexBufferObjectManager = vertexBufferObjectManager;
		this.host = host;
		this.engine = engine;
		this.level = level;

		// The coin balance is refreshed before any part of the overlay is built.
		gameContext.activity.updateCoinBalance();

		aK = false;

		final org.andengine.c.a_2 menuPausedScene = new org.andengine.c.a_2();
		menuPausedScene.b(camera.m(), camera.n());
		menuPausedScene.h(0);
		final float cameraWidth = gameContext.screenWidth;
		final float cameraHeight = gameContext.screenHeight;
		// The rectangle spans from 0,0 to the screen width and height taken from GameHolder, not
		// from the camera.
		final org.andengine.c.b.b bg = new org.andengine.c.b.b(0, 0,
				cameraWidth, cameraHeight, vertexBufferObjectManager);
		bg.a(org.andengine.g.a.c.a_2.b_3);
		bg.h(0.5f);
		menuPausedScene.c(bg);

		final b_2 mText = new b_2(0, 0,
				gameContext.font, gameContext.activity.getString(R.string.pause),
				vertexBufferObjectManager);
		menuPausedScene.c(mText);

		// The bottom row sits at y = -250, with x values -200, 0 and 200 for resume, restart and
		// home.
		final org.andengine.c.e.c resumeButton = new org.andengine.c.e.c(-200, -250,
				gameContext.resumeButtonRegion, vertexBufferObjectManager) {
			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pEvent, float pX,
					float pY) {
				super.a(pEvent, pX, pY);

				if (pEvent.f()) {
					// The overlay is cleared before the level resumes.
					gameContext.clearScene(PauseMenuScene.this);

					host.resumeLevel();

					// The camera is updated after the level resumes, and music is restarted only
					// after both steps.
					camera.o.c(0f);

					// music is assigned only at the end of the constructor. The handlers
					// read it through PauseMenuScene.this at touch time, so they see that value.
					// It may be null.
					if (PauseMenuScene.this.music != null) {
						PauseMenuScene.this.music.g();
					}

					if (gameContext.musicOn) {
						// Any exception from restarting the level music is swallowed, so a music
						// failure cannot stop the resume.
						try {
							gameContext.levelMusic.g();
						} catch (Exception ignored) {
						}
					}
				} else if (pEvent.e() && gameContext.clickSound != null) {
					gameContext.clickSound.e();
				}
				return super.a(pEvent, pX, pY);
			}
		};

		final org.andengine.c.e.c restartButton = new org.andengine.c.e.c(0, -250,
				gameContext.restartButtonRegion, vertexBufferObjectManager) {
			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pEvent, float pX,
					float pY) {
				super.a(pEvent, pX, pY);

				if (pEvent.f()) {
					// The camera is reset and recentred on 600,352 before the level is released.
					// The overlay is then cleared, pausedMenuActive is dropped, and the same level
					// number is restarted.
					camera.a(0f, 1200f, 704f);

					camera.p = null;
					camera.a(600f, 352f);

					host.releaseLevel();

					gameContext.clearScene(PauseMenuScene.this);
					gameContext.pausedMenuActive = false;
					SceneManager.getInstance().restartLevel(engine, PauseMenuScene.this.level);

				} else if (pEvent.e() && gameContext.clickSound != null) {
					gameContext.clickSound.e();
				}
				return super.a(pEvent, pX, pY);
			}
		};

		final org.andengine.c.e.c mHomeBtn = new org.andengine.c.e.c(200, -250,
				gameContext.selectLevelButtonRegion, vertexBufferObjectManager) {
			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pEvent, float pX,
					float pY) {
				super.a(pEvent, pX, pY);

				if (pEvent.f()) {
					camera.a((org.andengine.b.a.a.a_2) null);
					camera.a(0f, 1200f, 704f);

					camera.p = null;
					camera.a(600f, 240f);
					// Levels are grouped 20 to a page, counting from level 1. For example, level
					// 45 gives (45 - 1) / 20 = 2, and levels 1 to 20 give page 0.
					gameContext.savedPage = (PauseMenuScene.this.level - 1) / 20;

					GameHolder.getInstance().reset();

					host.releaseLevel();

					gameContext.clearScene(PauseMenuScene.this);
					gameContext.pausedMenuActive = false;
					// returningFromLevel is set before showSelectScene is called, so it is already
					// true when the select scene is shown.
					gameContext.returningFromLevel = true;
					SceneManager.getInstance().showSelectScene(engine);

				} else if (pEvent.e() && gameContext.clickSound != null) {
					gameContext.clickSound.e();
				}
				return super.a(pEvent, pX, pY);
			}
		};

		// The top row sits at y = 250 with x values -120, 0 and 120. With hideSocialButtons set,
		// achievements and leaderboards move to x = -1000, away from the others, and the store
		// takes the centre.
		float x1 = -120;
		float x2 = 0;
		float x3 = 120;
		if (gameContext.hideSocialButtons) {
			x1 = -1000;
			x2 = -1000;
			x3 = 0;
		}

		final org.andengine.c.e.c achievementsBtn = new org.andengine.c.e.c(x1, 250,
				gameContext.achievementsButtonRegion, vertexBufferObjectManager) {
			// tapFlag is set on an e() event, and the action needs it set by an earlier event on
			// this button. Once set, it stays true.
			boolean tapFlag = false;

			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pEvent, float pX,
					float pY) {
				super.a(pEvent, pX, pY);

				if (pEvent.e()) {
					if (gameContext.clickSound != null) {
						GameHolder.getInstance().clickSound.e();
					}
					tapFlag = true;
				} else if (pEvent.f() && tapFlag) {
					// When the client is not connected, the tap only starts a connection, and a
					// later tap is needed to open achievements. Each top button uses its own
					// request code: 1234567 here and 123456 for leaderboards.
					if (GameHolder.getInstance().googleClient.isConnected())
					{
						GameHolder.getInstance().activity
								.startActivityForResult(
										Games.Achievements.getAchievementsIntent(gameContext.googleClient),
								1234567);
					} else {
						GameHolder.getInstance().googleClient.connect();
					}
				}

				// Always returning true consumes every touch on this button, whatever its kind.
				return true;
			}
		};

		final org.andengine.c.e.c leaderboardsBtn = new org.andengine.c.e.c(x2, 250,
				gameContext.leaderboardsButtonRegion, vertexBufferObjectManager) {
			boolean tapFlag = false;

			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pEvent, float pX,
					float pY) {
				super.a(pEvent, pX, pY);

				if (pEvent.e()) {
					if (gameContext.clickSound != null) {
						GameHolder.getInstance().clickSound.e();
					}
					tapFlag = true;
				} else if (pEvent.f() && tapFlag) {
					if (gameContext.googleClient.isConnected()) {
						gameContext.activity.startActivityForResult(
								Games.Leaderboards.getAllLeaderboardsIntent(gameContext.googleClient),
								123456);
					} else {
						gameContext.googleClient.connect();
					}
				}

				return true;
			}
		};

		final org.andengine.c.e.c mStoreBtn = new org.andengine.c.e.c(x3, 250,
				gameContext.storeButtonRegion, vertexBufferObjectManager) {
			boolean tapFlag = false;

			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pEvent, float pX,
					float pY) {
				super.a(pEvent, pX, pY);

				if (pEvent.e()) {
					if (gameContext.clickSound != null) {
						GameHolder.getInstance().clickSound.e();
					}
					tapFlag = true;
				} else if (pEvent.f() && tapFlag) {
					PauseMenuScene pauseScene = PauseMenuScene.this;

					// The store opens with this overlay as its parent and the level's page,
					// computed as in the home button: (level - 1) / 20.
					pauseScene.a(
							new StoreScene(pauseScene.camera,
									pauseScene.gameContext,
									pauseScene.vertexBufferObjectManager,
									pauseScene, pauseScene.engine, false,
									(pauseScene.level - 1) / 20, null, false),
							false, true, true);
				}

				return true;
			}
		};

		achievementsBtn.g(.6f);
		leaderboardsBtn.g(.6f);
		mStoreBtn.g(.6f);

		menuPausedScene.c(achievementsBtn);
		menuPausedScene.c(leaderboardsBtn);
		menuPausedScene.c(mStoreBtn);

		a(achievementsBtn);
		a(leaderboardsBtn);
		a(mStoreBtn);

		a(resumeButton); // сделать кнопки доступными для область видимости childScene
		a(restartButton);
		a(mHomeBtn);

		menuPausedScene.c(resumeButton);
		menuPausedScene.c(restartButton);
		menuPausedScene.c(mHomeBtn);
		aL = true;

		c(menuPausedScene);
		final org.andengine.c.a.a_2 modmoveS = new org.andengine.c.a.a_2(1f,
				0f, 1f);
		menuPausedScene.a(modmoveS);

		// music is assigned only after every handler has been created.
		this.music = music;
	}
}
