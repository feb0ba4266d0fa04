/*
 * Starts a type 3 dash toward the player, only while the player is not invincible; otherwise the
 * call changes nothing. It writes 4.5 into the passed object's a field, turns the boss, marks it
 * charging, swaps the walk sound for the jump sound and registers DashLeftDone with 0.5 for the
 * launch.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

final class DashLeftTimeout implements org.andengine.b.b.b.a_2 {
   final AttackSequence sequence;
   boolean triggered;

   DashLeftTimeout(AttackSequence sequence) {
      this.sequence = sequence;
      this.triggered = false;
   }

   @Override
   public final void a(org.andengine.b.b.b.b timer) {
      if (!this.sequence.enemy.player.invincible) {
         timer.a = 4.5F;
         // The enemy turns toward the player, and the sprite is flipped only in the rightward case.
         if (this.sequence.enemy.player.getX() < this.sequence.enemy.getX()) {
            this.sequence.enemy.facing = -1;
         } else {
            this.sequence.enemy.facing = 1;
            this.sequence.enemy.d(true);
         }

         this.sequence.enemy.waiting = false;
         this.sequence.enemy.charging = true;
         this.sequence.enemy.animState = 4;
         if (GameHolder.getInstance().boss2WalkSound != null) {
            GameHolder.getInstance().boss2WalkSound.pause();
         }

         if (GameHolder.getInstance().boss2JumpSound != null) {
            GameHolder.getInstance().boss2JumpSound.play();
         }

         // A near-zero horizontal velocity carrying the facing sign, and zero vertical; charging
         // keeps ChaseTicker's standing branch off until DashLeftDone clears it.
         this.sequence.enemy.body.setLinearVelocity(this.sequence.enemy.facing * 0.001F, 0.0F);
         this.sequence.enemy.registerUpdateHandler(new org.andengine.b.b.b.b(0.5F, new DashLeftDone(this)));
      }
   }
}
