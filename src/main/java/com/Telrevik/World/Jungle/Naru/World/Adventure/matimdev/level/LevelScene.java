/*
 * Builds a playable level from its map and then runs it frame by frame. createScene reads saved
 * preferences and creates the physics world, with afterStep hooked in to run after each step. It
 * turns tiles and map objects into bodies and sprites, building the player before the objects that
 * take it, and then sets up the HUD and the countdown. The world's contact listener only marks
 * landings and springs inside the step. afterStep then re-reads the touching contacts to count
 * foot contacts and dispatch stomps, hurts and bumps, and applies water, shots, delayed enemies,
 * the clouds exit and the flag. Shared flags such as finished, controlsLocked and player.dead gate
 * input, the clock and contacts, and releaseLevel undoes the setup.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base.BaseScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.PopUpEnemy;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.LeapingEnemy;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.DropEnemy;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.FallingEnemy;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.JumpingChaser;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.PatrolEnemy;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Pusher;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.RollingBall;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.SlidingPlatform;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Spike;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.SwingingBlock;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.SwoopingEnemy;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.TriggeredHopper;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.LevelCompleteScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.ParallaxLayer;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.StoredEntry;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.BlockSprite;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.BouncingPlatform;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Enemy;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.EnemyTouchListener;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.EnterLevelCallback;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.FlowerShot;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.FrameSelectCallback;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.LevelEndCallback;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Player;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.EnterBonusRoomCallback;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.RotatingPlatform;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.SpringRecoilHandler;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.SpringTrigger;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.SpringTriggerListener;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.TeleportCallback;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.PhysicsWorldCleanup;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.d.b.TMXLayer;
import org.andengine.d.b.TMXObject;
import org.andengine.d.b.TMXObjectGroup;

/**
 * One level. It loads the map assets/level/&lt;levelId&gt;.tmx (64 px tiles, 11 rows, CSV; y of the
 * scene points up, row 0 of the map is the top), builds the physics world, the player, the HUD
 * and everything the map places, runs the start countdown, the time limit, the flag and castle at
 * the end, death and the pause menu, and tears itself down in releaseLevel().
 * <p>
 * Map: a tile layer whose tiles are ground (no property), a plain brick (one property), a question
 * block (two properties, the second naming the content: coin, star, diamond, mush, baloon) or a
 * hidden block (one property naming the content). One object group; each object's type says what it
 * is, its x and y (Tiled pixels) give the bottom centre, or the box for areas: level (properties
 * time, target), player, flag, end, the enemies PatrolEnemy, Pusher, RollingBall, ChaserEnemy
 * (PopUpEnemy), ChaserEnemy2 (LeapingEnemy), JumpingChaser, DropEnemy, FallingEnemy, Spike,
 * SwingingBlock, SlidingPlatform, SwoopingEnemy, TriggeredHopper, TimedShooter and Boss (LevelBoss),
 * trigger (property item), crack, spring, BouncingPlatform, RotatingPlatform, FallingPlatform, pipe
 * (to, left, right, kind), pipeExit (to, toY, limit), clouds (box; enter), cloudsExit (to, limit),
 * water (box) and room (box; kind).
 * <p>
 * HUD (camera coordinates): left (90,90), right (250,90), down (950,80), shot (950,220), jump
 * (1110,90), pause (1140,650), +coins (520,650); texts score (130,650), coins (350,650), time (800,650).
 * <p>
 * Contacts (read from the world after each step): the foot on ground counts footContacts, and a
 * landing marks onGround and starts a spring; the foot or the body on an enemy from above while not
 * rising stomps it, from the side hurts the player (a level lost, or death when small) unless the
 * player is blinking, in a transition or dying; with the star the touched enemy is knocked away.
 * The body rising into a crack block bumps it. Categories: ground 1, player 2, items 4, enemies 8,
 * enemy obstacles 16, shots 64, the left wall 1024.
 */
public class LevelScene extends BaseScene {

	/**
	 * Read as bits, the player's 1995 covers GROUND, PLAYER, ENEMY, SHOT, LINE, 128, 256 and 512,
	 * and leaves out ITEM, OBSTACLE and 32.
	 */
	static final short GROUND = 1, PLAYER = 2, ITEM = 4, ENEMY = 8, OBSTACLE = 16, SHOT = 64, LINE = 1024;

