/*
 * Launches the type 4 dash after DashRightTimeout registers it with 0.5: plays the ground sound if
 * loaded and sets velocity to facing times 8 across and 26 vertically, so facing 1 gives (8, 26).
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

final class DashRightDone implements org.andengine.b.b.b.a_2 {
   final DashRightTimeout timeout;

   DashRightDone(DashRightTimeout timeout) {
      this.timeout = timeout;
   }

   @Override
   public final void a(org.andengine.b.b.b.b timer) {
      if (GameHolder.getInstance().boss2GroundSound != null) {
         GameHolder.getInstance().boss2GroundSound.play();
      }

      this.timeout.sequence.enemy.body.setLinearVelocity(this.timeout.sequence.enemy.facing * 8.0F, 26.0F);
      // Clearing charging lets ChaseTickerAlt resume its standing branch once the vertical
      // velocity reads 0 again.
      this.timeout.sequence.enemy.charging = false;
   }
}
