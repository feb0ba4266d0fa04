/*
 * A star pickup placed by Triggers. When touched by a player who is not invincible, it hides
 * itself, shows 250 points and calls startFlashing on the player.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.StarItem;

final class TriggerStarPickup
        extends StarItem {
    boolean triggered = false;
    final Triggers triggers;

    TriggerStarPickup(Triggers triggers1, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e bufferManager) {
        super(x, y, texture, bufferManager);
        this.triggers = triggers1;
    }

    @Override
    public final void onUpdate() {
        if (!this.triggered) {
            if (!this.triggers.levelScene.player.collidesWith(this)) {
                return;
            }
            // An invincible player is skipped, not refused for good; the star can still be taken
            // once invincibility ends.
            if (this.triggers.levelScene.player.invincible) {
                return;
            }
            this.hide();
            // triggered is set before startFlashing, so the star cannot fire again while the
            // flashing player still overlaps it.
            this.triggered = true;
            this.triggers.levelScene.showPoints(250);
            this.triggers.levelScene.player.startFlashing();
        }
    }
}
