/*
 * Wide background strip for the level-select screen. It is built at x 2475 like LoadingScene's
 * background, so both start at page 0, and the page buttons slide it 1250 per page.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

final class LevelSelectBackground extends org.andengine.c.e.e {
	private final LevelSelectScene levelSelect;
	LevelSelectBackground(LevelSelectScene ls, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(2475, 352, 5000, 720, pTextureRegion,
				pVertexBufferObjectManager);
		
		this.levelSelect = ls;
	}

	@Override
	protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
		super.b(pGLState, pCamera);
		pGLState.c();
	}	
}
