/*
 * Drives type 8: while the player is not invincible it writes 4.8 into the passed object's a field
 * and registers a modifier built from 0.8 and JumpLanded, wrapped with 3; an invincible player
 * means nothing happens.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

final class JumpTimeout implements org.andengine.b.b.b.a_2 {
   final AttackSequence sequence;

   JumpTimeout(AttackSequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final void a(org.andengine.b.b.b.b timer) {
      if (!this.sequence.enemy.player.invincible) {
         timer.a = 4.8F;
         this.sequence.enemy.registerEntityModifier(new org.andengine.c.a.i(new org.andengine.c.a.c(0.8F, new JumpLanded(this)), 3));
      }

   }
}
