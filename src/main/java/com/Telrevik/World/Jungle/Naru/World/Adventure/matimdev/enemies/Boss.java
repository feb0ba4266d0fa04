package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.StoredEntry;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Player;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

import java.util.Random;

/**
 * Boss of a tenth level. Hitbox, scale, attack pattern and defeat frames all depend on enemyType
 * 1 to 8. Subclasses supply deactivate and onRecover.
 */
public abstract class Boss extends Enemy {
   Player player;
   int enemyType;
   Random random;
   long[] animDelays;
   int facing;
   private LevelScene stage;
   private long[] frameDelays;
   private boolean aggressive;
   boolean charging;
   /**
    * Set by ChaseTicker and the dash timeouts.
    */
   boolean waiting;
   int animState;
   /**
    * Cleared when an attack animation starts (LevelBoss).
    */
   protected boolean firing;

   public Boss(float pX, float pY, org.andengine.opengl.c.c.c pSpriteKey, org.andengine.opengl.d.e pSpriteVBO,
                            org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef objectFixtureDef,
                            org.andengine.b.a.a_2 camera, int enemyType, Player player, LevelScene stage) {
      super(pX, pY, pSpriteKey, pSpriteVBO, 5, physicsWorld, type, objectFixtureDef, camera);
      this.random = new Random();
      this.facing = 1;
      this.charging = false;
      this.stage = stage;
      this.player = player;
      this.enemyType = enemyType;
      this.aggressive = true;
      this.initialize();
      // Scaling runs after initialize and before the getWidth and getHeight reads below.
      if (this.enemyType == 2 || this.enemyType == 4) {
         this.setScale(1.2F);
      } else if (this.enemyType == 7 || this.enemyType == 8) {
         this.setScale(0.8F);
      }

      // These are half extents in body units at 32 px per unit. A 64x64 sprite gives width 1 and
      // height 1, so ww 0.6, w -0.6, hh 0.6 and h -0.88.
      float width = this.getWidth() * 0.5F / 32.0F;
      float height = this.getHeight() * 0.5F / 32.0F;
      float hh = height * 3.0F / 5.0F;
      float h = -height * 4.4F / 5.0F;
      // The polygon below depends on the type. Types 1 and 2 widen x by 6/5, 3 and 4 use plus or
      // minus ww, 5 doubles the bottom, 6 shrinks every point by 0.9, and all other types narrow x
      // to 4/5.
      float w = -width * 3.0F / 5.0F;
      float ww = width * 3.0F / 5.0F;
      // Hitbox polygon depends on the enemy type.
      this.body = org.andengine.d.a.a.d.a(physicsWorld, this, this.enemyType != 1 && this.enemyType != 2 ? (this.enemyType != 3 && this.enemyType != 4 ? (this.enemyType == 5 ? new Vector2[]{new Vector2(ww, 2.0F * h), new Vector2(ww, hh), new Vector2(w, hh), new Vector2(w, h * 2.0F)} : (this.enemyType == 6 ? new Vector2[]{new Vector2(ww, 0.9F * h), new Vector2(ww, 0.9F * hh), new Vector2(w, hh * 0.9F), new Vector2(w, h * 0.9F)} : new Vector2[]{new Vector2(4.0F * ww / 5.0F, 1.05F * h), new Vector2(ww * 4.0F / 5.0F, 0.7F * hh), new Vector2(4.0F * w / 5.0F, hh * 0.7F), new Vector2(w * 4.0F / 5.0F, h * 1.05F)})) : new Vector2[]{new Vector2(ww, h), new Vector2(ww, 0.7F * hh), new Vector2(w, hh * 0.7F), new Vector2(w, h)}) : new Vector2[]{new Vector2(6.0F * ww / 5.0F, h), new Vector2(ww * 6.0F / 5.0F, 0.7F * hh), new Vector2(6.0F * w / 5.0F, hh * 0.7F), new Vector2(w * 6.0F / 5.0F, h)}, BodyType.StaticBody, objectFixtureDef);
      physicsWorld.a(new org.andengine.d.a.a.b(this, this.body, true, false));
      this.body.setUserData(new StoredEntry("enemy", this));
      // The body starts static and inactive. onActivate turns it on and makes type 6 kinematic,
      // and onHit makes types 5 and 6 dynamic.
      this.body.setActive(false);
      this.body.setFixedRotation(true);
   }

