package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items;

/**
 * Star item (star.png), rising out of its block in 0.5 s. collect() and onUpdate() run every frame
 * once it is out; the subclass decides what a pickup does.
 */
public class StarItem extends org.andengine.c.e.a_2 {

	private float age;

	public StarItem(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		a(150L);
		// It rises out of the block it came from onto its top.
		a(new org.andengine.c.a.l(0.5f, pY, pY + 53));
	}

	@Override
	protected void a(float s) {
		super.a(s);
		// It can be taken once it has risen out of its block.
		age += s;
		if (age >= 0.5f) {
			collect();
			onUpdate();
		}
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
