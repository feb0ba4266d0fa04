/*
 * Block sprite whose update() detects a hit by the player and reacts according to its TMX tile. A
 * tile with one property breaks the block when the player has power and otherwise only deactivates
 * it. A second property named "coin", "star", "diamond", "mush" or "baloon" chooses what is
 * released. Coin blocks keep paying until a 3-second timer clears active; the next hit then pays
 * one final coin and locks the block. The spawned, coinSpawned and active flags, together with
 * startY and levelScene.onGround, limit how often a block can fire.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.StarItem;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.CoinSprite;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.FlowerItem;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.DiamondItem;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.Mushroom;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class QuestionBlock extends com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.BlockSprite {

    final LevelScene levelScene;
    /**
     * Its e list, read into tileProperties on each hit, chooses the content: the list size, and
     * the a of entry 1 when there is more than one entry.
     */
    final org.andengine.d.b.d tmxTile;
    /**
     * Grid position of this block, used to look up blockGrid[row - 2][column] when the block
     * breaks.
     */
    final int row, column;
    /**
     * Once true, update() ignores every further hit on this block.
     */
    private boolean spawned = false;
    /**
     * Cleared by the 3-second timer after a coin hit; while it is true, coin hits keep paying a
     * coin each.
     */
    boolean active = true;
    /**
     * Makes sure the final coin of an exhausted coin block is paid only once.
     */
    private boolean coinSpawned = false;
    /**
     * Field initializers run after the super constructor, so this captures the A() that the
     * BlockSprite constructor left. A hit is accepted only while A() still equals it.
     */
    private float startY = this.A();

    QuestionBlock(LevelScene levelScene, float x, float y,
                    org.andengine.opengl.c.c.c region,
                    org.andengine.opengl.d.e vbom,
                    org.andengine.d.a.a.e physicsWorld,
                    FixtureDef obstacleFixture,  org.andengine.d.b.d tmxTile, int row, int column) {
        super(x, y, region, vbom, physicsWorld, obstacleFixture);
        this.levelScene = levelScene;
        this.tmxTile = tmxTile;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void update() {
        // Hit test: not a(camera), onGround set, spawned false with A() at startY (the two
        // powerLevel alternatives together pass for any level of 0 or more), overlap, vertical
        // velocity at least 0, player A() below this A(), z() difference under half B(), and
        // player not invincible. Example: B()=64 needs the z() values within 32 of each other.
        if (!this.a(levelScene.camera) && levelScene.onGround
                && (levelScene.player.powerLevel > 0 && !spawned && this.A() == startY
                || levelScene.player.powerLevel == 0 && !spawned && this.A() == startY)
                && levelScene.player.collidesWith(this)
                && levelScene.player.body.getLinearVelocity().y >= 0
                && levelScene.player.A() < this.A()
                && Math.abs(levelScene.player.z() - this.z()) < (this.B()) / 2
                && !levelScene.player.invincible) {
            final org.andengine.d.b.i<org.andengine.d.b.g> tileProperties = tmxTile
                    .e;
            // Clearing this shared flag blocks further hits on this or any other QuestionBlock
            // until levelScene.onGround is true again.
            levelScene.onGround = false;
            // A plain block hit by a powered player reacts only once; its breaking is handled in
            // the size() == 1 branch further down.
            if (levelScene.player.powerLevel > 0 && tileProperties.size() == 1) {
                spawned = true;
            }
            // First pass: releases the reward for content blocks. The second pass, at the next
            // size check, updates the block's own state for every accepted hit.
            if (tileProperties.size() > 1) {
                if (tileProperties.get(1).a.equals("coin")) {
                    // Active coin block: coin sound, coins counter and addCoin, hit sound after
                    // 0.1 s, a CoinSprite above the block and 50 points. spawned stays false, so
                    // later hits pay again.
                    if (active) {
                        if (levelScene.gameHolder.coinSound != null) {
                            levelScene.gameHolder.coinSound.e();
                        }
                        levelScene.coins++;
                        levelScene.addCoin();
                        this.a(new org.andengine.b.b.b.b(0.1f,
                                new org.andengine.b.b.b.a_2() {
                                    @Override
                                    public final void a(
                                            final org.andengine.b.b.b.b pTimerHandler) {
                                        if (levelScene.gameHolder.hitBlockSound != null) {
                                            levelScene.gameHolder.hitBlockSound
                                                    .e();
                                        }
                                    }
                                }));
                        // Coin position: z() of the block, and A() + half D() + 20 + half the coin
                        // region's c(). Example: A()=300, D()=64 and c()=32 gives
                        // 300+32+20+16=368.
                        CoinSprite coin = new CoinSprite(this.z(),
                                this.A()
                                        + this.D()
                                        / 2
                                        + 20
                                        + levelScene.gameHolder.coinRegion.c()
                                        / 2, levelScene.gameHolder.coinRegion,
                                levelScene.vertexBufferObjectManager);
                        levelScene.addEntity(coin);
                        levelScene.addScore(50);
                    } else {
                        // Exhausted coin block: aM becomes (level+1)*3-2, so level 2 gives 7, and
                        // spawned rejects any later hit.
                        aM = (level + 1) * 3 - 2;
                        spawned = true;
                        // The final coin is paid only once, even if this branch is reached again.
                        if (!coinSpawned) {
                            levelScene.coins++;
                            levelScene.addCoin();
                            if (levelScene.gameHolder.coinSound != null) {
                                levelScene.gameHolder.coinSound.e();
                            }
                            this.a(new org.andengine.b.b.b.b(0.1f,
                                    new org.andengine.b.b.b.a_2() {
                                        @Override
                                        public final void a(
                                                final org.andengine.b.b.b.b pTimerHandler) {
                                            if (levelScene.gameHolder.hitBlockSound != null) {
                                                levelScene.gameHolder.hitBlockSound
                                                        .e();
                                            }
                                        }
                                    }));
                            CoinSprite coin = new CoinSprite(this.z(),
                                    this.A()
                                            + this.D()
                                            / 2
                                            + 20
                                            + levelScene.gameHolder.coinRegion
                                            .c()
                                            / 2,
                                    levelScene.gameHolder.coinRegion,
                                    levelScene.vertexBufferObjectManager);
                            levelScene.addEntity(coin);
                            levelScene.addScore(50);
                            coinSpawned = true;
                        }
                    }
                } else {
                    // Every non-coin content plays the coin sound first, including a name that
                    // matches none of the branches below.
                    if (levelScene.gameHolder.coinSound != null) {
                        levelScene.gameHolder.coinSound.e();
                    }
                    if (tileProperties.get(1).a.equals("star")) {
                        if (levelScene.gameHolder.mushroomAppearSound != null) {
                            levelScene.gameHolder.mushroomAppearSound.e();
                        }
                        // Local star with the same collect rules as BonusStarPickup: 250 points
                        // and flashing, once, when the player overlaps it and is not invincible.
                        StarItem star = new StarItem(this.z() + 1, this.A() + 11, levelScene.gameHolder.starRegion, levelScene.vertexBufferObjectManager) {
                            boolean collected = false;

                            @Override
                            public final void collect() {
                                if (!collected && levelScene.player.collidesWith(this) && !levelScene.player.invincible) {
                                    this.removeSelf();
                                    collected = true;
                                    levelScene.addScore(250);
                                    levelScene.player
                                            .startFlashing();
                                }
                            }
                        };
                        // Star, mushroom and flower are added with levelLayer.c, while diamond,
                        // coins and balloon go through addEntity.
                        levelScene.levelLayer.c(star);
                    } else if (tileProperties.get(1).a.equals("diamond")) {
                        if (levelScene.gameHolder.mushroomAppearSound != null) {
                            levelScene.gameHolder.mushroomAppearSound.e();
                        }
                        // Diamond is placed at A() + half D() + 20, the coin formula without the
                        // coin-size term. Its collect gives 350 points once, calling e() on
                        // diamondSound if that sound exists.
                        DiamondItem diamond = new DiamondItem(
                                this.z() + 1,
                                this.A()
                                        + this.D()
                                        / 2
                                        + 20,
                                levelScene.gameHolder.diamondRegion,
                                levelScene.vertexBufferObjectManager) {
                            boolean collected = false;

                            @Override
                            public final void collect() {
                                if (!collected
                                        && levelScene.player
                                        .collidesWith(this)
                                        && !levelScene.player.invincible) {
                                    this.removeSelf();
                                    collected = true;
                                    if (levelScene.gameHolder.diamondSound != null) {
                                        levelScene.gameHolder.diamondSound
                                                .e();
                                    }
                                    levelScene.addScore(350);
                                }
                            }
                        };
                        levelScene.addEntity(diamond);
                    } else if (tileProperties.get(1).a.equals("mush")) {
                        if (levelScene.gameHolder.mushroomAppearSound != null) {
                            levelScene.gameHolder.mushroomAppearSound.e();
                        }
                        // Content "mush" yields a mushroom at power level 0, and otherwise a
                        // flower drawn with bstarRegion.
                        if (levelScene.player.powerLevel == 0) {
                            // A new fixture is built for each mushroom, with LevelScene.ITEM and
                            // 129 as its last two arguments.
                            FixtureDef mushFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, LevelScene.ITEM, (short) 129);
                            Mushroom mush = new Mushroom(this.z(), this.A() + 10,
                                    levelScene.gameHolder.mushroomRegion, levelScene.vertexBufferObjectManager,
                                    levelScene.physicsWorld, mushFixture) {
                                boolean collected = false;

                                @Override
                                public final void collect() {
                                    if (!collected && levelScene.player.collidesWith(this) && !levelScene.player.invincible) {
                                        this.removeSelf();
                                        collected = true;
                                        levelScene.player.powerUp(1);
                                        levelScene.playPowerUpSound();
                                        levelScene.addScore(100);
                                    }
                                }
                            };
                            levelScene.levelLayer.c(mush);
                        } else {
                            // Flower with the same collect rules as BonusFlowerPickup: overlap,
                            // the A() test and the widened z() span. It calls powerUp(1) at level
                            // 0 and powerUp(2) above, then refreshes the animation, plays the
                            // power-up sound and adds 100 points.
                            FlowerItem flower = new FlowerItem(this.z(), this.A() + 11,
                                    levelScene.gameHolder.bstarRegion,
                                    levelScene.vertexBufferObjectManager) {
                                boolean collected = false;

                                @Override
                                public final void collect() {
                                    if (!collected && levelScene.player.collidesWith(this) && !levelScene.player.invincible && levelScene.player.A() >= this.A() && levelScene.player.z() + 10 > this
                                            .z() - this.B() / 2
                                            && levelScene.player.z() - 10 < this
                                            .z() + this.B() / 2) {
                                        this.removeSelf();
                                        collected = true;
                                        if (levelScene.player.powerLevel == 0) {
                                            levelScene.player.powerUp(1);
                                        } else if (levelScene.player.powerLevel > 0) {
                                            levelScene.player.powerUp(2);
                                        }
                                        levelScene.player
                                                .updateAnimation();
                                        levelScene.playPowerUpSound();
                                        levelScene.addScore(100);
                                    }
                                }
                            };
                            levelScene.levelLayer.c(flower);
                        }
                    } else if (tileProperties.get(1).a.equals("baloon")) {
                        // Balloon starts at the block's z() and 800; J() is called on it before
                        // any l, o, p or i is added.
                        final org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.z(), 800.0f, levelScene.gameHolder.balloonRegion, levelScene.vertexBufferObjectManager);
                        balloon.J();
                        if (levelScene.gameHolder.balloonSound != null) {
                            levelScene.gameHolder.balloonSound.e();
                        }
                        // rise is built from 2.0f, the balloon's A() and this A() + 160. Its scene
                        // callback installs the same one-time ride handler as BonusBalloonSpawn.
                        l rise = new l(2.0f, balloon.A(), this.A() + 160, new org.andengine.c.a.h.a_2() {
                            @Override
                            public final void a(Object entity) {
                            }

                            @Override
                            public final void a(org.andengine.g.g.g pScene, Object entity) {
                                balloon.a(new org.andengine.b.b.c() {
                                    boolean moved = false;

                                    @Override
                                    public final void b_() {
                                    }

                                    @Override
                                    public final void a_(float secondsElapsed) {
                                        // The ride starts once, when the player overlaps the
                                        // balloon, has A() past the balloon's A() minus half its
                                        // D(), and is not invincible.
                                        if (!moved && balloon.a(levelScene.player) && levelScene.player.A() > (balloon.A() - balloon.D() / 2) && !levelScene.player.invincible) {
                                            moved = true;
                                            balloon.a(new l(2.0f, balloon.A(), 900));
                                            levelScene.player.rideEntity(balloon, levelScene.cloudsEnterX,
                                                    levelScene.levelEndX,
                                                    levelScene.cameraBottom);
                                        }
                                    }
                                });
                            }
                        });
                        balloon.a(rise);
                        // Two o entries with the bounds 0.95 and 1.05 in swapped order are
                        // combined by p. The result is wrapped in i and registered on the balloon
                        // alongside rise.
                        org.andengine.c.a.h[] balloonX = {
                                new o(1, 0.95f, 1.05f),
                                new o(1, 1.05f, 0.95f)};
                        p bX = new p(balloonX);
                        org.andengine.c.a.i balloonY = new org.andengine.c.a.i(bX);
                        balloon.a(balloonY);
                        levelScene.addEntity(balloon);
                    }
                }
            }
            // Second pass over the tile: it sets the block's own state after whatever reward the
            // first pass gave.
            if (tileProperties.size() > 1) {
                if (tileProperties.get(1).a.equals("coin")) {
                    // Coin blocks stay hittable: setActive(false) is called, and a 3-second timer
                    // clears active so that a hit after it takes the exhausted path. Each paying
                    // hit registers another such timer.
                    this.setActive(false);
                    this.a(new org.andengine.b.b.b.b(3,
                            new org.andengine.b.b.b.a_2() {

                                @Override
                                public final void a(
                                        org.andengine.b.b.b.b pTimerHandler) {
                                    active = false;
                                }
                            }));

                } else {
                    // Other contents are one-shot: spawned is set and aM becomes level*3+1. This
                    // equals the exhausted coin value, since (level+1)*3-2 is also level*3+1.
                    spawned = true;
                    this.setActive(false);
                    aM = level * 3 + 1;
                }
            } else {
                // Plain block: with power it breaks; without power it only plays the coin sound
                // and calls setActive(false), so it can be hit again.
                if (levelScene.player.powerLevel > 0) {
                    // Break sequence: blocksDestroyed counter, 10 points, setActive(true),
                    // destroyed sound, debris at the block's z() and A(), then setBlockState(this,
                    // false).
                    levelScene.blocksDestroyed++;
                    levelScene.addScore(10);
                    this.setActive(true);
                    if (levelScene.gameHolder.blockDestroyedSound != null) {
                        levelScene.gameHolder.blockDestroyedSound.e();
                    }
                    LevelScene.spawnBlockDebris(levelScene,
                            this.z(), this.A(), level);
                    levelScene.setBlockState(this, false);
                    // static obstacle for enemies above the broken block
                    if (row > 1
                            && levelScene.blockGrid[row - 2][column] == null) {
                        org.andengine.d.a.a.d
                                .a(levelScene.physicsWorld, this.z(), this.A()
                                                + this.B() / 2 + 16, 64, 32,
                                        BodyDef.BodyType.StaticBody, LevelScene.OBSTACLE_FIXTURE)
                                .setUserData("enemy_obstacle");
                    }
                } else {
                    if (levelScene.gameHolder.coinSound != null) {
                        levelScene.gameHolder.coinSound.e();
                    }
                    this.setActive(false);
                }
            }

        }
    }


}
