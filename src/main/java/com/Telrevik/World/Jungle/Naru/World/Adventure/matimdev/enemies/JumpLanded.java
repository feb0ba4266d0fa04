/*
 * Listener for the modifier JumpTimeout registers: the one-argument callback calls the boss's
 * deactivate, which a Boss subclass supplies, and the two-argument one does nothing.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

final class JumpLanded implements org.andengine.c.a.h.a_2 {
   final JumpTimeout timeout;

   JumpLanded(JumpTimeout timeout) {
      this.timeout = timeout;
   }

   @Override
   public final void a(Object item) {
      this.timeout.sequence.enemy.deactivate();
   }

   @Override
   public final void a(org.andengine.g.g.g modifier, Object item) {
   }
}
