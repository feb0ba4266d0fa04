/*
 * Button at (1080, 120) that builds a StoreScene from the level-select scene's camera, gameHolder,
 * engine and current page. It then passes the store to the scene's a(...) with the flags false,
 * true, true.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

final class StoreButton extends org.andengine.c.e.c {
	final LevelSelectScene levelSelect;
	StoreButton(LevelSelectScene ls, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(1080, 120, pTextureRegion, pVertexBufferObjectManager);
		
		this.levelSelect = ls;
	}
	
	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		
		if(pSceneTouchEvent.f()) {
			// currentPage is read at release time, so the store gets the page the arrows last set,
			// even while a slide is still running.
			StoreScene storeScene = new StoreScene(levelSelect.camera, levelSelect.gameHolder, levelSelect.vertexBufferObjectManager, levelSelect, levelSelect.engine, false, levelSelect.currentPage, null, false);
			
			levelSelect.a(storeScene, false, true, true);
		} else if (pSceneTouchEvent.e()) {			
			if (levelSelect.gameHolder.clickSound != null)
				levelSelect.gameHolder.clickSound.e();
		}

		return true;
	}	
}
