/*
 * Switches the game between its loading, level-select, level and main-menu scenes through one
 * shared instance, and loads the images and sounds each destination needs into fields of
 * GameHolder. Each show or restart method first refreshes and displays loadingScene, then
 * registers a handler with engine.a. That handler passes itself to engine.b, builds or reuses the
 * assets, constructs or picks the target scene and displays it. setScene is the only method that
 * writes currentScene and sceneType, so they stay in step with the scene handed to the engine.
 * loadingScene and mainMenuScene are read but never assigned here, so callers must set both before
 * any show method runs.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base.BaseScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelSelectScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LoadingScene;

import java.io.IOException;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;
import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

/**
 * Final class with an eagerly built single instance; callers reach it only through getInstance.
 */
public final class SceneManager {
	
	/**
	 * Built when the class initializes, which also runs the engine field's initializer at that
	 * moment.
	 */
	private static final SceneManager instance = new SceneManager();
	/**
	 * Holds SPLASH until the first setScene.
	 */
	private int sceneType = SceneType.SPLASH;
	public BaseScene currentScene;
	private BaseScene levelScene;
	private BaseScene selectScene;
	public BaseScene mainMenuScene;
	public BaseScene splashScene;
	public LoadingScene loadingScene;
	/**
	 * Read from GameHolder once, when the instance is built, and never refreshed. GameHolder's
	 * engine must therefore already be assigned before SceneManager is first touched, or this
	 * field holds null for good. The show methods take their own engine parameter, which shadows
	 * this field inside them; only setScene uses the field.
	 */
	private org.andengine.b.a_2 engine = GameHolder.getInstance().engine;
	
	/**
	 * Hands the scene to the engine first and only then records it, so currentScene and sceneType
	 * always describe the last scene passed to engine.a. sceneType comes from the scene itself, so
	 * a scene whose getSceneType returns a wrong code leaves this class with a wrong code too.
	 */
	public void setScene(BaseScene scene) {
		engine.a(scene);
		this.currentScene = scene;
		this.sceneType = scene.getSceneType();
	}
	
