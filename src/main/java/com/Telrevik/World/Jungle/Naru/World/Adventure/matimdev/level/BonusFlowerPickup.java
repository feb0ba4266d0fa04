/*
 * Flower pickup that is stricter than the other bonus items. The player must collide with it, must
 * not be invincible, must have A() at least the flower's A(), and must have z() inside the
 * flower's half-B() span widened by 10 on each side. On pickup it removes itself, calls powerUp(1)
 * from power level 0 or powerUp(2) from any positive level, refreshes the player's animation,
 * plays the power-up sound and adds 100 points.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.FlowerItem;

final class BonusFlowerPickup extends FlowerItem {

    final ItemCollector itemCollector;
    boolean collected = false;

    BonusFlowerPickup(ItemCollector itemCollector, float x, float y, org.andengine.opengl.c.c.c flowerRegion,
                         org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, flowerRegion, vertexBufferObjectManager);
        this.itemCollector = itemCollector;
    }

    @Override
    public final void collect() {
        if (!collected && this.itemCollector.levelScene.player.collidesWith(this)
                && !this.itemCollector.levelScene.player.invincible && this.itemCollector.levelScene.player.A() >= this.A()
                && this.itemCollector.levelScene.player.z() + 10 > this.z() - this.B() / 2
                && this.itemCollector.levelScene.player.z() - 10 < this.z() + this.B() / 2) {
            this.removeSelf();
            collected = true;
            // A negative powerLevel matches neither branch, so power is unchanged, while the
            // animation refresh, sound and score below still run.
            if (this.itemCollector.levelScene.player.powerLevel == 0) {
                this.itemCollector.levelScene.player.powerUp(1);
            } else if (this.itemCollector.levelScene.player.powerLevel > 0) {
                this.itemCollector.levelScene.player.powerUp(2);
            }
            this.itemCollector.levelScene.player.updateAnimation();
            this.itemCollector.levelScene.playPowerUpSound();
            this.itemCollector.levelScene.addScore(100);
        }
    }

}
