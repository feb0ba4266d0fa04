/*
 * Builds the main menu: a full-size background, three menu items (start, options, exit) placed in
 * one row, and ten decorative sprites that each run a randomly timed looping sequence. The scene
 * then sets itself as the receiver of item clicks, and a(menuItem) dispatches them by the integer
 * id each item was built with. After the visuals are built, createScene writes default volumes to
 * the "sound" preferences and applies them to the engine. It may show a congratulations dialog,
 * starts the menu music, stores a fresh CountDownScene in GameHolder and increments two launch
 * counters. The counters live in separate preference files.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base.AppSetupHelper;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base.BaseScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.SoundOptionsScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;

import java.util.Random;

import org.andengine.c.a.n;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

/**
 * Главное меню игры: старт, настройки и выход.
 */
public final class MainMenuScene extends BaseScene implements
        org.andengine.c.c.b.a_2.a_3 {
    private org.andengine.c.c.b.a_2 menuScene;
    private SharedPreferences soundPrefs;
	private SharedPreferences facebookPrefs;
	private org.andengine.a.b.a_2 menuMusic;
	/**
	 * The switch in a(menuItem) tells items apart only by these ids, so they must stay distinct;
	 * createScene builds items with ids 0, 3 and 2.
	 */
	private final int ACTION_START = 0;
    private final int ACTION_NONE = 1;
    private final int ACTION_EXIT = 2;
    private final int ACTION_OPTIONS = 3;
    private final int ACTION_RATE = 4;
    private final int ACTION_UNUSED = 5;
    private final int ACTION_MORE_GAMES = 6;
	private boolean started = true;
	p sequenceModifier = null;

	@Override
    public final void createScene() {

		aL = true;
        // The centre 600,352 is half of the 1200 by 704 size, so the sprite spans that whole 1200
        // by 704 area.
        final org.andengine.c.e.e backgroundSprite = new org.andengine.c.e.e(
                600, 352, 1200, 704, gameHolder.backgroundRegion,
                vertexBufferObjectManager) {
			@Override
            protected final void b(
                    final org.andengine.opengl.util.c pGLState,
                    final org.andengine.b.a.b pCamera) {
                // The superclass step runs first, and the extra call on pGLState comes after it.
                super.b(pGLState, pCamera);
				pGLState.c();
			}
		};
		c(backgroundSprite);

		// Menu (Play, options...)
        menuScene = new org.andengine.c.c.b.a_2(camera);

        // Each raw item is wrapped in org.andengine.c.c.b.b.a.b, and only the wrappers are added
        // to the menu and positioned.
        final org.andengine.c.c.b.b.b startButton = new org.andengine.c.c.b.b.b(
                ACTION_START, gameHolder.playBigRegion,
                vertexBufferObjectManager);
        final org.andengine.c.c.b.b.a_2 menuStartButton = new org.andengine.c.c.b.b.a.b(
                startButton);
        final org.andengine.c.c.b.b.b optionsButton = new org.andengine.c.c.b.b.b(
                ACTION_OPTIONS, gameHolder.menuSoundRegion,
                vertexBufferObjectManager);
        final org.andengine.c.c.b.b.a_2 menuOptionsButton = new org.andengine.c.c.b.b.a.b(
                optionsButton);
        final org.andengine.c.c.b.b.b exitButton = new org.andengine.c.c.b.b.b(
                ACTION_EXIT, gameHolder.menuExitRegion, vertexBufferObjectManager
        );
        final org.andengine.c.c.b.b.a_2 menuExitButton = new org.andengine.c.c.b.b.a.b(exitButton);
        menuScene.a(menuStartButton);
        menuScene.a(menuOptionsButton);
        menuScene.a(menuExitButton);

		menuScene.d.a(menuScene);
		menuScene.aK = false;

        // All three items share y = 130 and sit 280 apart: exit at x 320, start in the middle at
        // 600, options at 880.
        final float startDY = 130;
		menuStartButton.b(600, startDY);
		menuOptionsButton.b(880, startDY);
		menuExitButton.b(320, startDY);

        // Assigning this routes clicks into a(menuItem) below, so the scene's own callback is what
        // reacts to the buttons.
        menuScene.c = this;
		// декоративные мерцающие спрайты
        final float[] fireX = new float[] { 410, 314, 450, 530, 670, 750, 890,
				640, 320, 790 };
        final float[] fireY = new float[] { 530, 370, 430, 370, 460, 370, 470,
				360, 460, 450 };
        for (int j = 0; j < 10; j++) {
            final org.andengine.c.e.a_2 sprite = new org.andengine.c.e.a_2(
                    fireX[j], fireY[j], gameHolder.menuEffectsRegion,
					vertexBufferObjectManager);
            sprite.g(0);
			c(sprite);
			final Random rand = new Random();
			final org.andengine.c.a.h[] modifierList = new org.andengine.c.a.h[3];
			// The factor (1 or 2) times a value in [1, 2) gives a start offset from 1 up to just
			// under 4. For example, nextInt 1 and nextFloat 0.5 give 2 * 1.5 = 3, so sprites start
			// out of step.
			final float delay = (rand.nextInt(2) + 1) * (rand.nextFloat() + 1);
			// The three steps run in array order: the delay, then a step from 0 to 0.35 over 0.6,
			// then one from 0.35 back to 0 over 0.6. The sequence is wrapped in
			// org.andengine.c.a.i.
			modifierList[0] = new org.andengine.c.a.c(delay);
            final o modifier1 = new org.andengine.c.a.o(
                    0.6f, 0f, 0.35f);
			modifierList[1] = modifier1;
            final o modifier2 = new org.andengine.c.a.o(
                    0.6f, 0.35f, 0f,
					new org.andengine.c.a.h.a_2() {
					@Override
                    public final void a(
                            final Object pData) {
					}

					@Override
                    public final void a(
                            final org.andengine.g.g.g pItem,
							final Object pData) {
					}
				}
			);
			modifierList[2] = modifier2;
			final p modifiers = new org.andengine.c.a.p(modifierList);
			final org.andengine.c.a.i loopModifier = new org.andengine.c.a.i(modifiers);
			// val is duration plus a fraction, so it ranges from 1 to just under 3. This modifier
			// is wrapped and attached separately from loopModifier, so the two run side by side on
			// the same sprite.
			final float duration = rand.nextInt(2) + 1;
            final float val = rand.nextFloat() + duration;
            final n modMove = new org.andengine.c.a.n(
                    0.06f, val);
			sprite.a(new org.andengine.c.a.i(modMove));
			sprite.a(loopModifier);
		}

		a(menuScene);

		camera.p = null;

		// настройки громкости, сохраннение установок в соответствующих
		// preferences
		soundPrefs = GameHolder.getInstance().activity
				.getSharedPreferences("sound", Context.MODE_PRIVATE);
		// firstStart grows by one every time the menu scene is created, not only on the first
		// launch.
		soundPrefs.edit()
				.putInt("firstStart", soundPrefs.getInt("firstStart", 0) + 1)
				.commit();
		// The -100 default marks a missing key: on first run music is stored as 0.2 and effects as
		// 1.0. Any stored negative value would also be replaced.
		if (soundPrefs.getFloat("sound_music", -100.0f) < 0) {
			soundPrefs.edit().putFloat("sound_music", .2f).commit();
		}
		if (soundPrefs.getFloat("sound_effects", -100.0f) < 0) {
			soundPrefs.edit().putFloat("sound_effects", 1.0f)
					.commit();
		}
		// Volumes are read back after the defaults are written and pushed to the engine each time
		// the menu is built.
		GameHolder.getInstance().engine.d().a(
				soundPrefs.getFloat("sound_music", 1.0f));
		GameHolder.getInstance().engine.c().a(
						soundPrefs.getFloat("sound_effects", 1.0f));

		if (gameHolder.showCongrats) {
			// Android dialogs must be created on the UI thread, so the builder runs inside
			// runOnUiThread rather than on the calling thread.
			gameHolder.activity
					.runOnUiThread(new Runnable() {
						@Override
						public final void run() {
							final AlertDialog.Builder builder = new AlertDialog.Builder(
									gameHolder.activity);
							builder.setTitle("Congrats!");
							builder.setMessage(gameHolder.congratsMessage);
							builder.setPositiveButton(
									"OK",
									new DialogInterface.OnClickListener() {
										@Override
										public final void onClick(
												final DialogInterface dialog,
												final int id) {
											// OK only closes the dialog; nothing else reacts to
											// it.
											dialog.cancel();
										}
									}
							);
							builder.show();
						}
					}
			);
		}

		new AppSetupHelper(gameHolder.activity);

		menuMusic = GameHolder.getInstance().menuMusic;
		// The menu music may be null, and then this step is skipped.
		if (menuMusic != null) {
			if (!menuMusic.k()) {
				menuMusic.e();
			}
		}

		facebookPrefs = activity.getSharedPreferences("facebook", Context.MODE_PRIVATE);

		// Each menu build replaces GameHolder's countDownScene with a new instance.
		GameHolder.getInstance().countDownScene = new CountDownScene(gameHolder,
				vertexBufferObjectManager);

		// Play Games statistics tracking code
		SharedPreferences p = GameHolder.getInstance().activity
				.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		// timesPlayedGP is kept in the "play_games" file, apart from the firstStart counter in
		// "sound".
		p.edit().putInt("timesPlayedGP", p.getInt("timesPlayedGP", 0) + 1)
				.commit();
	}

	@Override
	public final int getSceneType() {
		return SceneManager.SceneType.MENU;
	}

	@Override
	public final void disposeScene() {
	}

	@Override
    public final void onBackKeyPressed() {
		// The ad view is torn down before System.exit(0) ends the whole process.
		gameHolder.activity.destroyAdView();
		System.exit(0);
	}

	@Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Returning false leaves every key event unhandled by this scene.
		return false;
	}

	@Override
    public final boolean a(
            final org.andengine.c.c.b.b.a_2 menuItem) {

		// The click sound plays for any item before the switch, including ids that fall to
		// default.
		if (gameHolder.clickSound != null) {
			gameHolder.clickSound.e();
		}

		switch (menuItem.b()) {
		case ACTION_START:
			// start new game, setup first scene
			GameHolder.getInstance().releaseGame();
			SceneManager.getInstance().showSelectScene(engine);
			return true;
		case ACTION_RATE:
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					+ activity.getPackageName())));
			return true;
		case ACTION_MORE_GAMES:
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub"
					+ ":" + "Example+Studio")));
			return true;
		case ACTION_OPTIONS:
			a(new SoundOptionsScene(vertexBufferObjectManager, this,
										menuScene));
			return true;
		case ACTION_NONE:
			return true;
		case ACTION_EXIT:
			// System.exit ends the process, so the return below it is never reached.
			System.exit(0);
			return true;
		default:
			// Unknown ids return false, marking the click as not handled.
			return false;
		}

	}
}
