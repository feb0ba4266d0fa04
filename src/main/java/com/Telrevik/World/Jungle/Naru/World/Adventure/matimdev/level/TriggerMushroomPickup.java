/*
 * A physics mushroom placed by Triggers. On the first touch by a player who is not invincible, it
 * hides itself, calls powerUp(1) whatever the player's powerLevel, plays the collect sound and
 * shows 100 points.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.Mushroom;
import com.badlogic.gdx.physics.box2d.FixtureDef;

final class TriggerMushroomPickup
extends Mushroom {
    boolean triggered = false;
    final Triggers triggers;

    TriggerMushroomPickup(Triggers triggers1, float x, float y, org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, texture, bufferManager, physicsWorld, fixtureDef);
        this.triggers = triggers1;
    }

    @Override
    public final void onUpdate() {
        if (!this.triggered) {
            if (!this.triggers.levelScene.player.collidesWith(this)) {
                return;
            }
            if (this.triggers.levelScene.player.invincible) {
                return;
            }
            this.hide();
            // triggered is set before the power-up, so later updates skip every check.
            this.triggered = true;
            this.triggers.levelScene.player.powerUp(1);
            LevelScene.playCollectSound();
            this.triggers.levelScene.showPoints(100);
        }
    }
}
