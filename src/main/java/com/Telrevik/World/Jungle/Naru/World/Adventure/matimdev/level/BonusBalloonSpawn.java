/*
 * Callback that, when its scene variant runs, attaches a per-frame handler to the balloon. The
 * handler waits for the player to touch the balloon in a qualifying way and not be invincible. It
 * then registers a new l on the balloon and passes the player to rideEntity with the level scene's
 * cloudsEnterX, levelEndX and cameraBottom. QuestionBlock builds the same handler inline for its
 * "baloon" content.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import org.andengine.c.a.l;

final class BonusBalloonSpawn implements org.andengine.c.a.h.a_2 {

    final ItemCollector itemCollector;

    final org.andengine.c.e.e balloon;

    BonusBalloonSpawn(final ItemCollector itemCollector, final org.andengine.c.e.e balloon) {
        this.itemCollector = itemCollector;
        this.balloon = balloon;
    }

    /**
     * The single-argument variant does nothing; only the scene variant installs the handler.
     */
    @Override
    public void a(Object entity) {

    }

    @Override
    public final void a(org.andengine.g.g.g scene, Object entity) {
        balloon.a(new org.andengine.b.b.c() {
            // Latch that lets the ride start at most once per balloon, although the check runs on
            // every frame.
            boolean moved = false;

            @Override
            public final void b_() {
            }

            @Override
            public final void a_(float secondsElapsed) {
                // Overlap alone is not enough: the player's A() must also exceed the balloon's A()
                // minus half its D(), and the player must not be invincible.
                if (!moved
                        && balloon
                        .a(itemCollector.levelScene.player)
                        && itemCollector.levelScene.player
                        .A() > (balloon.A() - balloon
                        .D() / 2)
                        && !itemCollector.levelScene.player.invincible) {
                    moved = true;
                    // Built from 2.0f, the balloon's current A() and 900, and registered before
                    // the player is handed to rideEntity.
                    balloon.a(new l(2.0f, balloon.A(),
                            900));
                    itemCollector.levelScene.player.rideEntity(
                            balloon,
                            itemCollector.levelScene.cloudsEnterX,
                            itemCollector.levelScene.levelEndX,
                            itemCollector.levelScene.cameraBottom);
                }
            }
        });
    }

}
