/*
 * Platform sprite that tests, on every update, whether the player is standing on it. When the test
 * passes, it registers a 0.05-second timer that calls startFalling() and switches its physics body
 * to DynamicBody. The super call fixes the PlatformSprite arguments around the player to 2 and 0,
 * and only the power level varies.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Player;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Platform that falls when the player steps on it.
 */
final class FallingPlatform extends com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.PlatformSprite {

    final LevelScene levelScene;

    FallingPlatform(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c region,
                      org.andengine.opengl.d.e vbom,
                      org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
                      FixtureDef fixtureDef, org.andengine.b.a.a_2 listener, Player player, int powerLevel) {
        super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, listener, 2, player, 0, powerLevel);
        this.levelScene = levelScene;
    }

    @Override
    public final void update() {
        // Standing test: overlap, the player's A() minus half its D() plus half this D() plus 5
        // exceeds this A(), the player's vertical linear velocity is at most 0, and the player is
        // not invincible. Example: player A()=200 and D()=40 with platform D()=20 gives 195, so
        // this A() must be below 195.
        if (levelScene.player.collidesWith(this)
                && (levelScene.player.A() - levelScene.player.D() / 2 + this.D() / 2
                + 5) > this.A()
                && levelScene.player.body.getLinearVelocity().y <= 0
                && !levelScene.player.invincible) {
            this
                    .a(new org.andengine.b.b.b.b(
                            0.05f,
                            new org.andengine.b.b.b.a_2() {

                                @Override
                                public final void a(
                                        final org.andengine.b.b.b.b pTimerHandler) {
                                    FallingPlatform.this.startFalling();
                                    // Turning the body dynamic lets Box2D move it under gravity
                                    // and collisions instead of holding it in place.
                                    body.setType(BodyDef.BodyType.DynamicBody);
                                }
                            }));
        }
    }
}
