/*
 * Each frame the block tests for a hit from below; the first hit latches used, plays the coin
 * sound, pays out by content, then shows the used frame and bumps. The pickups it spawns keep this
 * block and reach levelScene through it.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.BlockSprite;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Item block placed as a map object (object type "trigger", content in its "item" property:
 * coin, star, diamond or mush). Hit from below once, it pays a coin or releases its item as a
 * trigger pickup and shows its used frame.
 */
final class Triggers extends BlockSprite {

    final LevelScene levelScene;
    final String content;
    private boolean used = false;

    Triggers(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c region,
             org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef,
             String content) {
        super(x, y, region, vbom, physicsWorld, fixtureDef);
        this.levelScene = levelScene;
        this.content = content;
    }

    @Override
    public final void update() {
        // The hit counts only while levelScene.onGround is set and the player is not invincible,
        // is touching the block, is not falling, is below the block's centre, and is horizontally
        // within half the block's width. With a block 32 wide at x 100, that means a player x
        // strictly between 84 and 116.
        if (used || !levelScene.onGround || levelScene.player.invincible
                || !levelScene.player.collidesWith(this)
                || levelScene.player.body.getLinearVelocity().y < 0
                || levelScene.player.A() >= this.A()
                || Math.abs(levelScene.player.z() - this.z()) >= this.B() / 2) {
            return;
        }
        used = true;
        // Another block can fire only after something sets onGround again.
        levelScene.onGround = false;
        if (levelScene.gameHolder.coinSound != null) {
            levelScene.gameHolder.coinSound.e();
        }
        // Any unknown content still spends the block but spawns nothing; "mush" gives a mushroom
        // only at power level 0 and a flower at any other level.
        if (content.equals("coin")) {
            levelScene.coins++;
            levelScene.addCoin();
            this.a(new org.andengine.b.b.b.b(0.1f, new PickupSoundListener(this)));
            // The coin starts 20 above the block's top edge, offset by half the coin's height.
            levelScene.addEntity(new com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.CoinSprite(
                    this.z(), this.A() + this.D() / 2 + 20 + levelScene.gameHolder.coinRegion.c() / 2,
                    levelScene.gameHolder.coinRegion, levelScene.vertexBufferObjectManager));
            levelScene.showPoints(50);
        } else if (content.equals("star")) {
            levelScene.levelLayer.c(new TriggerStarPickup(this, this.z() + 1, this.A() + 11,
                    levelScene.gameHolder.starRegion, levelScene.vertexBufferObjectManager));
        } else if (content.equals("diamond")) {
            levelScene.levelLayer.c(new TriggerDiamondPickup(this, this.z() + 1, this.A() + this.D() / 2 + 20,
                    levelScene.gameHolder.diamondRegion, levelScene.vertexBufferObjectManager));
        } else if (content.equals("mush") && levelScene.player.powerLevel == 0) {
            levelScene.levelLayer.c(new TriggerMushroomPickup(this, this.z(), this.A() + 10,
                    levelScene.gameHolder.mushroomRegion, levelScene.vertexBufferObjectManager,
                    levelScene.physicsWorld, org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, LevelScene.ITEM, (short) 129)));
        } else if (content.equals("mush")) {
            levelScene.levelLayer.c(new TriggerFlowerPickup(this, this.z(), this.A() + 11,
                    levelScene.gameHolder.bstarRegion, levelScene.vertexBufferObjectManager));
        }
        // For a style level of 2 this is frame 7.
        aM = level * 3 + 1;
        setActive(false);
    }
}
