package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items;

/**
 * Flower item: it rises out of its block and is taken like the star (StarItem); the subclass decides
 * what a pickup does.
 */
public class FlowerItem extends StarItem {

	public FlowerItem(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
