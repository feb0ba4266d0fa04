/*
 * Keeps one shared, eagerly created object that every screen reaches through getInstance(). It
 * holds the engine, activity, camera and vertex buffer set by init, the loaded textures, fonts,
 * sounds and music, and the flags and counters that screens read and write to coordinate with each
 * other. Nearly every field is public and mutable, and this class adds no locking around them. Its
 * helper methods unload the menu and game atlases, tear down a scene's children and then the scene
 * itself on the UI thread, and dispose the entries of a layer.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.Rayman;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.CountDownScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelSelectScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.StoreScene;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.c.b_2;
import org.andengine.d.b.m;
import org.andengine.d.b.n;
import org.andengine.opengl.d.e;

public final class GameHolder {
	/**
	 * Created when the class is initialised, so getInstance() never returns null and every caller
	 * shares this object; the static methods below act on this instance only.
	 */
	private static final GameHolder instance = new GameHolder();

	/**
	 * Each asset field from here down to musicCv has no initializer, so it reads null until
	 * something assigns it; code that may run earlier needs a null check, as SoundOptionsScene
	 * does for clickSound.
	 */
	public org.andengine.opengl.a.a_2 fontA;
	public org.andengine.opengl.a.a_2 fontB;
	/**
	 * Written by setLevelScene, though as a public field it can also be assigned directly; either
	 * way the last value written stays in place.
	 */
	public LevelScene levelScene;
	public org.andengine.opengl.c.c.c tiledTextureG;
	public org.andengine.opengl.c.c.c tiledTextureH;
	public org.andengine.opengl.c.c.b textureI;
	public org.andengine.opengl.c.c.c tiledTextureJ;
	public org.andengine.opengl.c.c.b textureK;
	public org.andengine.opengl.c.c.b textureL;
	public org.andengine.opengl.c.c.c tiledTextureM;
	public org.andengine.opengl.c.c.b textureN;
	public org.andengine.opengl.c.c.c backButtonRegion;
	public org.andengine.opengl.c.c.c tiledTextureP;
	public org.andengine.opengl.c.c.b panelRegion;
	public org.andengine.opengl.c.c.c sliderRegion;
	public org.andengine.opengl.c.a.a.c atlasS;
	public org.andengine.opengl.c.a.a.c atlasT;
	public org.andengine.opengl.c.a.a.c atlasU;
	public org.andengine.opengl.c.a.a.c atlasV;
	public org.andengine.opengl.c.a.a.c atlasW;
	public org.andengine.opengl.c.a.a.c atlasX;
	public org.andengine.opengl.c.a.a.c atlasY;
	public org.andengine.opengl.c.a.a.c atlasZ;
	public org.andengine.opengl.c.c.c tiledTextureAA;
	public org.andengine.opengl.c.c.c tiledTextureAB;
	public org.andengine.opengl.c.c.c tiledTextureAC;
	public org.andengine.opengl.c.c.c tiledTextureAD;
	public org.andengine.opengl.c.c.b textureAE;
	public org.andengine.opengl.c.c.b textureAF;
	public org.andengine.opengl.c.c.c tiledTextureAG;
	public org.andengine.opengl.c.c.c tiledTextureAH;
	public org.andengine.opengl.c.c.c tiledTextureAI;
	public org.andengine.opengl.c.c.c tiledTextureAJ;
	public org.andengine.opengl.c.c.c tiledTextureAK;
	public org.andengine.opengl.c.c.c tiledTextureAL;
	public org.andengine.opengl.c.c.c tiledTextureAM;
	public org.andengine.opengl.c.c.c tiledTextureAN;
	public org.andengine.opengl.c.c.c tiledTextureAO;
	public org.andengine.opengl.c.c.c tiledTextureAP;
	public org.andengine.opengl.c.c.c tiledTextureAQ;
	public org.andengine.opengl.c.c.c tiledTextureAR;
	public org.andengine.opengl.c.c.c tiledTextureAS;
	public org.andengine.opengl.c.c.c tiledTextureAT;
	public org.andengine.opengl.c.c.c tiledTextureAU;
	public org.andengine.opengl.c.c.c tiledTextureAV;
	public org.andengine.opengl.c.c.c tiledTextureAW;
	public org.andengine.opengl.c.c.c tiledTextureAX;
	public org.andengine.opengl.c.c.c tiledTextureAY;
	public org.andengine.opengl.c.c.c tiledTextureAZ;
	public org.andengine.opengl.c.c.c tiledTextureAa;
	public org.andengine.opengl.c.c.c tiledTextureAb;
	public org.andengine.opengl.c.c.c tiledTextureAc;
	public org.andengine.opengl.c.c.c tiledTextureAd;
	public org.andengine.opengl.c.c.c tiledTextureAe;
	public org.andengine.opengl.c.c.b textureAf;
	public org.andengine.opengl.c.c.b textureAh;
	public org.andengine.opengl.c.c.b textureAi;
	public org.andengine.opengl.c.c.b textureAj;
	public org.andengine.opengl.c.c.b textureAk;
	public org.andengine.opengl.c.c.b textureAl;
	public org.andengine.opengl.c.c.c tiledTextureAm;
	public org.andengine.opengl.c.c.b textureAn;
	public org.andengine.opengl.c.c.c tiledTextureAo;
	public org.andengine.opengl.c.c.c tiledTextureAp;
	public org.andengine.opengl.c.c.c tiledTextureAq;
	public org.andengine.opengl.c.c.c tiledTextureAr;
	public org.andengine.opengl.c.c.c tiledTextureAs;
	public org.andengine.opengl.c.c.c tiledTextureAt;
	public org.andengine.opengl.c.c.c tiledTextureAu;
	public org.andengine.opengl.c.c.c tiledTextureAv;
	public org.andengine.opengl.c.c.c tiledTextureAw;
	public org.andengine.opengl.c.c.c tiledTextureAx;
	public org.andengine.opengl.c.c.c tiledTextureAy;
	public org.andengine.opengl.c.c.c tiledTextureAz;
	public org.andengine.a.c.a_2 soundBB;
	public org.andengine.a.c.a_2 soundBC;
	public org.andengine.a.c.a_2 soundBD;
	public org.andengine.a.c.a_2 soundBE;
	public org.andengine.a.c.a_2 soundBF;
	/**
	 * SoundOptionsScene plays this from its back button only when it is non-null, so leaving it
	 * unloaded silences the click without an error.
	 */
	public org.andengine.a.c.a_2 clickSound;
	public org.andengine.a.c.a_2 soundBH;
	public org.andengine.a.c.a_2 soundBI;
	public org.andengine.a.c.a_2 soundBJ;
	public org.andengine.a.c.a_2 soundBK;
	public org.andengine.a.c.a_2 soundBL;
	public org.andengine.a.c.a_2 soundBM;
	public org.andengine.a.c.a_2 soundBN;
	public org.andengine.a.c.a_2 soundBO;
	public org.andengine.a.c.a_2 soundBP;
	public org.andengine.a.c.a_2 soundBQ;
	public org.andengine.a.c.a_2 soundBR;
	public org.andengine.a.c.a_2 soundBS;
	public org.andengine.a.c.a_2 soundBT;
	public org.andengine.a.c.a_2 soundBU;
	public org.andengine.a.c.a_2 soundBV;
	public org.andengine.a.c.a_2 soundBW;
	public org.andengine.a.c.a_2 soundBX;
	public org.andengine.a.c.a_2 soundBY;
	public org.andengine.a.c.a_2 soundBZ;
	public org.andengine.opengl.c.c.c tiledTextureBa;
	public org.andengine.opengl.c.c.c tiledTextureBb;
	public org.andengine.opengl.c.c.c tiledTextureBc;
	public org.andengine.opengl.c.c.c tiledTextureBd;
	public org.andengine.opengl.c.c.c tiledTextureBe;
	public org.andengine.opengl.c.c.c tiledTextureBf;
	public org.andengine.opengl.c.c.b textureBg;
	public org.andengine.opengl.c.c.b textureBh;
	public org.andengine.opengl.c.c.c tiledTextureBi;
	public org.andengine.opengl.c.a.a.a_2 atlasBj;
	public org.andengine.opengl.c.a.a.c gameAtlas;
	public org.andengine.opengl.c.a.a.c atlasBl;
	/**
	 * Package-private, unlike the public fields around it, so only classes in the scene package
	 * can reach it; releaseMenu unloads menuTextureAtlas, not this field.
	 */
	org.andengine.opengl.c.a.a.c menuAtlas;
	public org.andengine.opengl.c.c.b textureBn;
	public org.andengine.opengl.c.c.c tiledTextureBo;
	public org.andengine.opengl.c.c.c tiledTextureBp;
	public org.andengine.opengl.c.c.c tiledTextureBq;
	public org.andengine.opengl.c.c.c tiledTextureBr;
	public org.andengine.opengl.c.c.c tiledTextureBs;
	public org.andengine.opengl.c.c.b textureBt;
	public org.andengine.opengl.c.c.c tiledTextureBu;
	public org.andengine.opengl.c.c.c tiledTextureBv;
	public org.andengine.opengl.c.a.a.c atlasBw;
	public org.andengine.opengl.c.c.b textureBx;
	public org.andengine.opengl.c.c.b textureBy;
	public org.andengine.opengl.a.a_2 fontBz;
	public org.andengine.a.c.a_2 soundCa;
	public org.andengine.a.c.a_2 soundCb;
	public org.andengine.a.c.a_2 soundCc;
	public org.andengine.a.c.a_2 soundCd;
	public org.andengine.a.c.a_2 soundCe;
	public org.andengine.a.b.a_2 musicCo;
	public org.andengine.a.b.a_2 musicCp;
	public org.andengine.a.b.a_2 musicCq;
	public org.andengine.a.b.a_2 musicCr;
	public org.andengine.a.b.a_2 musicCs;
	public org.andengine.a.b.a_2 musicCt;
	public org.andengine.a.b.a_2 musicCu;
	public org.andengine.a.b.a_2 musicCv;
	public GoogleApiClient googleClient;
	public CountDownScene countDownScene;
	public int state;
	public org.andengine.b.a_2 engine;
	public Rayman activity;
	/**
	 * init also copies this camera's i() and j() into screenWidth and screenHeight once, so later
	 * changes to the camera are not reflected in those two fields.
	 */
	public org.andengine.b.a.a_2 camera;
	public e vbo;
	public float scale;
	public org.andengine.opengl.a.a_2 font;
	public boolean flagA = false;
	public boolean flagB = false;
	public boolean flagC = false;
	public int lastLevel = -1;
	public boolean flagF = true;
	public LevelSelectScene levelSelectScene = null;
	public StoreScene storeScene = null;
	/**
	 * These defaults of 620 and 1000 hold until init replaces them from the camera.
	 * SoundOptionsScene shifts its layout by (1000 - screenHeight) / 2, which is 0 with the
	 * default height and 100 once init sets a height of 800.
	 */
	public float screenWidth = 620.0f;
	public float screenHeight = 1000.0f;
	public int levelCount = 0;
	public boolean flagM = false;
	public String name = "";
	public boolean flagO = false;
	public int counterP = 0;
	public float offsetX = 0;
	public float offsetY = 0;
	/**
	 * One Random shared by every caller; java.util.Random is safe to call from several threads,
	 * but their draws interleave within a single sequence.
	 */
	public Random random = new Random();
	public boolean flagD = false;
	public boolean flagE = false;
	public org.andengine.a.c.a_2 soundF = null;
	/**
	 * Created empty together with the holder, so callers can add to it without a null check;
	 * nothing in this class clears it.
	 */
	public ArrayList<org.andengine.opengl.c.c.b> textureRegions = new ArrayList<org.andengine.opengl.c.c.b>();
	int pendingCount = 0;
	public org.andengine.a.c.a_2 soundCf = null;
	public org.andengine.a.c.a_2 soundCg = null;
	public org.andengine.a.c.a_2 soundCh = null;
	public org.andengine.a.c.a_2 soundCi = null;
	public org.andengine.a.c.a_2 soundCj = null;
	public org.andengine.a.c.a_2 soundCk = null;
	public org.andengine.a.c.a_2 soundCl = null;
	public org.andengine.a.c.a_2 soundCm = null;
	public org.andengine.a.c.a_2 soundCn = null;

	// Filled in by Rayman's loaders (onCreateScene and the 2-second loading timer).
	public org.andengine.opengl.c.a.a.a_2 splashTextureAtlas;
	public org.andengine.opengl.c.c.b splashRegion;
	public org.andengine.opengl.a.a_2 loadingFont;
	public org.andengine.opengl.c.a.a.c backgroundTextureAtlas;
	public org.andengine.opengl.c.c.b backgroundRegion;
	public org.andengine.opengl.c.c.b loadingBackgroundRegion;
	public org.andengine.a.b.a_2 menuMusic;
	public org.andengine.a.c.a_2 coinSound;
	public org.andengine.a.c.a_2 jumpSound;
	public org.andengine.a.c.a_2 jumpWaterSound;
	public org.andengine.a.c.a_2 mushroomAppearSound;
	public org.andengine.a.c.a_2 mushroomCatchSound;
	public org.andengine.a.c.a_2 pipeEnterSound;
	public org.andengine.a.c.a_2 trampolineSound;
	public org.andengine.a.c.a_2 trampolineJumpSound;
	public org.andengine.a.c.a_2 gameOverSound;
	public org.andengine.a.c.a_2 hitBlockSound;
	public org.andengine.a.c.a_2 blockDestroyedSound;
	public org.andengine.a.c.a_2 playerDecreaseSound;
	public org.andengine.a.c.a_2 shotSound;
	public org.andengine.a.c.a_2 killedByBulletSound;
	public org.andengine.a.c.a_2 levelClearSound;
	public org.andengine.a.c.a_2 flagDownSound;
	public org.andengine.a.c.a_2 diamondSound;
	public org.andengine.a.c.a_2 iceBlockSound;
	public org.andengine.a.c.a_2 slidingBounceSound;
	public org.andengine.a.c.a_2 fallingBlockSound;
	public org.andengine.a.c.a_2 balloonSound;
	public org.andengine.a.c.a_2 birdStoneSound;
	public org.andengine.a.c.a_2 explosionSound;
	public org.andengine.a.c.a_2 ghostSound;
	public org.andengine.a.c.a_2 flyingFishSound;
	public org.andengine.a.c.a_2 highScoreSound;
	public org.andengine.a.c.a_2 runningTimeSound;
	public org.andengine.a.c.a_2 snowmanSound;
	public org.andengine.a.c.a_2 bossGroundSound;
	public org.andengine.a.b.a_2 world1Music;
	public org.andengine.a.b.a_2 castleMusic;
	public org.andengine.a.b.a_2 bossMusic;
	public org.andengine.a.b.a_2 cloudsBonusMusic;
	public org.andengine.a.b.a_2 waterBonusMusic;
	public org.andengine.a.b.a_2 undergroundBonusMusic;
	public org.andengine.a.b.a_2 starBonusMusic;
	public org.andengine.opengl.a.a_2 atlasMain;
	public org.andengine.opengl.a.a_2 atlasOverlay;
	public org.andengine.opengl.c.a.a.c menuTextureAtlas;
	/**
	 * SoundOptionsScene draws this region twice, once behind the effects row and once behind the
	 * music row.
	 */
	public org.andengine.opengl.c.c.b soundAdjustScreenRegion;
	public org.andengine.opengl.c.c.b playBigRegion;
	public org.andengine.opengl.c.c.b menuExitRegion;
	public org.andengine.opengl.c.c.c menuEffectsRegion;
	public org.andengine.opengl.c.c.b menuSoundRegion;
	/**
	 * Shared by both sliders of SoundOptionsScene.
	 */
	public org.andengine.opengl.c.c.c sliderButtonRegion;
	public org.andengine.opengl.c.a.a.c buttonTextureAtlas;
	public org.andengine.opengl.c.c.c confirmButtonRegion;
	/**
	 * Used as the image of SoundOptionsScene's back button.
	 */
	public org.andengine.opengl.c.c.c cancelButtonRegion;
	public org.andengine.opengl.c.c.c achievementsButtonRegion;
	public org.andengine.opengl.c.c.c leaderboardsButtonRegion;
	public org.andengine.opengl.c.c.c storeButtonRegion;
	public org.andengine.opengl.c.c.c storeSmallButtonRegion;
	public org.andengine.opengl.c.c.c storeIconsRegion;
	public org.andengine.opengl.c.c.c buyButtonRegion;
	// Filled in by SceneManager (level select and level loading); the boss sounds stay null until
	// their level is first shown.
	public org.andengine.opengl.c.a.a.c levelSelectAtlas;
	public org.andengine.opengl.c.c.c blankButtonRegion;
	public org.andengine.opengl.c.c.c buttonPrevRegion;
	public org.andengine.opengl.c.c.c changeArrowRegion;
	public org.andengine.opengl.c.c.c resetButtonRegion;
	public org.andengine.opengl.c.c.c starsRegion;
	public org.andengine.opengl.c.c.b castleRegion;
	public org.andengine.a.c.a_2 boss1WalkSound;
	public org.andengine.a.c.a_2 boss2WalkSound;
	public org.andengine.a.c.a_2 boss2GroundSound;
	public org.andengine.a.c.a_2 boss2JumpSound;
	public org.andengine.a.c.a_2 boss2StartFightSound;
	public org.andengine.a.c.a_2 boss5Sound;
	public org.andengine.a.c.a_2 boss6AttackSound;
	public org.andengine.a.c.a_2 boss7CatchSound;
	public org.andengine.a.c.a_2 boss7ShotSound;
	public org.andengine.opengl.c.a.a.c enemyAtlas;
	public org.andengine.opengl.c.a.a.c uiAtlas;
	public org.andengine.opengl.c.a.a.c backgroundAtlas;
	public org.andengine.opengl.c.a.a.c hazardAtlas;
	public org.andengine.opengl.c.a.a.c bossAtlas;
	public org.andengine.opengl.c.a.a.c underBonusAtlas;
	public org.andengine.opengl.c.a.a.c destroyAtlas;
	public org.andengine.opengl.c.c.c bonusBlockRegion;
	public org.andengine.opengl.c.c.c destroyBlockRegion;
	public org.andengine.opengl.c.c.c standDestBlockRegion;
	public org.andengine.opengl.c.c.b mushroomRegion;
	public org.andengine.opengl.c.c.b balloonRegion;
	public org.andengine.opengl.c.c.b underGroundBonusBackRegion;
	public org.andengine.opengl.c.c.c flowerShotRegion;
	public org.andengine.opengl.c.c.c bstarRegion;
	public org.andengine.opengl.c.c.c coinRegion;
	public org.andengine.opengl.c.c.c diamondRegion;
	public org.andengine.opengl.c.c.c flameBulletRegion;
	public org.andengine.opengl.c.c.c cloudsBonusRegion;
	public org.andengine.opengl.c.c.b seaBackRegion;
	public org.andengine.opengl.c.c.c movingPlatformRegion;
	public org.andengine.opengl.c.c.c platforms2Region;
	public org.andengine.opengl.c.c.b platformCircleRegion;
	public org.andengine.opengl.c.c.b swimBubbleRegion;
	public org.andengine.opengl.c.c.c plusCoinsButtonRegion;
	public org.andengine.opengl.c.c.c resumeButtonRegion;
	public org.andengine.opengl.c.c.c restartButtonRegion;
	public org.andengine.opengl.c.c.c selectLevelButtonRegion;
	public org.andengine.opengl.c.c.c starRegion;
	public org.andengine.opengl.c.c.c trampolineRegion;
	public org.andengine.opengl.c.c.c beetleRegion;
	public org.andengine.opengl.c.c.c snowballRegion;
	public org.andengine.opengl.c.c.c eggRegion;
	public org.andengine.opengl.c.c.c frogRegion;
	public org.andengine.opengl.c.c.c spiderRegion;
	public org.andengine.opengl.c.c.c cannonRegion;
	public org.andengine.opengl.c.c.c fallBlockEnemyRegion;
	public org.andengine.opengl.c.c.c flyingFishRegion;
	public org.andengine.opengl.c.c.c snailRegion;
	public org.andengine.opengl.c.c.c vbirdRegion;
	public org.andengine.opengl.c.c.c seaBombRegion;
	public org.andengine.opengl.c.c.c seaFishRegion;
	public org.andengine.opengl.c.c.c crabRegion;
	public org.andengine.opengl.c.c.c octopusRegion;
	public org.andengine.opengl.c.c.c beeRegion;
	public org.andengine.opengl.c.c.b castleFinishRegion;
	public org.andengine.opengl.c.c.c hedgehogRegion;
	public org.andengine.opengl.c.c.c turtleRegion;
	public org.andengine.opengl.c.c.c birdRegion;
	public org.andengine.opengl.c.c.c jumpArrowRegion;
	public org.andengine.opengl.c.c.c downButtonRegion;
	public org.andengine.opengl.c.c.c shotButtonRegion;
	public org.andengine.opengl.c.c.b dPadRegion;
	public org.andengine.opengl.c.c.c dpadButtonRegion;
	public org.andengine.opengl.c.c.c playerMaxRegion;
	public org.andengine.opengl.c.c.c pauseButtonRegion;
	public org.andengine.opengl.c.c.c arrow150Region;
	public org.andengine.opengl.c.c.b chainRegion;
	public org.andengine.opengl.c.c.b chain2Region;
	public org.andengine.opengl.c.c.c bossBoneRegion;
	public org.andengine.opengl.c.c.c cactusRegion;
	public org.andengine.opengl.c.c.c sawRegion;
	public org.andengine.opengl.c.c.b flagStandRegion;
	public org.andengine.opengl.c.c.c flagWaving2Region;
	public org.andengine.opengl.c.c.c castleFireballRegion;
	public org.andengine.opengl.c.c.b backgroundUnderBonusRegion;
	public org.andengine.opengl.c.c.c bossRegion;
	/**
	 * Like textureRegions, this starts as an empty list rather than null.
	 */
	public ArrayList<org.andengine.opengl.c.c.b> backgroundRegions = new ArrayList<org.andengine.opengl.c.c.b>();
	/** 0 until the first level picks a background set (7 castle, 1, 2, 4, 5 by world). */
	public int currentBackground = 0;
	// Shared state of the screens and the running level.
	public boolean googleServicesDisabled = false;
	/**
	 * The fields from adAvailable through cutscene have no initializer: the booleans start false
	 * and congratsMessage, levelMusic and currentSfx start null.
	 */
	public boolean adAvailable;
	public boolean showCongrats;
	public String congratsMessage;
	/**
	 * Level picked on the level-select screen; the loading screen matches its page.
	 */
	public int selectedLevel;
	/**
	 * Level-select page to reopen; -1 means none.
	 */
	public int savedPage = -1;
	public boolean levelSelectOpen;
	public boolean storeOpen;
	public boolean gameOverShown;
	public boolean returningFromLevel;
	public boolean largeScreen;
	public boolean levelLoading;
	public boolean levelFinished;
	public boolean pausedMenuActive;
	public boolean inputLocked;
	public boolean hideSocialButtons;
	public boolean ratePromptDismissed;
	public org.andengine.a.b.a_2 levelMusic;
	public boolean musicOn;
	public org.andengine.a.c.a_2 currentSfx;
	public boolean cutscene;

	/**
	 * Unloads the menu atlas that Rayman builds.
	 */
	public final void releaseMenu(){
		// No null check here: calling this before menuTextureAtlas is assigned throws a
		// NullPointerException.
		menuTextureAtlas.g();
		// System.gc() is only a request, and the JVM may ignore it; the unload above does not
		// depend on it.
		System.gc();
	}

	public static void reset() {
	}
	
	/**
	 * Nothing is unloaded before the first level has built gameAtlas.
	 */
	public final void releaseGame(){
		if (gameAtlas != null)
			gameAtlas.g();
		// The gc request is made even when gameAtlas was null and nothing was unloaded.
		System.gc();
	}
	
	/**
	 * runOnUiThread runs the body at once when called on the UI thread and queues it otherwise, so
	 * this method can return before the scene is torn down; callers must not assume the scene is
	 * cleared when it returns.
	 */
	public final void clearScene(final org.andengine.c.c.e scene) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			
				// The outer catch covers scene.M() and the loop itself, while the inner one lets
				// the loop move on past a child whose N() or V() throws.
				try {
					// M() is called again before every pass rather than cached, so the bound
					// follows any change that the calls below make to the scene.
					for (int i = 0; i < scene.M(); i++) {
						try {
							final b_2 entity = scene.c(i);
							entity.N();
							entity.V();
						} catch (final Exception e) {
						}
					}
				} catch (final Exception e) {
				}

			
				// These eight calls share one try, so if one throws, the calls after it and
				// System.gc() are skipped; the children loop above has already finished by then.
				try {
					scene.p();
					scene.o();
					scene.R();
					scene.Q();
					scene.O();
					scene.N();
					scene.q();
					scene.V();
					System.gc();
				} catch (final Exception e) {
				}
	
			}
		});
	}

	/**
	 * Unlike clearScene, this has no try and runs on the calling thread: a null layer, a null
	 * entry or a null d throws straight out to the caller.
	 */
	public static void disposeEntities(final n layer) {
        for (m entity : layer.e) {
            entity.d.g();
        }
	}

	/**
	 * Sets engine, activity, camera and vbo, and the screen size from the camera. It must run
	 * before code that reads them through getInstance().
	 */
	public static void init(org.andengine.b.a_2 mEngine, Rayman activity,
			org.andengine.b.a.a_2 mCamera,
			e vbo) {
		instance.engine = mEngine;
		instance.activity = activity;
		instance.camera = mCamera;
		instance.vbo = vbo;
		// Replaces the 620 and 1000 defaults; calling init again overwrites all six fields with
		// the new arguments.
		instance.screenWidth = mCamera.i();
		instance.screenHeight = mCamera.j();
	}

	/**
	 * Replaces any earlier level scene; null is stored as given.
	 */
	public static void setLevelScene(LevelScene levelScene) {
		instance.levelScene = levelScene;
	}

	/**
	 * Returns the single final instance built at class initialisation; no lazy creation or locking
	 * is involved.
	 */
	public static GameHolder getInstance() {
		return instance;
	}
}
