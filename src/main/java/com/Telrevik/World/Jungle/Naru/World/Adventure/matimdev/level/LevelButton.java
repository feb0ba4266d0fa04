/*
 * One cell of the level grid, built by createScene, which builds up to twenty per page and passes
 * only unlocked ones to the scene's a(...). A press plays the click sound and arms the button. A
 * later release on the same button calls menuMusic.f(), clears gameHolder.levelSelectScene, passes
 * the scene to clearScene and hands the level number to SceneManager.showLevel.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import android.view.MotionEvent;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;

final class LevelButton extends org.andengine.c.e.c {
	final int worldIndex;
	final int columnIndex;
	final int rowIndex;
	/**
	 * Set on ACTION_DOWN and checked on ACTION_UP, so a release with no earlier press on this
	 * button starts nothing.
	 */
	boolean touchStarted = false;
	
	final LevelSelectScene levelSelect;
	
	LevelButton(LevelSelectScene ls, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, int world, int column, int row) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.levelSelect = ls;

		worldIndex = world;
		columnIndex = column;
		rowIndex = row;
	}
	
	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {		
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		
		switch (pSceneTouchEvent.d()) {
		case MotionEvent.ACTION_DOWN:
			if (levelSelect.gameHolder.clickSound != null)
				levelSelect.gameHolder.clickSound.e();
			touchStarted = true;
			break;
		case MotionEvent.ACTION_UP:
			if (touchStarted) {
				levelSelect.menuMusic.f();
				levelSelect.gameHolder.levelSelectScene = null;
				levelSelect.gameHolder.clearScene(levelSelect);

				// The number is stored before showLevel because LoadingScene.updateBackground reads
				// selectedLevel. For example, page 2, row 0, column 0 gives 41.
				levelSelect.gameHolder.selectedLevel = (worldIndex * 20 + ((columnIndex + 1)) + (rowIndex * 5));
				
				SceneManager.getInstance().showLevel(levelSelect.engine, (worldIndex * 20 + ((columnIndex + 1)) + (rowIndex * 5)));
			}
				
			break;
		default:
			// Any other action, such as ACTION_MOVE, returns false instead of true.
			return false;
		}

		return true;
	}

}
