/*
 * Listener for type 6's forward path modifier: the one-argument callback plays boss6AttackSound if
 * loaded, and the two-argument one sets velocity to (0.001, 0), a tiny rightward value where
 * PathRightEnd uses -0.001.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

final class PathLeftEnd implements org.andengine.c.a.h.a_2 {
   final PathLeftStart start;

   PathLeftEnd(PathLeftStart start) {
      this.start = start;
   }

   @Override
   public final void a(Object item) {
      if (GameHolder.getInstance().boss6AttackSound != null) {
         GameHolder.getInstance().boss6AttackSound.play();
      }

   }

   @Override
   public final void a(org.andengine.g.g.g modifier, Object item) {
      this.start.sequence.enemy.body.setLinearVelocity(0.001F, 0.0F);
   }
}
