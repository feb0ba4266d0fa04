/*
 * Left-hand arrow at y 370, built on every page except the first, at x 80 plus 1200 per page
 * index.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import org.andengine.c.a.k;

final class PreviousPageButton extends org.andengine.c.e.c {
	final LevelSelectScene levelSelect; 
	PreviousPageButton(LevelSelectScene pls, float pX, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, 370, pTextureRegion, pVertexBufferObjectManager);
		
		this.levelSelect = pls;
	}
	

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);	
		
		// Mirrors NextPageButton: currentPage drops by one and both layers move the other way,
		// 1200 for levelLayer and 1250 for the background. Only the background's modifier carries
		// PreviousPageCallback, which sets inputEnabled back to true.
		if(pSceneTouchEvent.f())
		{				
			levelSelect.currentPage--;
			levelSelect.inputEnabled = false;
			
			levelSelect.levelLayer.a(new k(levelSelect.levelLayer.z(), levelSelect.levelLayer.z() + 1200, org.andengine.g.g.a.e.a()));
			levelSelect.background.a(new k(levelSelect.background.z(), levelSelect.background.z() + 1250, new PreviousPageCallback(this), org.andengine.g.g.a.e.a()));
		}
		else if(pSceneTouchEvent.e())
		{		
			if (levelSelect.gameHolder.clickSound != null)
				levelSelect.gameHolder.clickSound.e();
		}
		return true;
	}	
}
