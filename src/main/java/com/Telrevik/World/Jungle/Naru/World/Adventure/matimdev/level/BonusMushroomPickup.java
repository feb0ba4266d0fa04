/*
 * Mushroom pickup built with a physics world and fixture. On the first collect() where the player
 * overlaps it and is not invincible, it removes itself, sets its collected latch, calls
 * powerUp(1), plays the power-up sound and adds 100 points. Unlike the flower pickup, it checks no
 * relative position and ignores the player's current power level.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.Mushroom;
import com.badlogic.gdx.physics.box2d.FixtureDef;

final class BonusMushroomPickup extends Mushroom {

    final ItemCollector itemCollector;
    boolean collected = false;

    BonusMushroomPickup(ItemCollector itemCollector, float x, float y, org.andengine.opengl.c.c.b mushroomRegion, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, FixtureDef obstacleFixture) {
        super(x, y, mushroomRegion, vertexBufferObjectManager, physicsWorld, obstacleFixture);
        this.itemCollector = itemCollector;
    }

    @Override
    public final void collect() {
        if (!collected && this.itemCollector.levelScene.player.collidesWith(this)
                && !this.itemCollector.levelScene.player.invincible) {
            this.removeSelf();
            collected = true;
            this.itemCollector.levelScene.player.powerUp(1);
            this.itemCollector.levelScene.playPowerUpSound();
            this.itemCollector.levelScene.addScore(100);
        }
    }

}
