package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

final class PositionSync implements org.andengine.b.b.c {
   final AttackSequence sequence;

   PositionSync(AttackSequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final void b_() {
   }

   @Override
   public final void a_(float elapsed) {
      // Keep the body on the sprite while the path modifier moves it.
      if (!this.sequence.enemy.disabled) {
         // Sprite pixels divided by 32 give body units, the same scale as the hitbox, so (320,
         // 640) px becomes (10, 20). This stops once onHit sets disabled.
         this.sequence.enemy.body.setTransform(this.sequence.enemy.getX() / 32.0F, this.sequence.enemy.getY() / 32.0F, 0.0F);
      }

   }
}
