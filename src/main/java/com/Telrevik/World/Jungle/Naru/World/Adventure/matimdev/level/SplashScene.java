/*
 * Shows a splash image centred at 600,352 and, after a 0.2 timer, attaches a modifier to it. The
 * modifier is built on a shared static org.andengine.g.g.a.c instance that is created on demand.
 * Back presses and key events are ignored.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import android.view.KeyEvent;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base.BaseScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;

import org.andengine.c.a.o;

/**
 * Сцена заставки игры
 */
public final class SplashScene extends BaseScene {

	private org.andengine.c.e.e splashSprite;

	@Override
	public final void createScene() {

		this.splashSprite = new org.andengine.c.e.e(
				600, 352,
				this.gameHolder.splashRegion, vertexBufferObjectManager) {
			@Override
            protected final void b(
                    final org.andengine.opengl.util.c pGLState,
					final org.andengine.b.a.b pCamera) {
				super.b(pGLState, pCamera);
				pGLState.c();
			}
		};

		this.splashSprite.g(0);

		this.a(new org.andengine.b.b.b.b(0.2f, new org.andengine.b.b.b.a_2() {
			@Override
            public final void a(
                    final org.andengine.b.b.b.b pTimerHandler) {
				// shared instance is created on first use
				if (org.andengine.g.g.a.c.a == null) {
					org.andengine.g.g.a.c.a = new org.andengine.g.g.a.c();
				}
				SplashScene.this.splashSprite
						.a(new o(org.andengine.g.g.a.c.a));
			}
		}));

		this.c(splashSprite);
	}

	@Override
	public final void onBackKeyPressed() {
	}

	@Override
	public final int getSceneType() {
		return SceneManager.SceneType.SPLASH;
	}

	@Override
	public final void disposeScene() {
		// The sprite gets both calls before the scene itself gets the same pair.
		this.splashSprite.N();
		this.splashSprite.V();

		this.N();
		this.V();
	}

	@Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return false;
	}
}
