/*
 * Screen shown while a level loads: the same 5000-wide background image with a loading caption at
 * (600, 352). updateBackground reads selectedLevel, which LevelButton stores before showLevel, and
 * places the background on the strip for that level's group of 20.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import android.view.KeyEvent;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base.BaseScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager.SceneType;

import org.andengine.c.f.b_2;

public final class LoadingScene extends BaseScene {
	// ===========================================================
	// Fields
	// ===========================================================

	org.andengine.c.e.e loadingBackground;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void createScene() {
		loadingBackground = new org.andengine.c.e.e(2475, 352, 5000, 720, gameHolder.loadingBackgroundRegion, vertexBufferObjectManager) {
			@Override
			protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
				super.b(pGLState, pCamera);
				pGLState.c();
			}
			
		};
		this.c(loadingBackground);

		b_2 loadingText = new b_2(600, 352, gameHolder.loadingFont, activity.getString(R.string.loading), vertexBufferObjectManager);
		this.c(loadingText);

	}

	@Override
	public void onPause() {
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public int getSceneType() {
		return SceneType.LOADING;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Steps x down by 1250 for each block of 20 levels, matching the level-select slide. Level 41
	 * falls in 41–60 and gives 2475 − 2 × 1250 = −25. A level of 0 or below takes the first strip,
	 * and anything above 60 takes the fourth, at x −1275.
	 */
	public void updateBackground() {
		int level = gameHolder.selectedLevel;
		if (level <= 20) {
			loadingBackground.b(2475);
		} else if (level > 20 && level <= 40) {
			loadingBackground.b(1225);
		} else if (level > 40 && level <= 60) {
			loadingBackground.b(-25);
		} else {
			loadingBackground.b(-1275);			
		}	
	}	
}
