/*
 * Runs a stationary shooter built on GroundTile. behave does nothing, so all of its work happens
 * in deactivate. When stunTimer is above 1, deactivate plays a five-frame animation whose c()
 * callback spawns a scaled flame Projectile and then calls d(0) on the shooter. Each projectile's
 * behave reads and writes the shooter's flipped field and hits any overlapping active player shot.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Player;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.GroundTile;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.enemies.Projectile;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;


final class TimedShooter
extends GroundTile {
    final LevelScene levelScene;
    /**
     * Facing state shared with every projectile this shooter spawns; it starts false, and only
     * those projectiles change it.
     */
    boolean flipped = false;

    TimedShooter(LevelScene levelScene1, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, Player player, LevelScene levelScene2) {
        super(x, y, texture, bufferManager, physicsWorld, bodyType, fixtureDef, camera, player, levelScene2);
        this.levelScene = levelScene1;
    }

    @Override
    public final void behave() {
    }

    @Override
    public final void deactivate() {
        // The cannon fires only while it has more than one hit left (stunTimer starts at 2).
        if (this.stunTimer > 1) {
            // Five frames of 150 each; only the listener's c() does any work.
            long[] frameDurations = new long[]{150, 150, 150, 150, 150};
            this.b(frameDurations, new org.andengine.c.e.a_2.a_3(){

                @Override
                public final void a() {
                }

                @Override
                public final void b() {
                }

                @Override
                public final void a(int frame) {
                }

                @Override
                public final void c() {
                    // The sound needs a(camera) to be false, shootingEnabled to be true and
                    // shotSound to be loaded. The projectile below is created whatever those three
                    // conditions give.
                    if (!TimedShooter.this.a(TimedShooter.this.levelScene.camera) && TimedShooter.this.levelScene.shootingEnabled && TimedShooter.this.levelScene.gameHolder.shotSound != null) {
                        TimedShooter.this.levelScene.gameHolder.shotSound.e();
                    }
                    // x is z() minus half of B() minus a quarter of the flame texture's b(); for
                    // example, 300 - 64/2 - 40/4 = 258. y is this shooter's A().
                    Projectile projectile = new Projectile(TimedShooter.this.z() - TimedShooter.this.B() / 2.0f - TimedShooter.this.levelScene.gameHolder.flameBulletRegion.b() / 4.0f, TimedShooter.this.A(), TimedShooter.this.levelScene.gameHolder.flameBulletRegion, TimedShooter.this.levelScene.vertexBufferObjectManager, TimedShooter.this.levelScene.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.projectileFixtureDef, TimedShooter.this.levelScene.camera){

                                @Override
                                public final void behave() {
                                    // Uses the same mapping as the boss: a result of 1 clears the
                                    // shooter's flipped, 2 or 3 sets it, and any other value keeps
                                    // it.
                                    switch (ContactStateMap.values[TimedShooter.this.levelScene.getState(TimedShooter.this.levelScene.player, this, TimedShooter.this.flipped, true) - 1]) {
                                        case 1: {
                                            TimedShooter.this.flipped = false;
                                            break;
                                        }
                                        case 2: {
                                            TimedShooter.this.flipped = true;
                                            break;
                                        }
                                        case 3: {
                                            TimedShooter.this.flipped = true;
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < TimedShooter.this.levelScene.shots.size(); ++i) {
                                        if (this.disabled) continue;
                                        if (!TimedShooter.this.levelScene.shots.get(i).shotBody.isActive()) continue;
                                        if (!this.collidesWith(TimedShooter.this.levelScene.shots.get(i))) continue;
                                        // relativeX is fixed at -1 here instead of being taken
                                        // from the player's position.
                                        this.relativeX = -1;
                                        this.onHit();
                                        TimedShooter.this.levelScene.shots.get(i).hit();
                                    }
                                }
                            };
                    // The scale of 0.7 is applied before the projectile joins the scene.
                    projectile.setScale(0.7f);
                    TimedShooter.this.levelScene.addEntity(projectile);
                    // The cannon goes back to its first frame after every shot.
                    TimedShooter.this.d(0);
                }
            });
        }
    }

}
