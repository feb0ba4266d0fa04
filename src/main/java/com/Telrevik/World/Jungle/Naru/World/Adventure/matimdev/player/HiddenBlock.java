package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Hidden item block: a block body that shows nothing until it is hit. onUpdate() runs every frame.
 */
public abstract class HiddenBlock extends BlockSprite {

	public HiddenBlock(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
			FixtureDef pFixtureDef) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld, pFixtureDef);
	}

	@Override
	public final void update() {
		onUpdate();
	}

	public void onUpdate() {
	}

	/**
	 * The block shows itself in its used frame and bumps; a block found while hidden counts as a
	 * hidden block found.
	 */
	public void markUsed() {
		if (!isVisible() || getAlpha() < 1) {
			GameHolder.getInstance().levelScene.hiddenBlocksFound++;
		}
		b(true);
		h(1);
		aM = level * 3 + 1;
		setActive(false);
	}
}
