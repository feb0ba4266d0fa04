package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

/**
 * onHit passes this with the defeat frames. Only c() does anything, and it calls onRecover.
 */
final class RecoverCallback implements org.andengine.c.e.a_2.a_3 {
   final Boss enemy;

   RecoverCallback(Boss enemy) {
      this.enemy = enemy;
   }

   @Override
   public final void a() {
   }

   @Override
   public final void b() {
   }

   @Override
   public final void a(int frame) {
   }

   @Override
   public final void c() {
      this.enemy.onRecover();
   }
}
