/*
 * Timer callback that calls e() on the game holder's hitBlockSound when the timer fires, and does
 * nothing if that sound is null.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

final class BonusBlockPlayHit implements org.andengine.b.b.b.a_2 {

    final ItemCollector itemCollector;

    BonusBlockPlayHit(final ItemCollector itemCollector) {
        this.itemCollector = itemCollector;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        if (itemCollector.levelScene.gameHolder.hitBlockSound != null) {
            itemCollector.levelScene.gameHolder.hitBlockSound
                    .e();
        }
    }

}
