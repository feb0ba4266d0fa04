/*
 * Star pickup. On the first collect() where the player overlaps it and is not invincible, it
 * removes itself, sets its collected latch, adds 250 points and starts the player's flashing. It
 * plays no sound of its own, unlike the diamond and mushroom pickups.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

final class BonusStarPickup extends com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.StarItem {

    final ItemCollector itemCollector;
    boolean collected = false;

    BonusStarPickup(final ItemCollector itemCollector, float x, float y, org.andengine.opengl.c.c.c region,
                    org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        this.itemCollector = itemCollector;
    }

    @Override
    public final void collect() {
        if (!collected && itemCollector.levelScene.player.collidesWith(this)
                && !itemCollector.levelScene.player.invincible) {
            this.removeSelf();
            collected = true;
            this.itemCollector.levelScene.addScore(250);
            this.itemCollector.levelScene.player.startFlashing();
        }
    }

}
