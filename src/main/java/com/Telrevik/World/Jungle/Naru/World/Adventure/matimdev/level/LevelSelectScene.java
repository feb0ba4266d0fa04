/*
 * Builds the paged level-select screen in one pass of createScene. rootLayer takes the back, store
 * and reset buttons, and levelLayer takes every page's arrows, level buttons, labels and stars,
 * with pages 1200 apart. Progress is read from the "levels" preferences, one "points" + page
 * string per page; world unlocks come from there or from the billing preferences. At the end it
 * shifts levelLayer and background to gameHolder.savedPage if that is set, otherwise to the page
 * after the last full one, and records itself in gameHolder.levelSelectScene. The button classes
 * then change currentPage, inputEnabled and the layers through its package fields.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base.BaseScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.ResetDialog;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager.SceneType;
import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

public final class LevelSelectScene extends BaseScene {
	// ===========================================================
	// Fields
	// ===========================================================

	private org.andengine.c.a_2 rootLayer;
	public org.andengine.c.a_2 levelLayer;

	private ResetDialog resetDialog;

	/**
	 * Zero-based index of the page shown. The page buttons change it, and StoreButton passes it on
	 * to StoreScene.
	 */
	int currentPage;
	
	// first level button of each page
	public org.andengine.c.e.c[] pageAnchors;
	
	/**
	 * The page buttons slide this 1250 per page while they slide levelLayer 1200.
	 */
	org.andengine.c.e.e background;
	/**
	 * The page buttons set this to false when a slide starts, and their callbacks set it back to
	 * true.
	 */
	boolean inputEnabled = true;
	
	public SharedPreferences billingPrefs;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void createScene() {
		if (gameHolder.activity.getString(R.string.show_ad_in_level_scelect_scene).equals("true"))
			gameHolder.activity.adHelper.setAdVisible(gameHolder.activity.isPremium);
		
		billingPrefs = gameHolder.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
		currentPage = 0;
		gameHolder.levelSelectOpen = true;
		rootLayer = new org.andengine.c.a_2();

		// A dialog is built here up front, and the reset button replaces it with a fresh one each
		// time it fires.
		resetDialog = new ResetDialog(vertexBufferObjectManager, this, rootLayer);

		background = new LevelSelectBackground(this, gameHolder.loadingBackgroundRegion, this.vertexBufferObjectManager);
		this.c(background);

		levelLayer = new org.andengine.c.a_2();
		

		
		// back button
		BackButton backButton = new BackButton(this, gameHolder.buttonPrevRegion, this.vertexBufferObjectManager);
		rootLayer.c(backButton);
		a((org.andengine.c.c.d) backButton);
		
		StoreButton storeButton = new StoreButton(this, gameHolder.storeButtonRegion, this.vertexBufferObjectManager);
		rootLayer.c(storeButton);
		a((org.andengine.c.c.d) storeButton);
		
		// opens the progress-reset dialog above the level strip; its back button puts the strip back
		org.andengine.c.e.c resetButton = new org.andengine.c.e.c(1080, 620, gameHolder.resetButtonRegion, this.vertexBufferObjectManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					rootLayer.c(-1000);
					// a new dialog registers its buttons, which its back button takes out again; they sit
					// 400 below its centre: y 40, below the lowest level row
					resetDialog = new ResetDialog(vertexBufferObjectManager, LevelSelectScene.this, rootLayer);
					resetDialog.b(600, 440);
					LevelSelectScene.this.c(resetDialog);
				} else if (pSceneTouchEvent.e() && gameHolder.clickSound != null)
					gameHolder.clickSound.e();
				return true;
			}
		};
		rootLayer.c(resetButton);
		a((org.andengine.c.c.d) resetButton);
		


		
		
		// level buttons
		SharedPreferences levelComp = GameHolder.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		int totalLevels = Integer.parseInt(gameHolder.activity.getString(R.string.show_levels_count));
		
		// Rounds up to whole pages of 20: 45 levels give 2 + 1 = 3 pages, and pageAnchors gets one
		// slot per page.
		int numOfPages = totalLevels / 20;
		
		if (totalLevels % 20 > 0)
			numOfPages++;
		pageAnchors = new org.andengine.c.e.c[numOfPages];
		
		boolean unlockAllLevels = true ? gameHolder.activity.getString(R.string.unlock_all_levels).equals("true") : false;
		
		
		
		int pageToSkip = 0;
		for (int currPage = 0; currPage < numOfPages; currPage++)
		{
			if (currPage > 0) {
				PreviousPageButton previousPageButton = new PreviousPageButton(this, 80 + (currPage * 1200), gameHolder.changeArrowRegion, vertexBufferObjectManager);
				levelLayer.c(previousPageButton);
				a((org.andengine.c.c.d) previousPageButton);
			}
			
			if (currPage < numOfPages - 1) {
				org.andengine.c.e.c nextPageButton = new NextPageButton(this, 1120 + (currPage * 1200), gameHolder.changeArrowRegion, vertexBufferObjectManager);
				nextPageButton.d(true);
				levelLayer.c(nextPageButton);		
				a((org.andengine.c.c.d) nextPageButton);
			}
			
			b_2 pageTitle = new b_2(385 + currPage * 1200, 640, gameHolder.font, (currPage * 20 + 1) + " - " + ((currPage * 20 + 20)), vertexBufferObjectManager);
			pageTitle.g(0.75f);
				

			// An empty string splits into one empty entry, so a page with no scores has length 1,
			// not 0. The lock test and the star test below both rely on that.
			String previousScores = levelComp.getString("points" + currPage, ""); // previous scores for page
			String[] scoresCollection = previousScores.split(";"); // one entry per completed level
			
			// Runs only when no page was saved. pageToSkip ends one past the highest page, other
			// than the last, that has 20 or more entries; with pages 0 and 1 full it becomes 2.
			if (currPage != numOfPages - 1 && gameHolder.savedPage < 0)
				if (scoresCollection.length >= 20)
					pageToSkip = currPage + 1;
			
			for (int i = 0; i < 4; i++) { // row loop
				for (int j = 0; j < 5; j++) { // column loop
					// totalLevels counts down once per button built, so the last page stops early:
					// with 45 levels, page 2 gets only its first row of 5.
					if (totalLevels > 0) {
						// Columns step 150 right from x 300 and rows step 150 down from y 590,
						// giving rows at 590, 440, 290 and 140. Each page adds 1200 to x.
						final LevelButton button = new LevelButton(this, 300 + (j * 150) + (currPage * 1200), 590 - (i * 150), gameHolder.blankButtonRegion, vertexBufferObjectManager, currPage, j, i);
						
						if (i == 0 && j == 0)
							pageAnchors[currPage] = button;
						
						levelLayer.c(button);
						
						// With n as the level number and unlockAllLevels off, a button locks in
						// three cases. First, its page has no scores and n is not the page's first
						// level. Second, n is more than one past the page's completed count: page
						// 0 with 3 entries leaves levels 1 to 4 open and locks 5. Third, a page
						// other than 0 is marked world_unlocked in neither preferences file.
						if ((((currPage * 20) + ((j+1)) + (i * 5) ) != (((currPage * 20) + 1)) && scoresCollection.length == 1 && scoresCollection[0].equals("") && (!unlockAllLevels) && ((((currPage * 20) + ((j+1)) + (i * 5) )) > 0)) || ((scoresCollection.length + ((currPage * 20) + 1)) < (((currPage * 20) + ((j+1)) + (i * 5) )) && (!unlockAllLevels) && ((((currPage * 20) + ((j+1)) + (i * 5) )) > 0)) || (currPage != 0 && !levelComp.getBoolean("world_unlocked" + currPage, false) && !billingPrefs.getBoolean("world_unlocked" + currPage, false) && (!unlockAllLevels))) {
							// Locked buttons skip the a(...) call and get no number, no castle
							// sprite and no stars.
							button.aM = 2;
						} else {
							a((org.andengine.c.c.d) button);
							
							// Levels whose number % 20 is 0 or 10 (10, 20, 30, ...) show the castle
							// sprite instead of their number.
							if ((((currPage * 20) + ((j+1)) + (i * 5) )) % 20 != 0 && ((((currPage * 20) + ((j+1)) + (i * 5) ))) % 20 != 10 ) {
								b_2 label = new b_2(button.z(), button.A() - 5, gameHolder.font, String.valueOf((((currPage * 20) + ((j+1)) + (i * 5) ))), vertexBufferObjectManager);
								label.g(0.75f);
								levelLayer.c(label);
							} else {
								org.andengine.c.e.e castle = new org.andengine.c.e.e(button.z(), button.A(), gameHolder.castleRegion, vertexBufferObjectManager);
								levelLayer.c(castle);
							}
							
							// if this level was completed
							if (scoresCollection.length + (currPage * 20) >= (((currPage * 20) + ((j+1)) + (i * 5) ) )) {
								if (!scoresCollection[0].equals("")) {
									// stars
									org.andengine.c.e.f stars = null;
									stars = new org.andengine.c.e.f(button.z(), button.A() - 50, gameHolder.starsRegion, vertexBufferObjectManager);
									// Each entry holds comma-separated fields, and the second is
									// the star rating. Ratings 1, 2 and 3 set aM to 0, 1 and 2,
									// and any other text leaves aM as built.
									String starRating = scoresCollection[j + (i * 5)].split(",")[1];
									if (starRating.equals("1"))
										stars.aM = 0;
									else if (starRating.equals("2"))
										stars.aM = 1;		
									else if (starRating.equals("3"))
										stars.aM = 2;	
									levelLayer.c(stars);
								}
							}
						}
						totalLevels--;
					}
						
				}
			}
		}
		
		// if levels were initially loaded
		if (gameHolder.savedPage < 0) {
			// Page p sits p × 1200 along levelLayer and p × 1250 along the background, so both
			// shift by those amounts. For page 2 that is −2400 and −2500.
			levelLayer.b(levelLayer.z() - (pageToSkip) * 1200);
			background.b(background.z() - (pageToSkip) * 1250);
			
			currentPage  = pageToSkip;
		} else if (gameHolder.savedPage >= 0) {
			levelLayer.b(levelLayer.z() - (gameHolder.savedPage) * 1200);
			background.b(background.z() - (gameHolder.savedPage) * 1250);
			
			currentPage  = gameHolder.savedPage;
		}
		// Reset so the next build falls back to pageToSkip unless savedPage is set again before
		// then.
		gameHolder.savedPage = -1;
		
		rootLayer.c(levelLayer);
		this.c(rootLayer);
		aL = true;
		
		menuMusic = GameHolder.getInstance().menuMusic;
		if (menuMusic != null && !menuMusic.k()) {
			menuMusic.l();
			menuMusic.e();
		}
		
		// get World 1 achievement
		if (GameHolder.getInstance().googleClient != null && GameHolder.getInstance().googleClient.isConnected())
			Games.Achievements.unlock(GameHolder.getInstance().googleClient, GameHolder.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
		
		// BackButton and LevelButton set this back to null before calling gameHolder.clearScene.
		gameHolder.levelSelectScene = this;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onBackKeyPressed() {
		disposeScene();
	}

	@Override
	public void disposeScene() {
		if (gameHolder.clickSound != null)
			gameHolder.clickSound.e();
		GameHolder.getInstance().releaseMenu();
		SceneManager.getInstance().showMainMenuScene(engine);
	}

	@Override
	public int getSceneType() {
		return SceneType.LEVEL_SELECT;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	org.andengine.a.b.a_2 menuMusic;	
}
