package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items;

/**
 * Coin that pops out of a block: it spins, jumps 60 px, drops back 30 px and is gone.
 */
public class CoinSprite extends org.andengine.c.e.a_2 {

	public CoinSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		a(60L);
		a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.25f, pY, pY + 60),
				new org.andengine.c.a.l(0.15f, pY + 60, pY + 30, new org.andengine.c.a.h.a_2() {
					@Override
					public void a(Object pItem) {
					}

					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem) {
						b(false);
						N();
					}
				})));
	}
}
