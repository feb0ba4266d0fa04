/*
 * Diamond pickup that grants 350 points once. On the first collect() where the player collides
 * with it and is not invincible, it removes itself, sets its collected latch, calls e() on
 * diamondSound if that sound exists, and adds the score. Later calls do nothing, so repeated
 * checks cannot award it twice.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.DiamondItem;

final class BonusDiamondPickup extends DiamondItem {

    final ItemCollector itemCollector;
    /**
     * Latch that turns every collect() after the first successful one into a no-op.
     */
    boolean collected = false;

    BonusDiamondPickup(ItemCollector itemCollector, float x, float y, org.andengine.opengl.c.c.c diamondRegion,
                       org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, diamondRegion, vertexBufferObjectManager);
        this.itemCollector = itemCollector;
    }

    @Override
    public final void collect() {
        // Invincibility blocks pickup, so a diamond touched while invincible stays in place and
        // can still be taken later.
        if (!collected && this.itemCollector.levelScene.player.collidesWith(this)
                && !this.itemCollector.levelScene.player.invincible) {
            this.removeSelf();
            collected = true;
            if (this.itemCollector.levelScene.gameHolder.diamondSound != null) {
                this.itemCollector.levelScene.gameHolder.diamondSound.e();
            }
            this.itemCollector.levelScene.addScore(350);
        }
    }

}
