/*
 * Builds a sound options screen with two sliders, one for the effects level and one for the music
 * level, plus a back button. Both levels are read from the "sound" SharedPreferences as fractions
 * from 0 to 1 and placed along a 400-wide track centred on the screen. Dragging a slider passes
 * its new fraction to the engine at once, and the fraction is written back to preferences when a
 * later touch event falls outside the drag branches. The back button queues a Runnable through the
 * engine that calls parentScene.a with previousScene. Panels, sliders, labels and the button are
 * all attached under one background rectangle.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult;

import android.content.Context;
import android.content.SharedPreferences;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.Rayman;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

import org.andengine.c.f.b_2;

public final class SoundOptionsScene extends org.andengine.c.c.e {
	/** initialize scene elements */
	SharedPreferences prefs;
	/**
	 * Ends of the 400-wide slider track, centerX - 200 and centerX + 200; both slider handlers
	 * read them to clamp a drag and to turn a position into a 0..1 level.
	 */
	int minX;
	int maxX;
	private float centerX;
	private String currentValue = "0";
	/**
	 * Base height for the layout: the effects panel and slider sit at panelY + 280, the music pair
	 * at panelY + 115, and the SFX and MFX labels at panelY + 336 and panelY + 172.
	 */
	private float panelY = 400;

	private org.andengine.c.c.b.a_2 previousScene;

	private b_2 musicLabel;
	private b_2 sfxLabel;

	private org.andengine.c.b.b background;
	
	private org.andengine.c.e.c effectsSlider;
	private org.andengine.c.e.c musicSlider;

	public SoundOptionsScene(org.andengine.opengl.d.e vbo, final org.andengine.c.c.e parentScene,
			org.andengine.c.c.b.a_2 previousScene) {
		/** initialize current scene members */
		this.minX = (int) (centerX - 200);
		this.maxX = (int) (centerX + 200);
		
		aK=false;
				
		this.previousScene = previousScene;
		Rayman activity = GameHolder.getInstance().activity;
		prefs = activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
		
		aL = true;
		
		final float screenWidth = GameHolder.getInstance().screenWidth, screenHeight = GameHolder
				.getInstance().screenHeight;
		// With the camera width of 1200, centerX is 600.
		centerX = screenWidth / 2;

		/** initialize menu background including decals */
		
		background = new org.andengine.c.b.b(0, 0, screenWidth, screenHeight, vbo);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5f);
		c(background);

		org.andengine.c.e.e panelLeft = new org.andengine.c.e.e(
				centerX, panelY+280, GameHolder.getInstance().soundAdjustScreenRegion,
				vbo);
		org.andengine.c.e.e panelRight = new org.andengine.c.e.e(
				centerX, panelY+115, GameHolder.getInstance().soundAdjustScreenRegion,
				vbo);
		
		background.c(panelLeft);
		background.c(panelRight);
		
		/** initialize back button */
		final GameHolder holder = GameHolder.getInstance();

		org.andengine.c.e.c backButton = new org.andengine.c.e.c(centerX, panelY-130,
				holder.cancelButtonRegion, holder.vbo) {

			@Override
			public boolean a(final org.andengine.e.b.a_2 pTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

				// On f() the scene switch is handed to the engine as a Runnable instead of being
				// made inside the touch handler; on e() only the click sound plays, and the
				// handler returns true in every case.
				if (pTouchEvent.f()) {
					holder.engine.a(new Runnable() {
						@Override
						public void run() {
							parentScene.a(SoundOptionsScene.this.previousScene);
						}
					});
				} else if (pTouchEvent.e()) {
					if (GameHolder.getInstance().clickSound != null) {
						GameHolder.getInstance().clickSound.e();
					}
				}
				return true;
			}
		};
		/** min and max x position of music and effect audio sliders */
		minX = (int) (centerX - 200);
		maxX = (int) (centerX + 200);
		/** initialize effect slider */
		float effectSliderX = (prefs.getFloat("sound_effects", 1.0f) * 400f)
				+ (centerX - 200);
		effectsSlider = new org.andengine.c.e.c(effectSliderX, panelY+280,
				GameHolder.getInstance().sliderButtonRegion, GameHolder
						.getInstance().vbo) {
			// Set by the e() branch and cleared by any event that is neither e() nor g(), so the
			// slider follows g() events only after an e().
			boolean pressed = false;

			@Override
			public boolean a(final org.andengine.e.b.a_2 pTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pTouchEvent.e()) {
					pressed = true;
				} else if (pTouchEvent.g()) {
					// The slider must already lie within [minX, maxX] for a g() event to move it;
					// a slider placed outside that range stays where it is.
					if (pressed
							&& this.z() >= minX
							&& this.z() <= maxX) {
						// The touch x is shifted to the panel (its left edge lies at the camera centre less
						// centerX) and then clamped to [minX, maxX].
						if ((pTouchEvent.a() - GameHolder.getInstance().camera.m() + centerX) < minX) {
							this.b((float) minX);
						} else if ((pTouchEvent.a() - GameHolder.getInstance().camera.m() + centerX) > maxX) {
							this.b((float) maxX);
						} else {
							this.b(pTouchEvent
									.a() - GameHolder.getInstance().camera.m() + centerX);
						}
						// While dragging, the level goes straight to engine.c() as (position -
						// minX) / 400; with minX 400, a position of 700 gives 0.75.
						GameHolder
								.getInstance().engine
								.c()
								.a((this.z() - minX)
										/ 400f);
					}
				} else {
					pressed = false;
					// The same fraction is stored only in this else branch, not on each g() event;
					// commit() writes synchronously before returning.
					prefs.edit()
							.putFloat(
									"sound_effects",
									(this.z() - minX)
											/ 400f)
							.commit();
				}

				return super.a(pTouchEvent,
						pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		/** initialize music slider */
		float musicSliderX = (prefs.getFloat("sound_music", 1.0f) * 400f)
				+ (centerX - 200);
		musicSlider = new org.andengine.c.e.c(musicSliderX, panelY+115,
				GameHolder.getInstance().sliderButtonRegion, GameHolder
						.getInstance().vbo) {
			boolean pressed = false;

			@Override
			public boolean a(final org.andengine.e.b.a_2 pTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pTouchEvent.e()) {
					pressed = true;
				} else if (pTouchEvent.g()) {
					if (pressed
							&& this.z() >= minX
							&& this.z() <= maxX) {
						// Same clamp as the effects slider, but the level goes to engine.d() and
						// is saved under sound_music.
						if ((pTouchEvent.a() - GameHolder.getInstance().camera.m() + centerX) < minX) {
							this.b((float) minX);
						} else if ((pTouchEvent.a() - GameHolder.getInstance().camera.m() + centerX) > maxX) {
							this.b((float) maxX);
						} else {
							this.b(pTouchEvent
									.a() - GameHolder.getInstance().camera.m() + centerX);
						}
						GameHolder
								.getInstance().engine
								.d()
								.a((this.z() - minX)
										/ 400f);
					}
				} else {
					pressed = false;
					prefs.edit()
							.putFloat(
									"sound_music",
									(this.z() - minX)
											/ 400f)
							.commit();
				}

				return super.a(pTouchEvent,
						pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		background.c(effectsSlider);
		background.c(musicSlider);
		a((org.andengine.c.c.d) effectsSlider);
		a((org.andengine.c.c.d) musicSlider);

		background.c(backButton);
		a((org.andengine.c.c.d) backButton);

		/** take reference to game camera */
		final org.andengine.b.a.b camera = GameHolder.getInstance().camera;
		/** initialize previous scene and controls of current scene */
		
		this.previousScene = previousScene;
		// These calls replace the placement made at construction; without a stored value the music
		// slider now sits at 0.3 of the track, centerX - 80, while effects keeps 1.0, the right
		// end.
		musicSlider.b(centerX - 200 + (prefs.getFloat("sound_music", 0.3f) * 400f));
		effectsSlider.b(centerX - 200 + (prefs.getFloat("sound_effects", 1.0f) * 400f));
		parentScene.aL = true;
		
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.p = null;

		musicLabel = new b_2(centerX -160, panelY+172,
				GameHolder.getInstance().font, "MFX",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameHolder.getInstance().vbo);
		musicLabel.g(0.55f);
		background.c(musicLabel);
		

		sfxLabel = new b_2(centerX -160, panelY+336,
				GameHolder.getInstance().font, "SFX",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameHolder.getInstance().vbo);
		sfxLabel.g(0.55f);
		background.c(sfxLabel);

		// The heights above are laid out in a 1000-high panel; a lower one is moved down to match.
		b(camera.m(), camera.n() + 20 - (1000 - screenHeight) / 2);
	}

}