   /**
    * The body is built in the constructor, once enemyType is set, so this hook stays empty.
    */
   @Override
   public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef objectFixtureDef) {
   }

   @Override
   public final void onActivate() {
      // A path modifier moves type 6, and PositionSync copies the sprite position into the body,
      // so type 6 needs a kinematic body.
      if (this.enemyType == 6) {
         this.body.setType(BodyType.KinematicBody);
      }

      this.body.setActive(true);
      GameHolder.getInstance().cutscene = true;
      GameHolder.getInstance().levelScene.music.stop();
      // From here on levelScene.music is the boss track, so the deferred play below starts it from the
      // rewound position.
      GameHolder.getInstance().levelScene.music = GameHolder.getInstance().bossMusic;
      GameHolder.getInstance().bossMusic.rewind();
      this.registerUpdateHandler(new org.andengine.b.b.b.b(0.6F, new org.andengine.b.b.b.a_2() {
         @Override
         public final void a(org.andengine.b.b.b.b timer) {

            if (GameHolder.getInstance().levelScene.music != null) {
               GameHolder.getInstance().levelScene.music.play();
            }

         }
      }));
      this.stage.enemyEngaged = true;
      // AttackSequence starts the type's attack when this handler fires.
      this.registerUpdateHandler(new org.andengine.b.b.b.b(0.8F, new AttackSequence(this)));
   }

   @Override
   public final void onHit() {
      super.onHit();
      // While grounded is true, as during the blink below, tickTimer is skipped.
      if (!this.grounded) {
         this.tickTimer();
      }

      // A stunTimer at or below zero runs the defeat path. It stops the current sound, picks the
      // defeat frames, freezes x motion, and hands RecoverCallback the end of the animation, which
      // calls onRecover.
      if (this.stunTimer <= 0) {

         if  (GameHolder.getInstance().currentSfx != null ) { GameHolder.getInstance().currentSfx.stop(); }
         if (this.enemyType != 1 && this.enemyType != 2) {
            if (this.enemyType != 3 && this.enemyType != 4) {
               if (this.enemyType == 5 || this.enemyType == 6) {
                  // Switching to dynamic lets the physics world move types 5 and 6 from here on.
                  this.body.setType(BodyType.DynamicBody);
                  // Each array holds one delay per frame and ends on a 2000 hold.
                  this.frameDelays = new long[]{0L, 0L, 0L, 0L, 0L, 150L, 150L, 2000L};
               } else if (this.enemyType == 7 || this.enemyType == 8) {
                  this.frameDelays = new long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 150L, 150L, 150L, 150L, 2000L};
               }
            } else {
               // boss2WalkSound may be null here, so the pause is wrapped and any exception is dropped.
               try {
                  GameHolder.getInstance().boss2WalkSound.pause();
               } catch (Exception ignored) {
               }
               this.frameDelays = new long[]{0L, 0L, 0L, 0L, 0L, 150L, 150L, 2000L};
            }
         } else {
            GameHolder.getInstance().boss1WalkSound.pause();
            this.frameDelays = new long[]{0L, 0L, 0L, 0L, 0L, 150L, 150L, 150L, 150L, 2000L};
         }

         // Setting disabled also stops PositionSync from moving the body.
         this.disabled = true;
         // Only x is zeroed, so vertical motion carries on.
         this.body.setLinearVelocity(0.0F, this.body.getLinearVelocity().y);
         this.Q();
         this.R();
         this.speed = 1.0F;
         this.stage.enemyEngaged = true;
         this.waiting = false;
         this.b(this.frameDelays, new RecoverCallback(this));
      } else if (this.aggressive) {
         // grounded blocks tickTimer at the top of this method until the five blinks finish.
         this.grounded = true;
         // Blink five times, then clear the flag.
         this.registerEntityModifier(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.a_2(0.1F, 1.0F, 0.0F), new org.andengine.c.a.a_2(0.1F, 0.0F, 1.0F)), 5, new org.andengine.c.a.h.a_2() {
            @Override
            public final void a(Object item) {
            }

            @Override
            public final void a(org.andengine.g.g.g modifier, Object item) {
               Boss.this.grounded = false;
            }
         }));
      }

   }

   /**
    * Starts from the first frame with the animation stopped, before the hitbox is sized.
    */
   void initialize() {
      this.aF = false;
      this.aM = 0;
   }

   /**
    * Called once the result screen is up: the boss stops its attack handlers and modifiers and its
    * body leaves the world's collisions.
    */
   protected void endLevel(boolean finished) {
      if (finished) {
         this.Q();
         this.R();
         this.body.setActive(false);
      }
   }

   /**
    * Called from StrikeTimeout for type 7 and from JumpLanded for type 8.
    */
   public abstract void deactivate();

   /**
    * Called from RecoverCallback after the defeat frames.
    */
   public abstract void onRecover();
}
