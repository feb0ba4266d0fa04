package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base;

import android.view.KeyEvent;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.Rayman;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

/**
 * Base of every screen. The constructor copies the shared engine objects from GameHolder and then
 * builds the scene with createScene(), so a scene is ready as soon as it is created.
 */
public abstract class BaseScene extends org.andengine.c.c.e {

	public org.andengine.b.a_2 engine;
	public Rayman activity;
	public GameHolder gameHolder;
	public org.andengine.opengl.d.e vertexBufferObjectManager;
	public org.andengine.b.a.a_2 camera;

	public BaseScene() {
		this(true);
	}

	/**
	 * A scene that needs its own data before it is built passes false and calls createScene()
	 * itself.
	 */
	protected BaseScene(final boolean build) {
		this.gameHolder = GameHolder.getInstance();
		this.engine = gameHolder.engine;
		this.activity = gameHolder.activity;
		this.vertexBufferObjectManager = gameHolder.vbo;
		this.camera = gameHolder.camera;
		if (build) {
			createScene();
		}
	}

	public abstract void createScene();

	public abstract int getSceneType();

	public abstract void disposeScene();

	public void onBackKeyPressed() {
	}

	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return false;
	}

	public void onPause() {
	}
}
