/*
 * Listener that PreviousPageButton hands to the background's slide modifier. Its two-argument
 * a(...) sets the scene's inputEnabled back to true, and its one-argument a(...) does nothing.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

final class PreviousPageCallback implements org.andengine.c.a.h.a_2 {
	final PreviousPageButton button;
	PreviousPageCallback(PreviousPageButton ppb) {
		button = ppb;
	}
	
	@Override
	public void a(Object obj) {		
	}

	@Override
	public void a(org.andengine.g.g.g pModifier, Object pItem) {
		button.levelSelect.inputEnabled = true;
	}
}
