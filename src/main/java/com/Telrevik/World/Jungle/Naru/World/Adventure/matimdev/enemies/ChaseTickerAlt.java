/*
 * Same checks as ChaseTicker, registered for type 4 beside DashRightTimeout. A nonzero vertical
 * velocity clears waiting and sets animState 4; an exact 0 with neither waiting nor charging set
 * calls d(true) for facing 1 and restarts the animation.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

final class ChaseTickerAlt implements org.andengine.b.b.c {
   final AttackSequence sequence;

   ChaseTickerAlt(AttackSequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final void b_() {
   }

   @Override
   public final void a_(float elapsed) {
      if (this.sequence.enemy.body.getLinearVelocity().y != 0.0F) {
         if (this.sequence.enemy.waiting) {
            this.sequence.enemy.waiting = false;
            this.sequence.enemy.animState = 4;
         }
      } else if (!this.sequence.enemy.waiting && !this.sequence.enemy.charging) {
         if (this.sequence.enemy.facing == 1) {
            this.sequence.enemy.d(true);
         }

         // Invincibility only mutes the two sounds; the animate call below runs either way.
         if (!this.sequence.enemy.player.invincible) {
            if (GameHolder.getInstance().boss2StartFightSound != null) {
               GameHolder.getInstance().boss2StartFightSound.play();
            }

            if (GameHolder.getInstance().boss2WalkSound != null) {
               GameHolder.getInstance().boss2WalkSound.play();
            }
         }

         this.sequence.enemy.animate(this.sequence.enemy.animDelays, null);
      }

   }
}
