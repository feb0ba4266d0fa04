/*
 * Right-hand arrow at y 370, built on every page except the last, at x 1120 plus 1200 per page
 * index.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import org.andengine.c.a.k;

final class NextPageButton extends org.andengine.c.e.c {
	final LevelSelectScene levelSelect;
	NextPageButton(LevelSelectScene ls, float pX, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, 370, pTextureRegion, pVertexBufferObjectManager);
		
		levelSelect = ls;
	}
	

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		
		// On f() it adds one to currentPage and starts two slides: levelLayer moves 1200 and the
		// background 1250. Only the background's modifier carries NextPageCallback, which sets
		// inputEnabled back to true.
		if(pSceneTouchEvent.f())
		{						
			levelSelect.currentPage++;
			levelSelect.inputEnabled = false;
			levelSelect.levelLayer.a(new k(levelSelect.levelLayer.z(), levelSelect.levelLayer.z() - 1200, org.andengine.g.g.a.e.a()));
			levelSelect.background.a(new k(levelSelect.background.z(), levelSelect.background.z() - 1250, new NextPageCallback(this), org.andengine.g.g.a.e.a()));
		}
		else if(pSceneTouchEvent.e())
		{		
			if (levelSelect.gameHolder.clickSound != null)
				levelSelect.gameHolder.clickSound.e();
		}
		return true;
	}	
}
