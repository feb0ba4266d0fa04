package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items;

/**
 * Diamond item (diamond.png), shown above its block. collect() and onUpdate() run every frame; the subclass decides what a
 * pickup does.
 */
public class DiamondItem extends org.andengine.c.e.a_2 {

	public DiamondItem(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		a(150L);
	}

	@Override
	protected void a(float s) {
		super.a(s);
		collect();
		onUpdate();
	}

	public void collect() {
	}

	public void onUpdate() {
	}

	/**
	 * Takes the item out of the level.
	 */
	public void removeSelf() {
		b(false);
		N();
	}

	/**
	 * Hides the item; it stays attached.
	 */
	public void hide() {
		b(false);
	}
}
