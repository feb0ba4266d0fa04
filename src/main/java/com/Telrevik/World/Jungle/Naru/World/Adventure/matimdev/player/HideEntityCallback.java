/*
 * Modifier callback whose start stage does nothing and whose finish calls b(false) on the entity
 * given to the constructor.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

public final class HideEntityCallback implements org.andengine.c.a.h.a_2 {

	final org.andengine.c.e.e target;
	final Player player;

	public HideEntityCallback(Player player, org.andengine.c.e.e entity) {
		this.player = player;
		this.target = entity;
	}

	public void a(Object pPauseEntity) {
	}

	public void a(org.andengine.g.g.g pScene, Object pPauseEntity) {
		target.b(false);

	}
}
