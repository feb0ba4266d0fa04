/*
 * Starts a boss's attack pattern once, from Boss.onActivate, which registers it with 0.8. The
 * enemyType switch picks the stun count, the animation delays, the starting velocity and the sound
 * stored in GameHolder.currentSfx, which onHit later stops. Types 3 and 4 hand off to a chase
 * ticker and dash timeout pair, type 6 to the path listeners plus PositionSync, and types 7 and 8
 * to StrikeTimeout and JumpTimeout. A type outside 1 to 8 matches no case, so nothing starts.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.badlogic.gdx.math.Vector2;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

final class AttackSequence implements org.andengine.b.b.b.a_2 {
   /**
    * Every follow-up object created below reaches the boss through this field.
    */
   final Boss enemy;

   AttackSequence(Boss enemy) {
      this.enemy = enemy;
   }

   @Override
   public final void a(org.andengine.b.b.b.b timer) {
      // onHit compares stunTimer against zero, and the larger variant of each pair gets a
      // higher value.
      switch (this.enemy.enemyType) {
         case 1:
            // Type 1 takes the lowest count, 7; types 3, 5, 6 and 7 take 8, and types 2 and 8 take
            // 10.
            this.enemy.stunTimer = 7;
            this.enemy.animDelays = new long[]{100L, 100L, 100L, 100L, 100L};
            this.enemy.animate(this.enemy.animDelays, null);
            this.enemy.body.setLinearVelocity(new Vector2(-9.0F, 0.0F));
            // currentSfx is assigned even when the sound is null, so onHit then sees null and
            // skips its stop.
            GameHolder.getInstance().currentSfx = GameHolder.getInstance().boss1WalkSound;
            if (GameHolder.getInstance().boss1WalkSound != null) {
               GameHolder.getInstance().boss1WalkSound.setLooping(true);
               GameHolder.getInstance().boss1WalkSound.play();
            }
            break;
         case 2:
            this.enemy.stunTimer = 10;
            this.enemy.animDelays = new long[]{100L, 100L, 100L, 100L, 100L};
            this.enemy.animate(this.enemy.animDelays, null);
            // Type 2 shares type 1's frames and sound but moves faster, -13 against -9.
            this.enemy.body.setLinearVelocity(new Vector2(-13.0F, 0.0F));
            GameHolder.getInstance().currentSfx = GameHolder.getInstance().boss1WalkSound;
            if (GameHolder.getInstance().boss1WalkSound != null) {
               GameHolder.getInstance().boss1WalkSound.setLooping(true);
               GameHolder.getInstance().boss1WalkSound.play();
            }
            break;
         case 3:
            this.enemy.stunTimer = 8;
            this.enemy.animDelays = new long[]{80L, 80L, 80L, 80L};
            this.enemy.animate(this.enemy.animDelays, null);
            this.enemy.body.setLinearVelocity(new Vector2(-8.0F, 0.0F));
            GameHolder.getInstance().currentSfx = GameHolder.getInstance().boss2WalkSound;
            // Unlike boss1WalkSound, this sound is not set looping here; ChaseTicker plays it
            // again whenever the boss stands and the player is not invincible.
            if (GameHolder.getInstance().boss2WalkSound != null) {
               GameHolder.getInstance().boss2WalkSound.play();
            }
            // ChaseTicker reads the vertical velocity and the charging flag that DashLeftTimeout
            // and DashLeftDone set, so the two are registered together.
            this.enemy.registerUpdateHandler(new ChaseTicker(this));
            // DashLeftTimeout writes 4.5 into the a field of the object built here with 1.5 and
            // true.
            this.enemy.registerUpdateHandler(new org.andengine.b.b.b.b(1.5F, true, new DashLeftTimeout(this)));
            break;
         case 4:
            this.enemy.stunTimer = 12;
            this.enemy.animDelays = new long[]{80L, 80L, 80L, 80L};
            this.enemy.animate(this.enemy.animDelays, null);
            GameHolder.getInstance().currentSfx = GameHolder.getInstance().boss2WalkSound;
            if (GameHolder.getInstance().boss2WalkSound != null) {
               GameHolder.getInstance().boss2WalkSound.play();
            }
            this.enemy.body.setLinearVelocity(new Vector2(-8.0F, 0.0F));
            // Type 4 pairs with ChaseTickerAlt and DashRightTimeout, which use 3.5 and a vertical
            // launch of 26 where the left pair uses 4.5 and 20.
            this.enemy.registerUpdateHandler(new ChaseTickerAlt(this));
            this.enemy.registerUpdateHandler(new org.andengine.b.b.b.b(1.5F, true, new DashRightTimeout(this)));
            break;
         case 5:
            this.enemy.stunTimer = 8;
            GameHolder.getInstance().currentSfx = GameHolder.getInstance().boss5Sound;
            if (GameHolder.getInstance().boss5Sound != null) {
               GameHolder.getInstance().boss5Sound.setLooping(true);
               GameHolder.getInstance().boss5Sound.play();
            }

            this.enemy.animDelays = new long[]{60L, 60L, 60L, 60L, 60L};
            // Only the horizontal part is set and the current vertical velocity is kept, where
            // types 1 to 4 set it to 0.
            this.enemy.body.setLinearVelocity(new Vector2(-8.0F, this.enemy.body.getLinearVelocity().y));
            this.enemy.animate(this.enemy.animDelays, null);
            break;
         case 6:
            this.enemy.stunTimer = 8;
            this.enemy.animDelays = new long[]{80L, 80L, 80L, 80L};
            // Type 6 records boss6AttackSound as currentSfx but does not play it here; PathLeftEnd
            // and PathRightEnd play it.
            GameHolder.getInstance().currentSfx = GameHolder.getInstance().boss6AttackSound;
            float x = this.enemy.getX();
            float y = this.enemy.getY();
            // Arc to the left, then the same points walked back in reverse.
            org.andengine.c.a.m.b path = (new org.andengine.c.a.m.b(9)).a(x, y).a(x - 50.0F, y - 100.0F).a(x - 100.0F, y - 200.0F).a(x - 200.0F, y - 300.0F).a(x - 350.0F, y - 350.0F).a(x - 500.0F, y - 300.0F).a(x - 600.0F, y - 200.0F).a(x - 650.0F, y - 100.0F).a(x - 700.0F, y);
            org.andengine.c.a.m.b reversePath = new org.andengine.c.a.m.b(path.a.length);

            // The start index 8 matches the nine points added above and must change if a point is
            // added or removed. With the boss at (1000, 500), the reversed list starts at (300,
            // 500) and ends back at (1000, 500).
            for(int index = 8; index >= 0; --index) {
               reversePath.a(path.a[index], path.b[index]);
            }

            // The forward path goes to PathLeftStart and the reversed one to PathRightStart, each
            // wrapped with 4.0; those listeners register the path modifiers only while the player
            // is not invincible.
            this.enemy.registerEntityModifier(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.c(4.0F, new PathLeftStart(this, path)), new org.andengine.c.a.c(4.0F, new PathRightStart(this, reversePath)))));
            // Registered next to the modifier chain so the body follows the sprite as the path
            // moves it.
            this.enemy.registerUpdateHandler(new PositionSync(this));
            this.enemy.animate(this.enemy.animDelays, null);
            break;
         case 7:
            this.enemy.animDelays = new long[]{160L, 160L};
            this.enemy.animate(this.enemy.animDelays, null);
            this.enemy.stunTimer = 8;
            // Types 7 and 8 set no velocity and leave currentSfx as it was; StrikeTimeout calls
            // deactivate each time it runs with the player not invincible.
            this.enemy.registerUpdateHandler(new org.andengine.b.b.b.b(1.5F, true, new StrikeTimeout(this)));
            break;
         case 8:
            this.enemy.animDelays = new long[]{160L, 160L};
            this.enemy.animate(this.enemy.animDelays, null);
            this.enemy.stunTimer = 10;
            // JumpTimeout instead registers a modifier whose listener, JumpLanded, calls
            // deactivate.
            this.enemy.registerUpdateHandler(new org.andengine.b.b.b.b(1.5F, true, new JumpTimeout(this)));
      }

   }
}
