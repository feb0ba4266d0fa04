package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.Rayman;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

import org.andengine.c.a.l;

// Referenced classes of package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level:
//			CountDownScene

final class CountDownScene$1 implements org.andengine.b.b.b.a_2 {
	final CountDownScene countDownScene;

	CountDownScene$1(CountDownScene countdownscene) {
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
						// engine is never assigned in the shown code; when it stays null, the
						// remaining steps still run.
						if (countDownScene.engine != null) {
							countDownScene.engine.l();
							countDownScene.engine.e();
						}
						countDownScene.parentScene.o();
						// This is set only after the bottom bar's modifier completes, not when the
						// countdown itself ends.
						GameHolder.getInstance().config.countDownFinished = true;
						GameHolder.getInstance().camera.motion.c(0.0F);
						Rayman activity = GameHolder.getInstance().activity;
						
					}

				}));
	}
}
