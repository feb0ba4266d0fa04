/*
 * Timer callback that picks the player's frame from the body's velocity. With x motion it calls
 * updateAnimation when y velocity is zero, else updateIdleAnimation. When x is still, aM becomes
 * the rest frame (11 at powerLevel 2, else 0). The exception is non-zero y velocity with a
 * stateIndex other than 21 or 10, where aM becomes stateIndex.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import org.andengine.b.b.b.b;

public final class FrameSelectCallback implements
		org.andengine.b.b.b.a_2 {

	final int stateIndex;
	final Player player;

	public FrameSelectCallback(Player player, int stateIndex) {
		this.player = player;
		this.stateIndex = stateIndex;
	}

	public void a(b pTimerHandler) {

		if (player.body.getLinearVelocity().x != 0) {
			if (player.body.getLinearVelocity().y == 0) {
				player.updateAnimation();
			} else {
				player.updateIdleAnimation();
			}
		} else {

			if (stateIndex != 21 && stateIndex != 10) {
				if (player.body.getLinearVelocity().y == 0) {
					if (player.powerLevel == 2) {
						player.aM = 11;
					} else {
						player.aM = 0;
					}
				} else
					player.aM = stateIndex;
			} else {

				if (player.powerLevel == 2) {
					player.aM = 11;
				} else {
					player.aM = 0;
				}
			}

		}

	}
}
