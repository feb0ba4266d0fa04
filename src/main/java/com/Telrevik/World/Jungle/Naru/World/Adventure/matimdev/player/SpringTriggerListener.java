/*
 * Reacts to a SpringTrigger's callbacks. a() plays the trampoline sound. c() resets aM to 0,
 * launches a player standing near the spring, schedules the body's y to go back to restY after 0.5
 * seconds, and clears triggered.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import org.andengine.b.b.b.b;

public final class SpringTriggerListener implements org.andengine.c.e.a_2.a_3 {
	final SpringTrigger springTrigger;
	final Player player;
	
	public SpringTriggerListener(SpringTrigger pSpringTrigger, Player pPlayer)
	{
		springTrigger = pSpringTrigger;
		player = pPlayer;
	}
							
	@Override
	public final void a() {
    	if(GameHolder.getInstance().trampolineSound != null)
			GameHolder.getInstance().trampolineSound.e();
	}
	
	@Override
	public final void b() { }
	
	@Override
	public final void a(int pPixelsScrolledY) { }
	
	@Override
	public final void c() {
		springTrigger.aM = 0;

		// Only the difference in z() is checked: a player 49 away is launched and one 50 away is
		// not, and the launch also sets the x velocity to 0.
		if(player.isStandingOn(springTrigger) && Math.abs(player.z() - springTrigger.z()) < 50)
        {
	    	if(GameHolder.getInstance().trampolineJumpSound != null)
				GameHolder.getInstance().trampolineJumpSound.e();

            player.body.setLinearVelocity(0, 60);
        }

    	//  Start timer to recoil the spring.
   		springTrigger.a(new b(0.5f, new org.andengine.b.b.b.a_2() {
   			@Override
   	    		public final void a(b pTimerHandler) {
   				springTrigger.body.setTransform(springTrigger.body.getPosition().x,
		  													springTrigger.restY, 0);
   	    		}
   					}));
   		
   		// triggered is cleared right away, before the timer fires.
   		springTrigger.triggered = false;
	}
}
