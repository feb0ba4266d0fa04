/*
 * A diamond pickup placed by Triggers. On the first touch by a player who is not invincible, it
 * hides itself, plays diamondSound if that sound is loaded, and shows 350 points. The triggered
 * flag then makes every later update do nothing.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.DiamondItem;

final class TriggerDiamondPickup
        extends DiamondItem {
    /**
     * Set once and never cleared, so the pickup pays out only one time.
     */
    boolean triggered = false;
    final Triggers triggers;

    TriggerDiamondPickup(Triggers triggers1, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e bufferManager) {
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
            this.hide();
            this.triggered = true;
            // The diamond sound plays only if it is loaded; the points are given either way.
            if (this.triggers.levelScene.gameHolder.diamondSound != null) {
                this.triggers.levelScene.gameHolder.diamondSound.e();
            }
            this.triggers.levelScene.showPoints(350);
        }
    }
}
