/*
 * Drives type 7: each call made while the player is not invincible writes 4.0 into the passed
 * object's a field and calls the boss's deactivate; calls during invincibility do nothing.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

final class StrikeTimeout implements org.andengine.b.b.b.a_2 {
   final AttackSequence sequence;

   StrikeTimeout(AttackSequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final void a(org.andengine.b.b.b.b timer) {
      if (!this.sequence.enemy.player.invincible) {
         timer.a = 4.0F;
         this.sequence.enemy.deactivate();
      }

   }
}
