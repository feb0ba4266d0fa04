/*
 * Handles presses on an Enemy block. The first callback marks it pressed. The second one raises aM
 * by one while it is below 2; once aM has reached 2, it hides the block, deactivates its body,
 * clears its state in the scene and releases a player who is standing on it. Every press plays the
 * ice block sound if that sound is loaded.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;

public final class EnemyTouchListener implements org.andengine.c.a.h.a_2 {
	final Enemy enemy;
	final LevelScene scene;
	
	public EnemyTouchListener(Enemy pEnemy, LevelScene pScene)
	{
		enemy = pEnemy;
		scene = pScene;
	}

	@Override
	public final void a(Object pItem) {
		this.enemy.pressed = true;
	}
	
	@Override
	public final void a(org.andengine.g.g.g pTouchEvent, Object pItem) {
		// A block that starts at aM 0 reaches 2 after two presses and is removed on the third.
		if(enemy.aM < 2)
		{
			enemy.aM++;
			
			if(enemy.aM == 0)
			{
				if(GameHolder.getInstance().iceBlockSound != null)
					GameHolder.getInstance().iceBlockSound.e();
			}
			else
				if(GameHolder.getInstance().iceBlockSound != null)
			    	GameHolder.getInstance().iceBlockSound.e();
		}
		else
    	{
        	if(GameHolder.getInstance().iceBlockSound != null)
    			GameHolder.getInstance().iceBlockSound.e();

    		enemy.b(false);
    		
    		enemy.body.setActive(false);
    		
    		this.scene.setBlockState(enemy, false);

	    	// A player standing on the removed enemy loses that foot contact; one on other
	    	// ground keeps it. The count is clamped at 0 in case it was never counted.
	    	if(this.scene.player.isStandingOn(enemy))
	    	{
	    		this.scene.player.leaveGround();
	    		this.scene.footContacts--;

	    		if(this.scene.footContacts < 0)
	    			this.scene.footContacts = 0;
	    	}
	    	
	    	this.scene.player.updateIdleAnimation();
    	}
		
		// pressed is cleared at the end of every press, whichever branch ran.
		enemy.pressed = false;
	}
}