	public static final FixtureDef projectileFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0, true, ENEMY, PLAYER);
	public static final FixtureDef OBSTACLE_FIXTURE = org.andengine.d.a.a.d.a(0, 0, 0, false, OBSTACLE, ENEMY);

	/**
	 * Side of a map tile in pixels; with 11 rows the map is 704 high, the same 704 that is passed
	 * to the camera and used for the FallingEnemy distance.
	 */
	private static final float TILE = 64;

	public Player player;
	public org.andengine.a.b.a_2 music;
	public boolean paused;
	public org.andengine.b.a.a.a_2 hud;
	public int levelNumber;
	public int coins;
	public int score;
	public boolean countDownFinished;
	public boolean started;
	public org.andengine.c.a_2 cloudLayer;
	public boolean silent;
	public boolean altPlatformStyle;
	public boolean movingPlatformsEnabled;
	public org.andengine.d.a.a.e physicsWorld;
	public org.andengine.c.a_2 levelLayer;
	public boolean onGround;
	public float cloudsEnterX, levelEndX, cameraBottom;
	/** Bricks destroyed. */
	public int blocksDestroyed;
	/** Hidden blocks found. */
	public int hiddenBlocksFound;
	/**
	 * Decremented once per call of the clock callback that afterStep registers; 300 holds unless a
	 * level object sets time.
	 */
	public int timeLeft = 300;
	public int targetScore;
	public int enemiesStunned;
	public SharedPreferences levelPrefs;
	public int bullets;
	public LevelCompleteScene levelCompleteScene;
	public boolean bossDefeated;
	public boolean enemyEngaged;
	public boolean shootingEnabled = true;
	public int levelKind;
	/**
	 * Foot-on-ground contacts counted in the last afterStep; a drop from above zero to zero is
	 * what calls player.leaveGround().
	 */
	public int footContacts;
	/** The flower shots in flight. */
	public final ArrayList<Enemy> shots = new ArrayList<Enemy>();
	/**
	 * Indexed [row][col] with row 0 at the top of the map; null for ground and empty cells, and
	 * setBlockState nulls a QuestionBlock's slot while it is out of the level.
	 */
	public BlockSprite[][] blockGrid;

	org.andengine.d.b.n map;
	/**
	 * mapHeight turns Tiled y, which counts down from the top, into scene y, which counts up;
	 * mainEnd starts as the map width and an end object replaces it before the camera gets it.
	 */
	private float mapHeight, mainEnd;
	private int blockStyle;
	private final ArrayList<com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy> enemies = new ArrayList<com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy>();
	private final ArrayList<TMXObject> pendingFalls = new ArrayList<TMXObject>();
	private final ArrayList<ItemCollector> hiddenBlocks = new ArrayList<ItemCollector>();
	/**
	 * Keyed by body so contact handling, which only has the other Body, can find the sprite;
	 * springs works the same way.
	 */
	private final HashMap<Body, Enemy> crackBlocks = new HashMap<Body, Enemy>();
	private final HashMap<Body, SpringTrigger> springs = new HashMap<Body, SpringTrigger>();
	private final ArrayList<TMXObject> pipes = new ArrayList<TMXObject>();
	private final ArrayList<TMXObject> pipeExits = new ArrayList<TMXObject>();
	/**
	 * Each box is {left, bottom, right, top} in scene coordinates, tested with strict bounds in
	 * afterStep.
	 */
	private final ArrayList<float[]> waters = new ArrayList<float[]>();
	private TMXObject cloudsExit;
	/**
	 * flagX of -1 means the map has no flag, which turns off the flag check in afterStep;
	 * groundTop is 128 until a flag object sets it to the flag's bottom, where the slide ends.
	 */
	private float flagX = -1, flagTop, groundTop = 2 * TILE;
	private org.andengine.c.e.a_2 flag;
	/**
	 * finished stops the clock, afterStep's per-frame rules, button input and enemy contacts;
	 * controlsLocked only blocks buttons, from sink until pauseLevel; cloudsLeft makes the clouds
	 * exit fire once.
	 */
	private boolean finished, controlsLocked, cloudsLeft;
	/**
	 * Power level seen in the previous afterStep, so the step where it becomes 2 can be caught.
	 */
	private int lastPowerLevel;
	private org.andengine.c.f.b_2 scoreText, coinsText, timeText;

	/**
	 * createScene runs from the constructor, so the level is fully built when new returns.
	 */
	public LevelScene(int levelId) {
		super(false);
		levelNumber = levelId;
		createScene();
	}

	@Override
	public void createScene() {
		// Registered before anything is built; levelLoading stays true until the last line of
		// createScene.
		GameHolder.setLevelScene(this);
		gameHolder.levelLoading = true;
		gameHolder.levelFinished = false;
		levelPrefs = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// Coins come from the play_games store and are shared across levels; bullets come from the
		// levels store.
		coins = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0);
		bullets = levelPrefs.getInt("bullets", 0);
		// The power level saved at the end of the previous level carries over into this one.
		int powerLevel = levelPrefs.getInt("playerStateInLevel", 0) == levelNumber - 1 ? levelPrefs.getInt("playerState", 0) : 0;
		// Silent only when the saved music volume is exactly 0; with nothing saved it reads 0.25,
		// so the level is not silent.
		silent = activity.getSharedPreferences("sound", Context.MODE_PRIVATE).getFloat("sound_music", 0.25f) == 0;
		// Every tenth level (10, 20, ...) gets castleMusic and block style 1; every other level
		// gets world1Music and style 0.
		music = levelNumber % 10 == 0 ? gameHolder.castleMusic : gameHolder.world1Music;
		if (music != null) {
			music.a(true);
		}
		blockStyle = levelNumber % 10 == 0 ? 1 : 0;
		levelCompleteScene = new LevelCompleteScene(vertexBufferObjectManager);

		// Gravity as in enemies.Enemy.gravity.
		physicsWorld = new org.andengine.d.a.a.e(new Vector2(0, -19), false);
		// The listener only marks landings; stomps and hurts wait for afterStep, after the step.
		physicsWorld.setContactListener(contactListener);
		a(physicsWorld);
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float s) {
				afterStep();
			}

			@Override
			public void b_() {
			}
		});

		ParallaxLayer background = new ParallaxLayer(camera, 0);
		for (int i = 0; i < gameHolder.backgroundRegions.size(); i++) {
			org.andengine.opengl.c.c.b region = gameHolder.backgroundRegions.get(i);
			// Layer i is given 0.5 × i, so the first layer gets 0 and the third 1.0.
			background.addLayer(new ParallaxLayer.Layer(0.5f * i, new org.andengine.c.e.e(region.b() / 2, region.c() / 2, region, vertexBufferObjectManager)));
		}
		c(background);
		cloudLayer = new org.andengine.c.a_2();
		cloudLayer.b(false);
		c(cloudLayer);
		levelLayer = new org.andengine.c.a_2();
		c(levelLayer);

		map = new org.andengine.d.b.TMXLoader(activity.getAssets(), engine.i, vertexBufferObjectManager)
				.loadFromAsset("level/" + levelNumber + ".tmx");
		// With 11 rows mapHeight is 704, and row r's centre sits at 704 − (r + 0.5) × 64, for
		// example 672 for row 0.
		mapHeight = map.getTileRows() * TILE;
		mainEnd = map.getTileColumns() * TILE;
		blockGrid = new BlockSprite[map.getTileRows()][map.getTileColumns()];
		// Tiles are built before objects, so blockGrid is filled first; every tile layer is
		// handled the same way.
		for (TMXLayer layer : map.getTMXLayers()) {
			buildTiles(layer);
		}
		TMXObject start = null;
		// A map needs a player object; if there are several, the last one read sets the start.
		for (TMXObjectGroup group : map.getTMXObjectGroups()) {
			for (TMXObject o : group.getTMXObjects()) {
				if ("player".equals(o.getType())) {
					start = o;
				}
			}
		}
		// Tiled y grows downward, so the start is mapHeight − y, raised by 30: a start at y 640
		// gives 704 − 640 + 30 = 94. The player is built before the object pass because platforms,
		// TimedShooter and LevelBoss take it.
		player = new Player(start.getX(), mapHeight - start.getY() + 30, vertexBufferObjectManager, camera, physicsWorld,
				org.andengine.d.a.a.d.a(1, 0, 1, false, PLAYER, (short) 1995),
				org.andengine.d.a.a.d.a(0, 0, 0, false, LINE, PLAYER),
				org.andengine.d.a.a.d.a(0, 0, 0, true, PLAYER, (short) (GROUND | ENEMY)), powerLevel) {
			@Override
			public void onFallOut() {
				die();
			}
		};
		// Seeding with the carried-over level means a flower kept from the last level does not
		// refill bullets on the first frame, while a flower granted by applyPowerUps, which runs
		// later, does.
		lastPowerLevel = powerLevel;
		for (TMXObjectGroup group : map.getTMXObjectGroups()) {
			for (TMXObject o : group.getTMXObjects()) {
				buildObject(o);
			}
		}
		levelLayer.c(player);
		// Called after the object pass, so an end object's x, not the map width, is what the
		// camera gets.
		camera.a(0, mainEnd, 704);
		camera.a(true);
		camera.a(600, 352);

		createHUD();

		// Without a countdown scene countDownFinished is set at once, and the clock starts on the
		// first afterStep.
		CountDownScene countDown = gameHolder.countDownScene;
		if (countDown != null) {
			hud.c(-1000f);
			countDown.parentScene = this;
			countDown.music = music;
			countDown.countDownText.a(activity.getString(R.string.count_down_scene_text));
			countDown.Q();
			countDown.topBar.c(604);
			countDown.bottomBar.c(100);
			countDown.a(new org.andengine.b.b.b.b(2, new CountDownEnd(countDown)));
			a(countDown, false, true, true);
		} else {
			countDownFinished = true;
		}
		// Runs last, after the player and hiddenBlocks exist, since it needs both.
		applyPowerUps();
		gameHolder.levelLoading = false;
	}

	/**
	 * Ground tiles become static boxes (one per horizontal run); bricks and question blocks become
	 * QuestionBlocks, hidden blocks ItemCollectors.
	 */
	private void buildTiles(TMXLayer layer) {
		for (int row = 0; row < layer.getTileRows(); row++) {
			// Scene y of the row centre; row 0 is the top of the map, so it gets the largest y.
			float y = mapHeight - (row + 0.5f) * TILE;
			int runStart = -1;
			// col runs one past the last column with a null tile, so a run of ground that touches
			// the right edge is still closed and built.
			for (int col = 0; col <= layer.getTileColumns(); col++) {
				org.andengine.d.b.d tile = col < layer.getTileColumns() ? layer.getTMXTile(col, row) : null;
				boolean ground = tile != null && tile.e.size() == 0;
				if (ground && runStart < 0) {
					runStart = col;
				} else if (!ground && runStart >= 0) {
					// A run from runStart up to col (exclusive) becomes one box: ground at columns
					// 3, 4 and 5, closed at 6, is centred at (3 + 6) × 64 / 2 = 288 and is 192
					// wide. The "ground" user data is what both contact paths look for.
					org.andengine.d.a.a.d.a(physicsWorld, (runStart + col) * TILE / 2, y, (col - runStart) * TILE, TILE,
							BodyType.StaticBody, groundFixture()).setUserData("ground");
					runStart = -1;
				}
				if (tile == null || ground) {
					continue;
				}
				float x = (col + 0.5f) * TILE;
				// Two or more properties, or a single one equal to brick, make a QuestionBlock; a
				// single other property makes a hidden ItemCollector.
				if (tile.e.size() > 1 || tile.e.get(0).a.equals("brick")) {
					QuestionBlock block = new QuestionBlock(this, x, y, gameHolder.bonusBlockRegion, vertexBufferObjectManager,
							physicsWorld, groundFixture(), tile, row, col);
					block.level = blockStyle;
					// 3 per style plus 2 for a brick: a brick on a castle level gets 5, a question
					// block on a plain level gets 0.
					block.aM = blockStyle * 3 + (tile.e.size() == 1 ? 2 : 0);
					blockGrid[row][col] = block;
					levelLayer.c(block);
				} else {
					ItemCollector block = new ItemCollector(this, x, y, gameHolder.bonusBlockRegion, vertexBufferObjectManager,
							physicsWorld, groundFixture(), tile);
					block.level = blockStyle;
					// Hidden blocks start with b(false) and are listed in hiddenBlocks so that
					// applyPowerUps can call b(true) on them.
					block.b(false);
					blockGrid[row][col] = block;
					hiddenBlocks.add(block);
					levelLayer.c(block);
				}
			}
		}
	}

	/**
	 * Makes a new FixtureDef per call. Read as bits, 1006 covers PLAYER, ITEM, ENEMY, SHOT and 32,
	 * 128, 256 and 512, but not GROUND, OBSTACLE or LINE.
	 */
	private static FixtureDef groundFixture() {
		return org.andengine.d.a.a.d.a(1, 0, 0, false, GROUND, (short) 1006);
	}

	/**
	 * GROUND | PLAYER | ENEMY | OBSTACLE = 1 + 2 + 8 + 16 = 27, leaving out ITEM, SHOT and LINE.
	 */
	private static FixtureDef enemyFixture() {
		return org.andengine.d.a.a.d.a(1, 0, 0, false, ENEMY, (short) (GROUND | PLAYER | ENEMY | OBSTACLE));
	}

	/**
	 * A missing property gives the fallback; a present but empty value is returned as it is.
	 */
	private static String property(TMXObject o, String name, String fallback) {
		String value = o.getProperty(name);
		return value == null ? fallback : value;
	}

	private static float number(TMXObject o, String name) {
		// A missing property gives 0; a value that isn't a number throws NumberFormatException
		// while the level loads.
		return Float.parseFloat(property(o, name, "0"));
	}

	/**
	 * Builds what one map object stands for; x is its centre and bottom its lowest point.
	 */
	private void buildObject(final TMXObject o) {
		// Objects without a type become "" and fall through to buildEnemy, which ignores names it
		// doesn't know.
		final String type = o.getType() == null ? "" : o.getType();
		// For a point object width and height are 0, so x is its x and bottom is mapHeight − y; a
		// box at y 500 with height 100 has its bottom at 704 − 600 = 104.
		float x = o.getX() + o.getWidth() / 2;
		float bottom = mapHeight - o.getY() - o.getHeight();
		GameHolder h = gameHolder;
		org.andengine.opengl.d.e v = vertexBufferObjectManager;
		if (type.equals("level")) {
			// time defaults to 300, but target has no default and becomes 0; a time that isn't an
			// integer throws.
			timeLeft = Integer.parseInt(property(o, "time", "300"));
			targetScore = (int) number(o, "target");
		} else if (type.equals("end")) {
			// Uses the object's left x, not its centre.
			mainEnd = o.getX();
		} else if (type.equals("flag")) {
			// Only the last flag object counts; groundTop becomes its bottom, where the flag and
			// the player end their slide.
			flagX = x;
			groundTop = bottom;
			org.andengine.c.e.e stand = new org.andengine.c.e.e(x, bottom + h.flagStandRegion.c() / 2, h.flagStandRegion, v);
			flagTop = bottom + h.flagStandRegion.c() - h.flagWaving2Region.c() / 2;
			flag = new org.andengine.c.e.a_2(x - h.flagWaving2Region.b() / 2, flagTop, h.flagWaving2Region, v);
			flag.a(200L);
			levelLayer.c(stand);
			levelLayer.c(flag);
			// The castle is placed 431 px to the right of the flag.
			levelLayer.c(new org.andengine.c.e.e(x + 431, bottom + h.castleFinishRegion.c() / 2, h.castleFinishRegion, v));
		} else if (type.equals("trigger")) {
			// The item property defaults to coin.
			Triggers block = new Triggers(this, x, bottom + TILE / 2, h.bonusBlockRegion, v, physicsWorld, groundFixture(), property(o, "item", "coin"));
			block.level = blockStyle;
			block.aM = blockStyle * 3;
			levelLayer.c(block);
		} else if (type.equals("crack")) {
			// An Enemy with an empty onTick serves as a block; only crackBlocks holds it, and
			// handleContact bumps it.
			Enemy block = new Enemy(x, bottom + h.standDestBlockRegion.c() / 2, h.standDestBlockRegion, v, physicsWorld, groundFixture()) {
				@Override
				public void onTick() {
				}
			};
			crackBlocks.put(block.body, block);
			levelLayer.c(block);
		} else if (type.equals("spring")) {
			SpringTrigger spring = new SpringTrigger(x, bottom, h.trampolineRegion, v) {
				@Override
				public void onTick() {
				}
			};
			// The spring's body carries "ground" data, so a landing on it counts as ground and
			// contact() can look it up in springs; restY holds its rest height.
			spring.body = org.andengine.d.a.a.d.a(physicsWorld, spring, BodyType.StaticBody, groundFixture());
			spring.body.setUserData("ground");
			spring.restY = spring.body.getPosition().y;
			springs.put(spring.body, spring);
			levelLayer.c(spring);
		} else if (type.equals("BouncingPlatform")) {
			levelLayer.c(new BouncingPlatform(x, h.platforms2Region, v, physicsWorld, BodyType.KinematicBody, groundFixture(), camera, player, levelNumber) {
				@Override
				public void onTick() {
				}
			});
		} else if (type.equals("RotatingPlatform")) {
			levelLayer.c(new RotatingPlatform(x, bottom, h.platforms2Region, v, physicsWorld, BodyType.KinematicBody, groundFixture(), camera, player, this, levelNumber) {
				@Override
				public void onTick() {
				}
			});
		} else if (type.equals("FallingPlatform")) {
			levelLayer.c(new FallingPlatform(this, x, bottom + h.platforms2Region.c() / 2, h.platforms2Region, v, physicsWorld, BodyType.StaticBody, groundFixture(), camera, player, levelNumber));
		} else if (type.equals("pipe")) {
			pipes.add(o);
		} else if (type.equals("pipeExit")) {
			pipeExits.add(o);
		} else if (type.equals("clouds")) {
			// The enter point is the box's left plus the enter property; levelEndX sits 64 left of
			// the box, and cameraBottom takes the box's right edge.
			cloudsEnterX = o.getX() + number(o, "enter");
			levelEndX = o.getX() - 64;
			cameraBottom = o.getX() + o.getWidth();
			backdrop(o, h.cloudsBonusRegion);
		} else if (type.equals("cloudsExit")) {
			cloudsExit = o;
		} else if (type.equals("water")) {
			waters.add(new float[] { o.getX(), bottom, o.getX() + o.getWidth(), bottom + o.getHeight() });
		} else if (type.equals("room")) {
			// kind 2 gives the sea backdrop; any other value gives the underground one.
			backdrop(o, number(o, "kind") == 2 ? h.seaBackRegion : h.underGroundBonusBackRegion);
		} else if (type.equals("FallingEnemy")) {
			// Built when the camera comes near: it drops as soon as it is built.
			pendingFalls.add(o);
		} else {
			buildEnemy(type, x, bottom);
		}
	}

	private void backdrop(TMXObject o, org.andengine.opengl.c.c.b region) {
		// The sprite covers the object's box, centred on it in scene coordinates.
		cloudLayer.c(new org.andengine.c.e.e(o.getX() + o.getWidth() / 2, mapHeight - o.getY() - o.getHeight() / 2,
				o.getWidth(), o.getHeight(), region, vertexBufferObjectManager));
	}

	private void buildEnemy(String type, float x, float bottom) {
		GameHolder h = gameHolder;
		org.andengine.opengl.d.e v = vertexBufferObjectManager;
		org.andengine.d.a.a.e w = physicsWorld;
		com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy enemy = null;
		if (type.equals("PatrolEnemy")) {
			org.andengine.opengl.c.c.c[] skins = { h.snailRegion, h.crabRegion, h.vbirdRegion, h.beeRegion };
			// Skin by blocks of 20 levels: 1–20 snail, 21–40 crab, 41–60 vbirdRegion, 61–80 bee,
			// and level 81 starts again with the snail.
			org.andengine.opengl.c.c.c r = skins[((levelNumber - 1) / 20) % 4];
			enemy = new PatrolEnemy(x, bottom + r.c() / 2, r, v, w, BodyType.DynamicBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("Pusher")) {
			enemy = new Pusher(x, bottom + h.beetleRegion.c() / 2, h.beetleRegion, v, w, BodyType.DynamicBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("RollingBall")) {
			enemy = new RollingBall(x, bottom + h.hedgehogRegion.c() / 2, h.hedgehogRegion, v, w, BodyType.DynamicBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("ChaserEnemy")) {
			enemy = new PopUpEnemy(x, bottom + h.cactusRegion.c() / 2, h.cactusRegion, v, w, BodyType.KinematicBody, enemyFixture(), camera, this) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("ChaserEnemy2")) {
			enemy = new LeapingEnemy(x, bottom + h.frogRegion.c() / 2, h.frogRegion, v, w, BodyType.DynamicBody, enemyFixture(), camera, this) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("JumpingChaser")) {
			enemy = new JumpingChaser(x, bottom + h.seaFishRegion.c() / 2, h.seaFishRegion, v, w, BodyType.DynamicBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("DropEnemy")) {
			enemy = new DropEnemy(x, bottom + h.fallBlockEnemyRegion.c() / 2, h.fallBlockEnemyRegion, v, w, BodyType.DynamicBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("FallingEnemy")) {
			enemy = new FallingEnemy(x, bottom + h.eggRegion.c() / 2, h.eggRegion, v, w, BodyType.DynamicBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("Spike")) {
			enemy = new Spike(x, bottom + h.sawRegion.c() / 2, h.sawRegion, v, w, BodyType.StaticBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("SwingingBlock")) {
			enemy = new SwingingBlock(x, bottom + h.seaBombRegion.c() / 2, h.seaBombRegion, v, w, BodyType.KinematicBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("SlidingPlatform")) {
			enemy = new SlidingPlatform(x, bottom + h.spiderRegion.c() / 2, h.spiderRegion, v, w, BodyType.KinematicBody, enemyFixture(), camera) {
				@Override
				public void behave() {
				}
			};
		} else if (type.equals("TimedShooter")) {
			// TimedShooter is built with groundFixture, unlike the other bodied enemies, which get
			// enemyFixture.
			enemy = new TimedShooter(this, x, bottom + h.cannonRegion.c() / 2, h.cannonRegion, v, w, BodyType.StaticBody, groundFixture(), camera, player, this);
		} else if (type.equals("Boss")) {
			// levelNumber / 10 is passed twice; level 30 gives 3.
			enemy = new LevelBoss(this, x, bottom + h.bossRegion.c() / 2, h.bossRegion, v, w, BodyType.DynamicBody, enemyFixture(), camera, levelNumber / 10, player, this, levelNumber / 10);
		} else if (type.equals("SwoopingEnemy")) {
			// SwoopingEnemy and TriggeredHopper get no body and are not added to enemies, so shots
			// and contacts never reach them; their onActivate calls touchHazard instead.
			levelLayer.c(new SwoopingEnemy(x, bottom + h.flyingFishRegion.c() / 2, h.flyingFishRegion, v, camera) {
				@Override
				public void onActivate() {
					touchHazard(this);
				}
			});
		} else if (type.equals("TriggeredHopper")) {
			// Placed a full chainRegion.c() above bottom rather than half of it as the others are.
			levelLayer.c(new TriggeredHopper(x, bottom + h.chainRegion.c(), h.chainRegion, v, camera, true) {
				@Override
				public void onActivate() {
					touchHazard(this);
				}
			});
		}
		if (enemy != null) {
			// Only enemies in this list can be hit by shots in afterStep.
			enemies.add(enemy);
			levelLayer.c(enemy);
		}
	}

	/**
	 * A body-less hazard hurts the player it overlaps.
	 */
	private void touchHazard(org.andengine.c.d.a_2 hazard) {
		// Ignored before the clock starts and while player.returning holds; hurtPlayer adds its
		// own checks.
		if (started && player.collidesWith(hazard) && !player.returning) {
			hurtPlayer();
		}
	}

	private org.andengine.c.e.c button(float x, float y, org.andengine.opengl.c.c.c region, final Runnable down, final Runnable up) {
		org.andengine.c.e.c button = new org.andengine.c.e.c(x, y, region, vertexBufferObjectManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
				// Every touch is consumed by returning true, even while controls are locked, the
				// player is dead or the level has finished; no action runs in those cases.
				if (controlsLocked || player.dead || finished) {
					return true;
				}
				// down runs when event.e() holds and up when event.f() holds, with aM set to 1 or
				// 0 alongside; a null runnable is skipped.
				if (event.e()) {
					aM = 1;
					if (down != null) {
						down.run();
					}
				} else if (event.f()) {
					aM = 0;
					if (up != null) {
						up.run();
					}
				}
				return true;
			}
		};
		hud.c(button);
		hud.a(button);
		return button;
	}

	private void createHUD() {
		hud = new org.andengine.b.a.a.a_2();
		camera.a(hud);
		hud.c(new org.andengine.c.e.e(170, 90, gameHolder.dPadRegion, vertexBufferObjectManager));
		// Shared release action of both walking buttons.
		final Runnable stop = new Runnable() {
			public void run() {
				player.stop();
				player.aF = false;
			}
		};
		button(90, 90, gameHolder.dpadButtonRegion, new Runnable() {
			public void run() {
				player.startWalking(false);
				player.updateAnimation();
			}
		}, stop).d(true);
		button(250, 90, gameHolder.dpadButtonRegion, new Runnable() {
			public void run() {
				player.startWalking(true);
				player.updateAnimation();
			}
		}, stop);
		button(1110, 90, gameHolder.jumpArrowRegion, new Runnable() {
			public void run() {
				jump();
			}
		}, null);
		button(950, 80, gameHolder.downButtonRegion, new Runnable() {
			public void run() {
				down();
			}
		}, new Runnable() {
			public void run() {
				player.sliding = false;
				player.updateIdleAnimation();
			}
		});
		button(950, 220, gameHolder.shotButtonRegion, new Runnable() {
			public void run() {
				shoot();
			}
		}, null);
		// Pause and store act on release, not on press.
		button(1140, 650, gameHolder.pauseButtonRegion, null, new Runnable() {
			public void run() {
				pauseGame();
			}
		});
		button(520, 650, gameHolder.plusCoinsButtonRegion, null, new Runnable() {
			public void run() {
				openStore();
			}
		});
		scoreText = new org.andengine.c.f.b_2(130, 650, gameHolder.font, "", vertexBufferObjectManager);
		coinsText = new org.andengine.c.f.b_2(350, 650, gameHolder.font, "", vertexBufferObjectManager);
		timeText = new org.andengine.c.f.b_2(800, 650, gameHolder.font, "", vertexBufferObjectManager);
		hud.c(scoreText);
		hud.c(coinsText);
		hud.c(timeText);
		// Fills the texts from the starting values: score as it stands, the saved coins and the
		// level's time.
		addScore(0);
		updateCoinsText();
		timeText.a(String.valueOf(timeLeft));
	}

	private void jump() {
		// Allowed only while groundContacts is above zero, or at any time in water, so the player
		// can swim upward with repeated taps.
		if (player.groundContacts > 0 || player.inWater) {
			player.jump();
			org.andengine.a.c.a_2 sound = player.inWater ? gameHolder.jumpWaterSound : gameHolder.jumpSound;
			if (sound != null) {
				sound.e();
			}
		}
	}

	/**
	 * Into a pipe the player stands on, else a slide.
	 */
	private void down() {
		// Pipes are checked before pipe exits, and the first match wins.
		for (TMXObject pipe : pipes) {
			if (onTop(pipe)) {
				levelKind = (int) number(pipe, "kind");
				// The left bound passed on is 64 less than the left property.
				sink(new EnterBonusRoomCallback(player, this, number(pipe, "left") - 64, number(pipe, "right"), number(pipe, "to")));
				return;
			}
		}
		for (TMXObject exit : pipeExits) {
			if (onTop(exit)) {
				sink(new EnterLevelCallback(player, number(exit, "to"), number(exit, "toY"), number(exit, "limit"), this));
				return;
			}
		}
		// With no pipe under the player, down starts a slide; the down button's release ends it.
		player.sliding = true;
		player.playSlideAnimation();
	}

	private boolean onTop(TMXObject o) {
		float top = mapHeight - o.getY();
		// Requires standing, a gap under 24 between z() and the object's x, and a gap under 16
		// between A() − 30 and the object's top; 30 is the same offset added when the player is
		// placed.
		return player.groundContacts > 0 && Math.abs(player.z() - o.getX()) < 24 && Math.abs(player.A() - 30 - top) < 16;
	}

	/**
	 * The player sinks 64 px into a pipe in 1 s; the listener takes over at the end.
	 */
	private void sink(org.andengine.c.a.h.a_2 listener) {
		// controlsLocked stays set until pauseLevel. hurt and transitioning keep handleContact and
		// hurtPlayer out, hurt also blocks the flag check, and stomping is set as well.
		controlsLocked = true;
		player.stop();
		player.hurt = true;
		player.stomping = true;
		player.transitioning = true;
		// Made kinematic and stopped, so gravity does not pull the body while it sinks.
		player.body.setType(BodyType.KinematicBody);
		player.body.setLinearVelocity(0, 0);
		if (gameHolder.pipeEnterSound != null) {
			gameHolder.pipeEnterSound.e();
		}
		player.a(new org.andengine.c.a.l(1, player.A(), player.A() - 64, listener));
	}

	private void shoot() {
		if (player.powerLevel != 2 || bullets <= 0) {
			return;
		}
		// A bullet is spent only after both checks pass: power level 2 and at least one bullet
		// left.
		bullets--;
		int direction = player.X() ? -1 : 1;
		// Starts 32 to the side given by direction; it hits enemies through the overlap test in
		// afterStep, not through contacts.
		FlowerShot shot = new FlowerShot(player.z() + direction * 32, player.A(), gameHolder.flowerShotRegion, vertexBufferObjectManager,
				physicsWorld, org.andengine.d.a.a.d.a(0, 0, 0, true, SHOT, (short) 0), direction);
		shots.add(shot);
		levelLayer.c(shot);
		if (gameHolder.shotSound != null) {
			gameHolder.shotSound.e();
		}
		player.aM = 21;
		player.a(new org.andengine.b.b.b.b(0.2f, new FrameSelectCallback(player, 21)));
	}

	private void pauseGame() {
		// Refused while already paused, after death or the flag, and during the countdown;
		// resumeLevel is what clears paused again.
		if (paused || player.dead || finished || !countDownFinished) {
			return;
		}
		paused = true;
		gameHolder.pausedMenuActive = true;
		hud.c(-1000f);
		if (music != null) {
			music.f();
		}
		a(new PauseMenuScene(camera, gameHolder, vertexBufferObjectManager, this, engine, levelNumber, music), false, true, true);
	}

	private void openStore() {
		// Only paused and the countdown block the store; unlike pauseGame it does not check death
		// or the end of the level, and it doesn't set paused.
		if (paused || !countDownFinished) {
			return;
		}
		hud.c(-1000f);
		if (music != null) {
			music.f();
		}
		gameHolder.storeOpen = true;
		// Gets the same 20-level index as the PatrolEnemy skin: (levelNumber − 1) / 20.
		StoreScene store = new StoreScene(camera, gameHolder, vertexBufferObjectManager, this, engine, true, (levelNumber - 1) / 20, music, false);
		gameHolder.storeScene = store;
		a(store, false, true, true);
	}

	@Override
	public void onBackKeyPressed() {
		pauseGame();
	}

	@Override
	public int getSceneType() {
		return SceneManager.SceneType.GAME;
	}

	@Override
	public void disposeScene() {
		releaseLevel();
	}

	/**
	 * Runs after each physics step: contacts, then the per-frame rules of the level.
	 */
	private void afterStep() {
		// A beaten boss ends the level as the flag does: the time stops and the player can't die.
		finished |= bossDefeated;
		// Touching contacts are read from the world after each step: the foot's ground contacts are
		// counted (Box2D drops contacts without an end event when a body changes type or is moved by
		// hand), and enemies and crack blocks act while they touch the player.
		int feet = 0;
		ArrayList<Object[]> touching = new ArrayList<Object[]>();
		for (Contact c : physicsWorld.getWorld().getContactList()) {
			// Each contact is read twice, once from each fixture's side, so the foot is found
			// whether it is fixture A or B; isTouching skips contacts whose shapes don't actually
			// touch.
			for (int i = 0; c.isTouching() && i < 2; i++) {
				Object part = (i == 0 ? c.getFixtureA() : c.getFixtureB()).getUserData();
				Body other = (i == 0 ? c.getFixtureB() : c.getFixtureA()).getBody();
				if ("foot".equals(part) && "ground".equals(other.getUserData())) {
					feet++;
				} else if ("foot".equals(part) || "playerBody".equals(part)) {
					// Collected here and handled only after the walk over the contact list ends,
					// so stomps and die() don't change bodies during it.
					touching.add(new Object[] { part, other });
				}
			}
		}
		// leaveGround runs only on the step where the count falls to zero, not on every airborne
		// step.
		if (feet == 0 && footContacts > 0) {
			player.leaveGround();
			player.grounded = false;
		}
		footContacts = feet;
		for (Object[] c : touching) {
			handleContact((String) c[0], (Body) c[1]);
		}
		// Runs once: started keeps the clock from being registered twice.
		if (countDownFinished && !started) {
			started = true;
			movingPlatformsEnabled = true;
			// The callback returns early once the player is dead or the level has finished, which
			// freezes the clock; the warning sound plays as the count reaches 30, and die() runs
			// at 0.
			a(new org.andengine.b.b.b.b(1, true, new org.andengine.b.b.b.a_2() {
				@Override
				public void a(org.andengine.b.b.b.b timer) {
					if (player.dead || finished) {
						return;
					}
					timeLeft--;
					timeText.a(String.valueOf(timeLeft));
					if (timeLeft == 30 && gameHolder.runningTimeSound != null) {
						gameHolder.runningTimeSound.e();
					}
					if (timeLeft <= 0) {
						die();
					}
				}
			}));
		}
		// Nothing below runs after death or the end of the level.
		if (player.dead || finished) {
			return;
		}
		// Water: the player swims while inside a water box.
		boolean inWater = false;
		// Strict bounds: a player exactly on a box edge counts as outside.
		for (float[] box : waters) {
			inWater |= player.z() > box[0] && player.z() < box[2] && player.A() > box[1] && player.A() < box[3];
		}
		// Gravity scale and jump speed change only on entering or leaving water: 0.3 and 8 inside,
		// 1 and 20 outside.
		if (inWater != player.inWater) {
			player.inWater = inWater;
			player.jumpVelocity = inWater ? 8 : 20;
			player.body.setGravityScale(inWater ? 0.3f : 1);
		}
		// A flower refills the shots.
		if (player.powerLevel == 2 && lastPowerLevel != 2) {
			// Raises the count to at least 10: 3 becomes 10, 15 stays 15.
			bullets = Math.max(bullets, 10);
		}
		lastPowerLevel = player.powerLevel;
		// Walked backwards so that removing an inactive shot doesn't skip the next one.
		for (int i = shots.size() - 1; i >= 0; i--) {
			Enemy shot = shots.get(i);
			if (!shot.shotBody.isActive()) {
				shots.remove(i);
				continue;
			}
			for (com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy enemy : enemies) {
				// LevelBoss is never hit here. The isActive check is repeated for each enemy, so a
				// shot whose body goes inactive partway through the pass hits nothing more.
				if (enemy.activated && !enemy.disabled && enemy.isVisible() && shot.shotBody.isActive() && shot.collidesWith(enemy)
						&& !(enemy instanceof LevelBoss)) {
					// state is -1 when the shot's z() is below the enemy's and 1 otherwise, and it
					// is set before onHit.
					enemy.state = shot.z() < enemy.z() ? -1 : 1;
					enemy.onHit();
					shot.hit();
				}
			}
		}
		for (int i = pendingFalls.size() - 1; i >= 0; i--) {
			TMXObject o = pendingFalls.get(i);
			// Built once o.getX() − camera.m() falls under 704, from the object's x and mapHeight
			// − y rather than the centre and bottom that buildObject uses.
			if (o.getX() - camera.m() < 704) {
				pendingFalls.remove(i);
				buildEnemy("FallingEnemy", o.getX(), mapHeight - o.getY());
			}
		}
		// A strip 128 wide starting at the exit's x; cloudsLeft makes it fire once, and hurt is
		// set so the flag and enemy contacts wait during the teleport.
		if (cloudsExit != null && !cloudsLeft && player.z() >= cloudsExit.getX() && player.z() < cloudsExit.getX() + 2 * TILE) {
			cloudsLeft = true;
			player.hurt = true;
			player.a(new org.andengine.b.b.b.b(0.3f, new TeleportCallback(player, number(cloudsExit, "to"), number(cloudsExit, "limit"))));
		}
		// The window runs from 16 left to 64 right of the flag; it is skipped while hurt is set,
		// so a pipe move or teleport in progress doesn't trigger it.
		if (flagX >= 0 && player.z() >= flagX - 16 && player.z() < flagX + 64 && !player.hurt) {
			reachFlag();
		}
	}

	/**
	 * The flag: input stops, the player slides down the pole, and LevelEndCallback walks it into
	 * the castle and shows the result.
	 */
	private void reachFlag() {
		// finished stops the clock and afterStep's rules; levelFinished is also recorded in
		// gameHolder.
		finished = true;
		gameHolder.levelFinished = true;
		hud.c(-1000f);
		player.stop();
		player.walking = false;
		player.sliding = false;
		player.transitioning = true;
		// Made kinematic and stopped, so the slide is neither pulled by gravity nor pushed by
		// contacts.
		player.body.setType(BodyType.KinematicBody);
		player.body.setLinearVelocity(0, 0);
		if (music != null) {
			music.f();
		}
		if (gameHolder.flagDownSound != null) {
			gameHolder.flagDownSound.e();
		}
		flag.a(new org.andengine.c.a.l(1, flag.A(), groundTop + flag.D() / 2));
		player.a(new org.andengine.c.a.l(1, player.A(), groundTop + 30, new LevelEndCallback(player, this)));
	}

	private void handleContact(String part, Body other) {
		Object data = other.getUserData();
		// Enemies are found by their StoredEntry user data; nothing happens for a disabled one,
		// after death or the end, or while hurt is set.
		if (data instanceof StoredEntry) {
			com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy enemy = ((StoredEntry) data).value;
			if (enemy.disabled || player.dead || finished || player.hurt) {
				return;
			}
			// returning takes priority over both stomps and hurts.
			if (player.returning) {
				// The star knocks the enemy away from the player.
				enemy.state = player.z() >= enemy.z() ? 1 : -1;
				enemy.onHit();
				return;
			}
			// Above means the foot touched, or A() exceeds the enemy's A() by more than a quarter
			// of its D(); a Spike never counts as above, so it always hurts.
			boolean above = (part.equals("foot") || player.A() > enemy.A() + enemy.D() / 4) && !(enemy instanceof Spike);
			// A stomp needs a vertical speed of at most 1, so a player above but rising faster
			// does nothing; a stomp scores 100 and bounces the player up at 12.
			if (above && player.body.getLinearVelocity().y <= 1) {
				enemy.state = 0;
				enemy.onHit();
				addScore(100);
				player.body.setLinearVelocity(player.body.getLinearVelocity().x, 12);
			} else if (!above && !player.transitioning) {
				hurtPlayer();
			}
		} else if (part.equals("playerBody") && crackBlocks.containsKey(other)) {
			Enemy block = crackBlocks.get(other);
			if (!block.pressed && block.isVisible() && player.A() < block.A() - 16) {
				block.a(new org.andengine.c.a.l(0.2f, block.A() + 10, block.A(), new EnemyTouchListener(block, this)));
			}
		}
	}

	/**
	 * A hit: a powered player loses a level and blinks, a small one dies.
	 */
	private void hurtPlayer() {
		if (player.dead || player.transitioning || player.hurt || player.invincible) {
			return;
		}
		// powerDown's result decides the outcome: 1 means blink, any other value means death.
		if (player.powerDown() == 1) {
			player.blink();
		} else {
			die();
		}
	}

	private void die() {
		// A second call, such as the clock running out after a fall, does nothing.
		if (player.dead) {
			return;
		}
		player.dead = true;
		player.invincible = true;
		player.walking = false;
		// An inactive body has no contacts, so afterStep's count and handleContact stop seeing the
		// player.
		player.body.setActive(false);
		hud.c(-1000f);
		if (music != null) {
			music.f();
		}
		if (gameHolder.gameOverSound != null) {
			gameHolder.gameOverSound.e();
		}
		// GameOverScene is opened from this callback rather than at once, with the final score in
		// its text.
		a(new org.andengine.b.b.b.b(1.5f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b timer) {
				LevelScene.this.a(new GameOverScene(camera, gameHolder, vertexBufferObjectManager, LevelScene.this, engine, levelNumber,
						activity.getString(R.string.score) + " " + score), false, true, true);
			}
		}));
	}

	private final ContactListener contactListener = new ContactListener() {
		@Override
		public void beginContact(Contact contact) {
			// Called both ways, so the foot is found whether it is fixture A or B.
			contact(contact.getFixtureA(), contact.getFixtureB());
			contact(contact.getFixtureB(), contact.getFixtureA());
		}

		// No end handling is needed: leaving the ground is found by the recount in afterStep.
		@Override
		public void endContact(Contact contact) {
		}

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {
		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
		}
	};

	/**
	 * Called inside the physics step, where bodies must not change: a landing is marked here (it
	 * allows the next block hit) and a spring under the foot starts.
	 */
	private void contact(Fixture mine, Fixture other) {
		Body body = other.getBody();
		// Only a foot on "ground" counts, which covers tile runs, blocks built with groundFixture
		// and springs.
		if ("foot".equals(mine.getUserData()) && "ground".equals(body.getUserData())) {
			player.touchGround();
			player.grounded = true;
			onGround = true;
			SpringTrigger spring = springs.get(body);
			// triggered is set at once, so a spring starts only once; nothing here clears it.
			if (spring != null && !spring.triggered) {
				spring.triggered = true;
				spring.restY = body.getPosition().y;
				spring.b(new long[] { 100, 100, 100 }, new SpringTriggerListener(spring, player));
				spring.a(new org.andengine.c.a.c(0.05f, new SpringRecoilHandler(spring)));
			}
		}
	}

	public void addScore(int points) {
		// Always refreshes the text, so addScore(0) only fills it.
		score += points;
		scoreText.a(activity.getString(R.string.score) + " " + score);
	}

	public void showPoints(int points) {
		addScore(points);
	}

	public void addCoin() {
		// Doesn't change coins; it only rewrites the text from the current value.
		updateCoinsText();
	}

	public void updateCoinsText() {
		coinsText.a(activity.getString(R.string.coins) + " " + coins);
	}

	public void addEntity(org.andengine.c.b_2 entity) {
		levelLayer.c(entity);
	}

	public void playPowerUpSound() {
		playCollectSound();
	}

	public static void playCollectSound() {
		if (GameHolder.getInstance().mushroomCatchSound != null) {
			GameHolder.getInstance().mushroomCatchSound.e();
		}
	}

	/**
	 * Nothing to reset: each hidden block keeps its own state.
	 */
	public void resetBonus() {
	}

	/**
	 * End of the first leg of a scripted move: walking and sliding stop.
	 */
	public void onResumeScene() {
		player.walking = false;
		player.sliding = false;
	}

	/**
	 * A pipe or bonus move has ended: the controls work again and the left wall follows the camera.
	 */
	public void pauseLevel() {
		controlsLocked = false;
		player.alignGroundLine();
	}

	/**
	 * 1: the player is left of the entity, 2: right of it, 3: level with it. Without tracking the
	 * entity keeps its side: 2 when flipped, else 1.
	 */
	public int getState(Player player, org.andengine.c.a_2 entity, boolean flipped, boolean track) {
		if (!track) {
			return flipped ? 2 : 1;
		}
		float dx = player.z() - entity.z();
		// For example, dx −5 gives 1, 0.5 gives 3 and 2 gives 2; the band within ±1 counts as
		// level.
		return dx < -1 ? 1 : dx > 1 ? 2 : 3;
	}

	/**
	 * false takes a block out of the level: its body stops colliding and it hides.
	 */
	public void setBlockState(BlockSprite block, boolean state) {
		// Enemy-based blocks keep their body in a field; other blocks return it from getBody().
		Body body = block instanceof Enemy ? ((Enemy) block).body : block.getBody();
		body.setActive(state);
		block.b(state);
		if (block instanceof QuestionBlock) {
			// Keeps blockGrid in step: null while the block is out, the block again when it is
			// restored.
			blockGrid[((QuestionBlock) block).row][((QuestionBlock) block).column] = state ? block : null;
		}
	}

	/**
	 * Brick debris: four pieces of destroyblock_new.png (row = style) fly apart and fall.
	 */
	public static void spawnBlockDebris(final LevelScene scene, float x, float y, int level) {
		for (int i = 0; i < 4; i++) {
			final org.andengine.c.e.a_2 piece = new org.andengine.c.e.a_2(x, y, scene.gameHolder.destroyBlockRegion, scene.vertexBufferObjectManager);
			// d gets level × 3 + i % 3, so style 1 gives 3, 4, 5, 3 for the four pieces.
			piece.d(level * 3 + i % 3);
			// Even pieces go left and odd ones right; the first pair travels 40 and rises 48, the
			// second pair 60 and 24, then all fall to 300 below y.
			float side = i % 2 == 0 ? -1 : 1;
			piece.a(new org.andengine.c.a.k(0.6f, x, x + side * (40 + 20 * (i / 2)), null));
			piece.a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.2f, y, y + 48 - 24 * (i / 2)),
					new org.andengine.c.a.l(0.4f, y + 48 - 24 * (i / 2), y - 300, new org.andengine.c.a.h.a_2() {
						@Override
						public void a(Object item) {
						}

						@Override
						public void a(org.andengine.g.g.g modifier, Object item) {
							piece.b(false);
							piece.N();
						}
					})));
			scene.levelLayer.c(piece);
		}
	}

	/**
	 * Power-ups bought in the store ("in_app_billing_prefs"): mushroom, flower and star are used up
	 * here; hidden_block keeps the hidden blocks shown.
	 */
	public void applyPowerUps() {
		if (player == null) {
			return;
		}
		SharedPreferences p = activity.getSharedPreferences("in_app_billing_prefs", 0);
		if (p.getBoolean("mushroom", false)) {
			// Each purchase is cleared and committed before it is applied, so it is used only
			// once.
			p.edit().putBoolean("mushroom", false).commit();
			// A mushroom only helps a small player.
			if (player.powerLevel == 0) {
				player.powerUp(1);
			}
		}
		if (p.getBoolean("flower", false)) {
			p.edit().putBoolean("flower", false).commit();
			// A flower takes a small player to 1 and any other to 2, so a small player needs two
			// flowers to reach 2.
			player.powerUp(player.powerLevel == 0 ? 1 : 2);
		}
		if (p.getBoolean("star", false)) {
			p.edit().putBoolean("star", false).commit();
			player.startFlashing();
		}
		// hidden_block is never cleared here, so it applies to every level built afterwards.
		if (p.getBoolean("hidden_block", false)) {
			for (ItemCollector block : hiddenBlocks) {
				block.b(true);
				block.h(0.5f);
			}
		}
	}

	/**
	 * Closes the pause menu: the level runs again.
	 */
	public void resumeLevel() {
		paused = false;
		gameHolder.pausedMenuActive = false;
		o();
	}

	/**
	 * Teardown: music off, every body destroyed, the scene cleared and the map's textures unloaded.
	 */
	public void releaseLevel() {
		if (music != null) {
			music.f();
		}
		camera.a((org.andengine.b.a.a.a_2) null);
		// Physics teardown is handed to PhysicsWorldCleanup on the UI thread.
		activity.runOnUiThread(new PhysicsWorldCleanup(gameHolder, physicsWorld));
		gameHolder.clearScene(this);
		GameHolder.disposeEntities(map);
		// Only unregisters itself; if another level has already registered, that level stays.
		if (gameHolder.levelScene == this) {
			GameHolder.setLevelScene(null);
		}
	}
}
