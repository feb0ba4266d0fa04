/*
 * Releases the item held by a hidden block once the player strikes it under a set of conditions.
 * onUpdate runs a chain of early-return gates. It then reads the first entry of hit.e and branches
 * on its tag: "coin" adds a coin and spawns a CoinSprite, while "star", "diamond", "mush" and
 * "baloon" each spawn their own pickup or sprite. The block's collected field and the scene-wide
 * onGround flag both change before anything spawns, and markUsed ends every pass that gets past
 * the gates.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.HiddenBlock;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.CoinSprite;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.items.Mushroom;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class ItemCollector
extends HiddenBlock {
    final LevelScene levelScene;
    /**
     * Holds the list e whose entries carry the item tags; only the first entry's tag is ever
     * compared.
     */
    final org.andengine.d.b.d hit;
    /**
     * Latched true on the first successful hit, so this block releases at most one item; nothing
     * in this class clears it again.
     */
    private boolean collected = false;

    ItemCollector(LevelScene levelScene1, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, org.andengine.d.b.d hitObject) {
        super(x, y, texture, bufferManager, physicsWorld, fixtureDef);
        this.levelScene = levelScene1;
        this.hit = hitObject;
    }

    @Override
    public final void onUpdate() {
        // Checked before anything else; when a(camera) is true the block does no work this frame.
        if (this.a(this.levelScene.camera)) {
            return;
        }
        // onGround is a LevelScene flag read by every ItemCollector. Clearing it further down
        // means that after one block releases, every collector in the scene returns here until
        // other code sets it true again.
        if (!this.levelScene.onGround) {
            return;
        }
        if (this.collected) {
            return;
        }
        if (!this.levelScene.player.collidesWith(this)) {
            return;
        }
        // Only a player moving upwards into the block from below releases its item
        if (!(this.levelScene.player.body.getLinearVelocity().y >= 0.0f)) {
            return;
        }
        // The player's A() must be less than this block's A(), and the z() gap must be under half
        // of this block's B(); with B() = 32, for example, the gap must be under 16.
        if (!(this.levelScene.player.A() < this.A())) {
            return;
        }
        if (!(Math.abs(this.levelScene.player.z() - this.z()) < this.B() / 2.0f)) {
            return;
        }
        // An invincible player is ignored rather than refused for good, so the block stays unused
        // until a hit without invincibility.
        if (this.levelScene.player.invincible) {
            return;
        }
        // Both flags change before anything spawns: collected stops this block for good, and
        // onGround holds off every collector in the scene.
        this.collected = true;
        this.levelScene.onGround = false;
        org.andengine.d.b.i<org.andengine.d.b.g> contents = this.hit.e;
        // An empty list skips every branch but still reaches markUsed, so the block is used up
        // with no item. A first tag that matches none of the strings also ends in markUsed, with
        // only the coin sound played.
        if (contents.size() != 0) {
            if (contents.get(0).a.equals("coin")) {
                // The coin path raises the scene's coins counter, calls addCoin, and awards 50
                // points on top.
                ++this.levelScene.coins;
                this.levelScene.addCoin();
                if (this.levelScene.gameHolder.coinSound != null) {
                    this.levelScene.gameHolder.coinSound.e();
                }
                // A handler built from 0.1f and a BonusBlockPlayHit bound to this block is
                // registered on the block through a(...).
                org.andengine.b.b.b.b timer = new org.andengine.b.b.b.b(0.1f, new BonusBlockPlayHit(this));
                this.a(timer);
                LevelScene levelScene2 = this.levelScene;
                float coinX = this.z();
                // Example: A() of 100, D() of 32 and a coinRegion c() of 24 give 100 + 16 + 20 +
                // 12 = 148.
                float coinY = this.A() + this.D() / 2.0f + 20.0f + this.levelScene.gameHolder.coinRegion.c() / 2.0f;
                org.andengine.opengl.c.c.c coinTexture = this.levelScene.gameHolder.coinRegion;
                org.andengine.opengl.d.e bufferManager = this.levelScene.vertexBufferObjectManager;
                CoinSprite coinSprite = new CoinSprite(coinX, coinY, coinTexture, bufferManager);
                levelScene2.addEntity(coinSprite);
                this.levelScene.showPoints(50);
            } else {
                // Every non-coin tag plays coinSound first, including "baloon", which later plays
                // balloonSound as well.
                if (this.levelScene.gameHolder.coinSound != null) {
                    this.levelScene.gameHolder.coinSound.e();
                }
                if (contents.get(0).a.equals("star")) {
                    if (this.levelScene.gameHolder.mushroomAppearSound != null) {
                        this.levelScene.gameHolder.mushroomAppearSound.e();
                    }
                    float itemX = this.z() + 1.0f;
                    float itemY = this.A() + 11.0f;
                    org.andengine.opengl.c.c.c starTexture = this.levelScene.gameHolder.starRegion;
                    org.andengine.opengl.d.e bufferManager = this.levelScene.vertexBufferObjectManager;
                    BonusStarPickup bonusStarPickup = new BonusStarPickup(this, itemX, itemY, starTexture, bufferManager);
                    // The star is attached through levelLayer.c(...) rather than addEntity, unlike
                    // the coin and the diamond.
                    this.levelScene.levelLayer.c(bonusStarPickup);
                } else if (contents.get(0).a.equals("diamond")) {
                    if (this.levelScene.gameHolder.mushroomAppearSound != null) {
                        this.levelScene.gameHolder.mushroomAppearSound.e();
                    }
                    float itemX = this.z() + 1.0f;
                    // Uses the same offset as the coin without the texture term; A() of 100 and
                    // D() of 32 give 136.
                    float itemY = this.A() + this.D() / 2.0f + 20.0f;
                    org.andengine.opengl.c.c.c diamondTexture = this.levelScene.gameHolder.diamondRegion;
                    org.andengine.opengl.d.e bufferManager = this.levelScene.vertexBufferObjectManager;
                    BonusDiamondPickup bonusDiamondPickup = new BonusDiamondPickup(this, itemX, itemY, diamondTexture, bufferManager);
                    this.levelScene.addEntity(bonusDiamondPickup);
                } else if (contents.get(0).a.equals("mush")) {
                    if (this.levelScene.gameHolder.mushroomAppearSound != null) {
                        this.levelScene.gameHolder.mushroomAppearSound.e();
                    }
                    // Only a player at powerLevel 0 gets a physics mushroom and a resetBonus; any
                    // other level gets a BonusFlowerPickup sprite.
                    if (this.levelScene.player.powerLevel == 0) {
                        float itemX = this.z();
                        float itemY = this.A() + 10.0f;
                        org.andengine.opengl.c.c.b mushroomTexture = this.levelScene.gameHolder.mushroomRegion;
                        org.andengine.opengl.d.e bufferManager = this.levelScene.vertexBufferObjectManager;
                        org.andengine.d.a.a.e physicsWorld = this.levelScene.physicsWorld;
                        // The mushroom's fixture is built from three zeros, false, LevelScene.ITEM
                        // and 129.
                        FixtureDef fixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, LevelScene.ITEM, (short)129);
                        Mushroom mushroom = new BonusMushroomPickup(this, itemX, itemY, mushroomTexture, bufferManager, physicsWorld, fixtureDef);
                        // setStartDelay(0) is called before the mushroom is added, and resetBonus
                        // runs only on this branch.
                        mushroom.setStartDelay(0);
                        this.levelScene.addEntity(mushroom);
                        this.levelScene.resetBonus();
                    } else {
                        float itemX = this.z();
                        // Like the star, this sprite sits at A() + 11 and is attached through
                        // levelLayer.c(...).
                        float itemY = 11.0f + this.A();
                        org.andengine.opengl.c.c.c flowerTexture = this.levelScene.gameHolder.bstarRegion;
                        org.andengine.opengl.d.e bufferManager = this.levelScene.vertexBufferObjectManager;
                        BonusFlowerPickup bonusFlowerPickup = new BonusFlowerPickup(this, itemX, itemY, flowerTexture, bufferManager);
                        this.levelScene.levelLayer.c(bonusFlowerPickup);
                    }
                } else if (contents.get(0).a.equals("baloon")) {
                    float balloonX = this.z();
                    org.andengine.opengl.c.c.b balloonTexture = this.levelScene.gameHolder.balloonRegion;
                    org.andengine.opengl.d.e bufferManager = this.levelScene.vertexBufferObjectManager;
                    // The balloon starts at a fixed y of 800, and J() is called on it before any
                    // sound or modifier.
                    org.andengine.c.e.e balloon = new org.andengine.c.e.e(balloonX, 800.0f, balloonTexture, bufferManager);
                    balloon.J();
                    if (this.levelScene.gameHolder.balloonSound != null) {
                        this.levelScene.gameHolder.balloonSound.e();
                    }
                    float fromY = balloon.A();
                    // The modifier runs from the balloon's current A() to this block's A() plus
                    // 160, takes 2.0f as its first argument, and takes a BonusBalloonSpawn that
                    // holds this block and the balloon.
                    float toY = this.A() + 160.0f;
                    l moveModifier = new l(2.0f, fromY, toY, new BonusBalloonSpawn(this, balloon));
                    balloon.a(moveModifier);
                    // The two o modifiers go from 0.95 to 1.05 and back, p chains them in order,
                    // and i wraps that chain before it is applied to the balloon.
                    org.andengine.c.a.h[] modifiers = new org.andengine.c.a.h[]{new o(1.0f, 0.95f, 1.05f), new o(1.0f, 1.05f, 0.95f)};
                    p sequence = new p(modifiers);
                    balloon.a(new org.andengine.c.a.i(sequence));
                    this.levelScene.addEntity(balloon);
                }
            }
        }
        // Reached on every pass that clears the gates, whatever the contents held.
        this.markUsed();
    }
}
