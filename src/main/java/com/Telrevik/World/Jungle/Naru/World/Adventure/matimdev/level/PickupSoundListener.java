/*
 * Callback bound to a Triggers instance. Its a(...) plays the scene's hitBlockSound when that
 * sound is loaded and ignores the handler it is given.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

final class PickupSoundListener
implements org.andengine.b.b.b.a_2 {
    final Triggers triggers;

    PickupSoundListener(Triggers triggers1) {
        this.triggers = triggers1;
    }

    @Override
    public final void a(org.andengine.b.b.b.b handler) {
        if (this.triggers.levelScene.gameHolder.hitBlockSound != null) {
            this.triggers.levelScene.gameHolder.hitBlockSound.e();
        }
    }
}
