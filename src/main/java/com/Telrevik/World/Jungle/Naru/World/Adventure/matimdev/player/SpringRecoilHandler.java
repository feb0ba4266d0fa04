/*
 * Touch listener for a SpringTrigger. Its first callback lowers the spring's body by 0.125 in y,
 * keeps its x and resets its angle to 0; the touch callback does nothing.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

public final class SpringRecoilHandler implements org.andengine.c.a.h.a_2 {
	final SpringTrigger springTrigger;
	
	public SpringRecoilHandler(final SpringTrigger pSpringTrigger)
	{
		springTrigger = pSpringTrigger;
	}
	
	@Override
	public final void a(Object pItem) {
		this.springTrigger.body.setTransform(this.springTrigger.body.getPosition().x, this.springTrigger.body.getPosition().y - 0.125f, 0);
	}
	
	@Override
	public final void a(org.andengine.g.g.g pTouchEvent, Object pItem) {
	}
}
