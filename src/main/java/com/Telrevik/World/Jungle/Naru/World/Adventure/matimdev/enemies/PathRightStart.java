/*
 * Listener in type 6's modifier chain holding the reversed path from AttackSequence. Its
 * two-argument callback registers a path modifier over that path with PathRightEnd as listener,
 * only while the player is not invincible; otherwise that leg is skipped.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

final class PathRightStart implements org.andengine.c.a.h.a_2 {
   final org.andengine.c.a.m.b path;
   final AttackSequence sequence;

   PathRightStart(AttackSequence sequence, org.andengine.c.a.m.b path) {
      this.sequence = sequence;
      this.path = path;
   }

   @Override
   public final void a(Object item) {
   }

   @Override
   public final void a(org.andengine.g.g.g modifier, Object item) {
      if (!this.sequence.enemy.player.invincible) {
         this.sequence.enemy.registerEntityModifier(new org.andengine.c.a.m(this.path, new PathRightEnd(this)));
      }
   }
}
