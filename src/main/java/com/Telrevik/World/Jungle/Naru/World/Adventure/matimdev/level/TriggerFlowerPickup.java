/*
 * A flower pickup placed by Triggers that hides itself and powers up a player who is not
 * invincible and overlaps it from above. A powerLevel of 0 becomes powerUp(1) and any higher level
 * becomes powerUp(2). A negative level gets no power-up but still gets updateAnimation, the
 * collect sound and 100 points.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.FlowerItem;

final class TriggerFlowerPickup
        extends FlowerItem {
    boolean triggered = false;
    final Triggers triggers;

    TriggerFlowerPickup(Triggers triggers1, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e bufferManager) {
        super(x, y, texture, bufferManager);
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
            // The player has to stand on top of the item, within 10 units of its edges
            if (!(this.triggers.levelScene.player.A() >= this.A())) {
                return;
            }
            // Example: an item z() of 100 and B() of 40 give edges at 80 and 120, so a player z()
            // from just over 70 to just under 130 passes.
            if (!(this.triggers.levelScene.player.z() + 10.0f > this.z() - this.B() / 2.0f)) {
                return;
            }
            if (!(this.triggers.levelScene.player.z() - 10.0f < this.z() + this.B() / 2.0f)) {
                return;
            }
            this.hide();
            this.triggered = true;
            if (this.triggers.levelScene.player.powerLevel == 0) {
                this.triggers.levelScene.player.powerUp(1);
            } else if (this.triggers.levelScene.player.powerLevel > 0) {
                this.triggers.levelScene.player.powerUp(2);
            }
            this.triggers.levelScene.player.updateAnimation();
            LevelScene.playCollectSound();
            this.triggers.levelScene.showPoints(100);
        }
    }
}
