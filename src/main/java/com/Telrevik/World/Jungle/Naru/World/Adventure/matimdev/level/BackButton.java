/*
 * Button at (120, 120) on the level-select screen that leads back to the main menu. It keeps the
 * LevelSelectScene that built it, reaches that scene's gameHolder and engine through it, and is
 * passed to the scene's a(...) alongside the store and reset buttons.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;

final class BackButton extends org.andengine.c.e.c {
	final LevelSelectScene levelSelect;
	BackButton(LevelSelectScene ls, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(120, 120, pTextureRegion, pVertexBufferObjectManager);
		
		levelSelect = ls;
	}
	

	/**
	 * The super call runs for every event, and the result is true even for events that match
	 * neither f() nor e().
	 */
	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {		
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		
		// Clears levelSelectScene before clearScene, then returns to the main menu. Any other event
		// type only plays the click sound on e().
		if(pSceneTouchEvent.f()) {		 
        	GameHolder.getInstance().releaseMenu();
        	
			levelSelect.gameHolder.levelSelectScene = null;
			levelSelect.gameHolder.clearScene(levelSelect);
			SceneManager.getInstance().showMainMenuScene(levelSelect.engine);
		} else if (pSceneTouchEvent.e()) {			
			if (levelSelect.gameHolder.clickSound != null)
				levelSelect.gameHolder.clickSound.e();
		}

		return true;
	}
}
