package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

import org.andengine.c.a.l;

/**
 * Timer callback of the countdown's end: the bars slide apart, and when they are gone the level
 * music starts and play begins.
 */
final class CountDownEnd implements org.andengine.b.b.b.a_2 {
	final CountDownScene countDownScene;

	CountDownEnd(CountDownScene countdownscene) {
		countDownScene = countdownscene;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pHandler) {
		// Both bars use the same 1.0 duration with targets of opposite sign, so only the bottom
		// bar needs a completion listener.
		countDownScene.topBar.a(new l(1.0F, countDownScene.topBar.A(), countDownScene.topBar.A()
				+ countDownScene.topBar.D()));
		countDownScene.bottomBar.a(new l(
				1.0F,
				countDownScene.bottomBar.A(),
				countDownScene.bottomBar.A()
						- countDownScene.bottomBar.D(), new org.andengine.c.a.h.a_2() {

					@Override
					public final void a(Object data) {
					}

					@Override
					public final void a(org.andengine.g.g.g entity, Object data) {
						// music is null when the level has none; the remaining steps still run.
						if (countDownScene.music != null) {
							countDownScene.music.l();
							countDownScene.music.e();
						}
						countDownScene.parentScene.o();
						// This is set only after the bottom bar's modifier completes, not when the
						// countdown itself ends.
						GameHolder.getInstance().levelScene.countDownFinished = true;
						GameHolder.getInstance().camera.motion.c(0.0F);
					}

				}));
	}
}