	/**
	 * Shows the loading scene at once and does the asset work later, inside the handler. Before
	 * that it drops the reference to the last level scene and calls releaseGame, but unlike
	 * showLevel it does not call releaseMenu.
	 */
	public void showSelectScene(final org.andengine.b.a_2 engine) {
		// loadingScene must be non-null here; updateBackground runs before the scene is shown, so
		// the loading screen is refreshed before it appears.
		loadingScene.updateBackground();
		setScene(this.loadingScene);
		this.levelScene = null;
		GameHolder.getInstance().releaseGame();
		engine.a(new b(0.1f, false, new a_2() {
			@Override
			public void a(b pTimerHandler) {
				// The handler passes itself back to engine.b before doing any loading, and every
				// handler in this class does the same.
				engine.b(pTimerHandler);
				
				// selectScene is assigned only at the end of this handler and never cleared in
				// this class. The full build below therefore runs only on the first visit; each
				// later visit just calls f() on the levelSelectAtlas kept in GameHolder.
				if(selectScene == null) {
					GameHolder holder = GameHolder.getInstance();

					holder.levelSelectAtlas = new c(holder.activity.l_2.i, 1024, 1024, f.b);
					// Sets the base folder that the file names below are resolved against, which
					// is why those names carry no folder of their own.
					org.andengine.opengl.c.a.a.b.a("gfx/level_select/");
					holder.blankButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.levelSelectAtlas, holder.activity, "blank_button.png", 3, 1);
					holder.buttonPrevRegion = org.andengine.opengl.c.a.a.b.a(holder.levelSelectAtlas, holder.activity, "button_prev.png", 2, 1);
					holder.changeArrowRegion = org.andengine.opengl.c.a.a.b.a(holder.levelSelectAtlas, holder.activity, "changearrow.png", 2, 1);
					holder.resetButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.levelSelectAtlas, holder.activity, "reset_button.png", 2, 1);
					holder.starsRegion = org.andengine.opengl.c.a.a.b.a(holder.levelSelectAtlas, holder.activity, "stars.png", 1, 3);
					holder.castleRegion = org.andengine.opengl.c.a.a.b.a(holder.levelSelectAtlas, holder.activity, "castle.png");
					try {
						// Called once every region has been added to the atlas, and before f(). A
						// failure of this step lands in the catch below, which calls a_2.b() and
						// lets the handler go on to build the scene.
						holder.levelSelectAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						holder.levelSelectAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
				}else {
					GameHolder.getInstance().levelSelectAtlas.f();
				}
				
				// Hidden here and shown again in showMainMenuScene, so the level-select screen and
				// the levels reached from it run with it hidden.
				GameHolder.getInstance().activity.setAdVisible(false);
				// A new LevelSelectScene is built on every visit, even when the assets are reused.
				selectScene = new LevelSelectScene();
				setScene(selectScene);
			}
		}));
	}
	
	/**
	 * Shows the loading scene, loads any boss sounds for levelId right away, calls releaseGame and
	 * releaseMenu, then builds the shared game assets, the boss image and the background inside
	 * the handler. Only boss-numbered levels load sounds: 10 and 20, 30 and 40, 50, 60, and 70 and
	 * 80. A level such as 15 matches none of them and loads no sound.
	 */
	public void showLevel(final org.andengine.b.a_2 engine, final int levelId) {
		loadingScene.updateBackground();
		setScene(this.loadingScene);
		if(levelId == 10 || levelId == 20) {
			GameHolder holder = GameHolder.getInstance();
			// Each sound branch sets the base folder "mfx/" before loading, because the names
			// passed below carry no folder.
			org.andengine.a.c.b.a("mfx/");
			try {
				// Loading only while the field is still null keeps a second visit to a boss level
				// from loading the same sound again. If loading throws, the stack trace is
				// printed, the field stays null, and the level still loads.
				if(holder.boss1WalkSound == null) {
					holder.boss1WalkSound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss1_walk.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else if(levelId == 30 || levelId == 40) {
			GameHolder holder = GameHolder.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				// The four boss2 sounds are all guarded by boss2WalkSound alone, so once that one
				// has loaded, the group is skipped on later visits.
				if(holder.boss2WalkSound == null) {
					holder.boss2WalkSound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss2_walk.mp3");
					holder.boss2GroundSound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss2_ground.mp3");
					holder.boss2JumpSound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss2_jump.mp3");
					holder.boss2StartFightSound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss2_start_fight.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else if(levelId == 50) {
			GameHolder holder = GameHolder.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				if(holder.boss5Sound == null) {
					holder.boss5Sound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss5_sound.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else if(levelId == 60) {
			GameHolder holder = GameHolder.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				if(holder.boss6AttackSound == null) {
					holder.boss6AttackSound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss6_attack.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else if(levelId == 70 || levelId == 80) {
			GameHolder holder = GameHolder.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				// The two boss7 sounds are guarded by boss7CatchSound alone, the same pattern used
				// for the boss2 group.
				if(holder.boss7CatchSound == null) {
					holder.boss7CatchSound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss7_catch.mp3");
					holder.boss7ShotSound = org.andengine.a.c.b.a(holder.engine.c(), holder.activity, "boss7_shot.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		GameHolder.getInstance().releaseGame();
		GameHolder.getInstance().releaseMenu();
		engine.a(new b(0.1f, false, new a_2() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				boolean newReg = false;
				GameHolder holder = GameHolder.getInstance();
				
				// The full build runs only while gameAtlas, enemyAtlas and uiAtlas are all null.
				// If any one of them is set, the else branch runs instead and only calls f() on
				// those three.
				if(holder.gameAtlas == null && holder.enemyAtlas == null && holder.uiAtlas == null) {
					holder.gameAtlas = new c(holder.activity.l_2.i, 1024, 1024, f.b);
					holder.enemyAtlas = new c(holder.activity.l_2.i, 1024, 1024, f.b);
					holder.uiAtlas = new c(holder.activity.l_2.i, 1024, 1024, f.b);
					// backgroundAtlas, hazardAtlas and bossAtlas are created here too, but only
					// hazardAtlas is finished in the try block below. bossAtlas and
					// backgroundAtlas are finished later, on every call, once this level's boss
					// and background regions have been added.
					holder.backgroundAtlas = new c(holder.activity.l_2.i, 1024, 1024, f.b);
					holder.hazardAtlas = new c(holder.activity.l_2.i, 1024, 1024, f.b);
					holder.bossAtlas = new c(holder.activity.l_2.i, 1024, 1024, f.b);
					holder.underBonusAtlas = new c(holder.activity.l_2.i, 1024, 512, f.b);
					holder.destroyAtlas = new c(holder.activity.l_2.i, 256, 512, f.i);
					
					org.andengine.opengl.c.a.a.b.a("gfx/game/");
					holder.bonusBlockRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "bonusblock.png", 6, 1);
					holder.destroyBlockRegion = org.andengine.opengl.c.a.a.b.a(holder.destroyAtlas, holder.activity, "destroyblock_new.png", 3, 3);
					holder.standDestBlockRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "stand_dest_block.png", 3, 1);
					holder.mushroomRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "mushroom.png");
					holder.balloonRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "baloon.png");
					holder.underGroundBonusBackRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "underground_bonus_back.png");
					holder.flowerShotRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "flower_shot.png", 4, 1);
					holder.bstarRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "bstar.png", 4, 1);
					holder.coinRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "coin.png", 4, 1);
					holder.diamondRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "diamond.png", 2, 1);
					holder.flameBulletRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "flame_bullet.png", 4, 1);
					holder.cloudsBonusRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "clouds_bonus.png", 2, 1);
					// This atlas is local and not kept in GameHolder. It holds only the sea
					// background region and has f() called on it right after that one region is
					// added, unlike the shared atlases, which collect many regions before being
					// finished.
					org.andengine.opengl.c.a.a.a_2 seaBackAtlas = new org.andengine.opengl.c.a.a.a_2(holder.activity.l_2.i, 16, 512, f.d);
					holder.seaBackRegion = org.andengine.opengl.c.a.a.b.a(seaBackAtlas, holder.activity, "sea_back.png");
					seaBackAtlas.f();
					holder.movingPlatformRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "moving_platform.png", 1, 1);
					holder.platforms2Region = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "platforms_2.png", 1, 5);
					holder.platformCircleRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "platform_circle.png");
					holder.swimBubbleRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "swim_bubble.png");
					holder.plusCoinsButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "plus_coins_button.png", 2, 1);
					holder.resumeButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "resume_button.png", 2, 1);
					holder.restartButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "restart_button.png", 2, 1);
					holder.selectLevelButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "selectlevel_button.png", 2, 1);
					holder.starRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "star.png", 2, 1);
					holder.trampolineRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "trampoline.png", 1, 3);
					holder.beetleRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "beetle.png", 9, 1);
					holder.snowballRegion = org.andengine.opengl.c.a.a.b.a(holder.hazardAtlas, holder.activity, "snowball.png", 1, 1);
					holder.eggRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "egg.png", 2, 1);
					holder.frogRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "frog.png", 5, 1);
					holder.spiderRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "spider.png", 3, 1);
					holder.cannonRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "cannon.png", 5, 1);
					holder.fallBlockEnemyRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "fall_block_enemy.png", 3, 2);
					holder.flyingFishRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "flying_fish.png", 2, 1);
					holder.snailRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "snail.png", 5, 1);
					holder.vbirdRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "vbird.png", 5, 1);
					holder.seaBombRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "sea_bomb.png", 5, 1);
					holder.seaFishRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "sea_fish.png", 5, 1);
					holder.crabRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "crab.png", 5, 1);
					holder.octopusRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "octopus.png", 3, 1);
					holder.beeRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "bee.png", 7, 1);
					holder.castleFinishRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "castle_finish.png");
					holder.hedgehogRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "hedgehog.png", 3, 1);
					holder.turtleRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "turtle.png", 4, 1);
					holder.birdRegion = org.andengine.opengl.c.a.a.b.a(holder.enemyAtlas, holder.activity, "bird.png", 2, 5);
					holder.jumpArrowRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "jump_arrow.png", 2, 1);
					holder.downButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "down_button.png", 2, 1);
					holder.shotButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.gameAtlas, holder.activity, "shot_button.png", 2, 1);
					holder.dPadRegion = org.andengine.opengl.c.a.a.b.a(holder.uiAtlas, holder.activity, "d_pad.png");
					holder.dpadButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.uiAtlas, holder.activity, "dpad_button.png", 2, 1);
					holder.playerMaxRegion = org.andengine.opengl.c.a.a.b.a(holder.uiAtlas, holder.activity, "player_max.png", 9, 4);
					holder.pauseButtonRegion = org.andengine.opengl.c.a.a.b.a(holder.uiAtlas, holder.activity, "pause_button.png", 2, 1);
					holder.arrow150Region = org.andengine.opengl.c.a.a.b.a(holder.uiAtlas, holder.activity, "arrow_150.png", 2, 1);
					holder.chainRegion = org.andengine.opengl.c.a.a.b.a(holder.hazardAtlas, holder.activity, "chain.png");
					holder.chain2Region = org.andengine.opengl.c.a.a.b.a(holder.hazardAtlas, holder.activity, "chain2.png");
					holder.bossBoneRegion = org.andengine.opengl.c.a.a.b.a(holder.hazardAtlas, holder.activity, "boss_bone.png", 1, 1);
					holder.cactusRegion = org.andengine.opengl.c.a.a.b.a(holder.hazardAtlas, holder.activity, "cactus.png", 4, 1);
					holder.sawRegion = org.andengine.opengl.c.a.a.b.a(holder.hazardAtlas, holder.activity, "saw.png", 1, 1);
					holder.flagStandRegion = org.andengine.opengl.c.a.a.b.a(holder.uiAtlas, holder.activity, "flag_stand.png");
					holder.flagWaving2Region = org.andengine.opengl.c.a.a.b.a(holder.hazardAtlas, holder.activity, "flag_waving2.png", 2, 1);
					holder.castleFireballRegion = org.andengine.opengl.c.a.a.b.a(holder.hazardAtlas, holder.activity, "castle_fireball.png", 5, 1);
					holder.backgroundUnderBonusRegion = org.andengine.opengl.c.a.a.b.a(holder.underBonusAtlas, holder.activity, "background_under_bonus.png");
					
					// Every atlas filled in this branch gets a() and then f(). underBonusAtlas is
					// passed (0, 0) where the others get (1, 1). If any call throws, the catch
					// handles it and the atlases after it in this block are skipped.
					try {
						holder.gameAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						holder.gameAtlas.f();
						holder.enemyAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						holder.enemyAtlas.f();
						holder.uiAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						holder.uiAtlas.f();
						holder.hazardAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						holder.hazardAtlas.f();
						holder.underBonusAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
						holder.underBonusAtlas.f();
						holder.destroyAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						holder.destroyAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
					
				}else {
					// Only these three are revisited. destroyAtlas, hazardAtlas and
					// underBonusAtlas get no call on a repeat visit.
					holder.gameAtlas.f();
					holder.enemyAtlas.f();
					holder.uiAtlas.f();
				}
				
				// The boss and background file names carry no folder, and other loads may have moved
				// the base path since the build above set it.
				org.andengine.opengl.c.a.a.b.a("gfx/game/");
				// Picks the boss image by tier. For example, levelId 35 fails the first test and
				// passes the second, giving boss2.png with 4 and 2, while 65 falls through to
				// boss4.png with 4 and 4. Every value up to 20, including zero or negative ones,
				// gets boss1.png.
				if(levelId <= 20) {
					holder.bossRegion = org.andengine.opengl.c.a.a.b.a(holder.bossAtlas, holder.activity, "boss1.png", 5, 2);
				}else if(levelId > 20 && levelId <= 40) {
					holder.bossRegion = org.andengine.opengl.c.a.a.b.a(holder.bossAtlas, holder.activity, "boss2.png", 4, 2);
				}else if(levelId > 40 && levelId <= 60) {
					holder.bossRegion = org.andengine.opengl.c.a.a.b.a(holder.bossAtlas, holder.activity, "boss3.png", 4, 2);
				}else if(levelId > 60) {
					holder.bossRegion = org.andengine.opengl.c.a.a.b.a(holder.bossAtlas, holder.activity, "boss4.png", 4, 4);
				}
				// Runs on every call, after the region for this level's boss has been added, so
				// bossAtlas is finished whichever branch ran above.
				try {
					holder.bossAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 0));
					holder.bossAtlas.f();
				} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
					org.andengine.g.d.a_2.b();
				}
				
				
				// The multiple-of-ten test comes first, so every level ending in zero gets the
				// castle background whatever its tier. For example, 40 gets the castle and 35 gets
				// the rainforest pair. currentBackground records which set is loaded: going from
				// level 21 to 22 finds 2 already there, so nothing reloads and newReg stays false.
				// A level above 80 that is not a multiple of ten, such as 85, matches no branch
				// and keeps whatever set is already loaded.
				if(levelId % 10 == 0) {
					if(holder.currentBackground != 7) {
						holder.backgroundRegions.clear();
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_castle.png"));
						holder.currentBackground = 7;
						newReg = true;
					}
				}else if(levelId <= 20) {
					if(holder.currentBackground != 1) {
						holder.backgroundRegions.clear();
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_desert1.png"));
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_desert2.png"));
						holder.currentBackground = 1;
						newReg = true;
					}
				}else if(levelId > 20 && levelId <= 40) {
					if(holder.currentBackground != 2) {
						holder.backgroundRegions.clear();
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_rainforest1.png"));
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_rainforest2.png"));
						holder.currentBackground = 2;
						newReg = true;
					}
				}else if(levelId > 40 && levelId <= 60) {
					if(holder.currentBackground != 4) {
						holder.backgroundRegions.clear();
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_wildwest1.png"));
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_wildwest2.png"));
						holder.currentBackground = 4;
						newReg = true;
					}
				}else if(levelId > 60 && levelId <= 80) {
					if(holder.currentBackground != 5) {
						holder.backgroundRegions.clear();
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_lavacave1.png"));
						holder.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(holder.backgroundAtlas, holder.activity, "background_lavacave2.png"));
						holder.currentBackground = 5;
						newReg = true;
					}
				}
				
				// The a() call that takes (0, 0) runs only when regions were swapped above. An
				// unchanged set only gets f() again.
				if(newReg) {
					try {
						holder.backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
						holder.backgroundAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
				}else {
					holder.backgroundAtlas.f();
				}
				
				// A new LevelScene is built for levelId each time, replacing the previous one held
				// in levelScene.
				levelScene = new LevelScene(levelId);
				setScene(levelScene);
			}
		}));
	}
	
	/**
	 * Shows the loading scene, then rebuilds the level scene for levelId inside the handler.
	 * Unlike showLevel, it releases nothing and loads no asset, so it only works after a showLevel
	 * call has set up the assets for this levelId.
	 */
	public void restartLevel(final org.andengine.b.a_2 engine, final int levelId) {
		loadingScene.updateBackground();
		setScene(this.loadingScene);
		engine.a(new b(0.1f, false, new a_2() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				
				levelScene = new LevelScene(levelId);
				setScene(levelScene);
			}
		}));
	}
	
	/**
	 * mainMenuScene must be set before this call; it is reused, not rebuilt. The social buttons are
	 * shown here and hidden in showSelectScene.
	 */
	public void showMainMenuScene(final org.andengine.b.a_2 engine) {
		loadingScene.updateBackground();
		setScene(this.loadingScene);
		engine.a(new b(0.1f, false, new a_2() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				
				// Calls f() on menuTextureAtlas, which must already exist in GameHolder, because
				// this method builds no menu asset itself.
				GameHolder.getInstance().menuTextureAtlas.f();
				GameHolder.getInstance().activity.setAdVisible(true);
				setScene(mainMenuScene);
			}
		}));
	}
	
	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	
	public static final class SceneType {
		/**
		 * Codes returned by each scene's getSceneType and stored in sceneType by setScene.
		 */
		public static final int SPLASH = 1;
		public static final int MENU = 2;
		public static final int GAME = 3;
		public static final int LOADING = 4;
		public static final int LEVEL_SELECT = 5;
		private static final int[] VALUES = {SPLASH, MENU, GAME, LOADING, LEVEL_SELECT};
		
		protected SceneType() {
			
		}
	}
	
	/**
	 * Always returns the one instance created when the class was initialized.
	 */
	public static SceneManager getInstance() {
		return instance;
	}
	
}
