/*
 * Starts the game under Robolectric through GameDriver and checks the splash timing and the main
 * menu's three buttons. It also checks that the game ends through the exit button or the back key,
 * as seen in GameDriver.exitStatus. The sound options child scene has two knobs, which the tests
 * drag with press and release. Volumes are read both live from the engine's c() and d() and from
 * the "sound" preferences file. The tests show that dragging changes the live volume at once, but
 * the file only on release.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, the main menu and the sound options, played through Rayman as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    // camera coordinates of the main menu's buttons and of the sound options (knobs at their saved values)
    private static final float MENU_Y = 130, EXIT_X = 320, START_X = 600, OPTIONS_X = 880;
    /**
     * Both tracks run from 400 to 800, so a knob sits at x = 400 + volume × 400. Effects is at y
     * 552 and music at y 387.
     */
    private static final float EFFECTS_Y = 552, MUSIC_Y = 387, TRACK_LEFT = 400, TRACK_RIGHT = 800;

    private static String scene(GameDriver game) {
        return game.currentScene().getClass().getSimpleName();
    }

    private static GameDriver mainMenu() {
        // 2.5 s is past the switch from splash to main menu, which the first test places between
        // 1.9 s and 2.1 s.
        return GameDriver.start().wait(2.5);
    }

    @Test
    public void splashShowsFirstAndTheMainMenuFollowsAfterTwoSeconds() {
        GameDriver game = GameDriver.start();
        assertEquals("SplashScene", scene(game));
        game.wait(1.9);
        assertEquals("SplashScene", scene(game));
        game.wait(0.2);
        assertEquals("MainMenuScene", scene(game));
        String shown = game.describe();
        for (float x : new float[] { EXIT_X, START_X, OPTIONS_X }) {
            // %.0f prints the float coordinates as whole numbers, which is how the description
            // writes them.
            assertTrue(shown, shown.contains(String.format("button SpriteMenuItem (%.0f,%.0f)", x, MENU_Y)));
        }
    }

    @Test
    public void startOpensLevelSelectThroughTheLoadingScene() {
        GameDriver game = mainMenu().tap(START_X, MENU_Y);
        assertEquals("LoadingScene", scene(game));
        assertTrue(game.describe().contains("\"Loading...\""));
        game.wait(0.5);
        assertEquals("LevelSelectScene", scene(game));
    }

    @Test
    public void exitEndsTheGame() {
        mainMenu().tap(EXIT_X, MENU_Y);
        // exitStatus stays null while the game runs; 0 is recorded when it ends.
        assertEquals(Integer.valueOf(0), GameDriver.exitStatus);
    }

    @Test
    public void backKeyOnTheMainMenuEndsTheGame() {
        GameDriver game = mainMenu();
        assertNull(GameDriver.exitStatus);
        game.back();
        assertEquals(Integer.valueOf(0), GameDriver.exitStatus);
    }

    @Test
    public void optionsOpenTheSoundSlidersAndBackBringsTheMenuButtonsBack() {
        GameDriver game = mainMenu().tap(OPTIONS_X, MENU_Y);
        String shown = game.describe();
        assertTrue(shown, shown.contains("child scene SoundOptionsScene"));
        // While the options are open, the menu's items are gone from the description; (600,142)
        // closes the options and brings back the menu child scene.
        assertFalse(shown, shown.contains("SpriteMenuItem"));
        game.tap(600, 142).wait(0.1);
        shown = game.describe();
        assertTrue(shown, shown.contains("child scene menu"));
        assertTrue(shown, shown.contains("button SpriteMenuItem (880,130)"));
    }

    @Test
    public void draggingTheEffectsKnobSetsTheEffectsVolumeAndReleaseSavesIt() {
        GameDriver game = mainMenu().tap(OPTIONS_X, MENU_Y);
        // saved 1.0 by the main menu: the knob sits at the right end of the track
        game.press(TRACK_RIGHT, EFFECTS_Y).press(700, EFFECTS_Y);
        assertEquals(0.75f, game.engine.c().getVolume(), 1e-4);
        assertTrue("the knob follows the finger", game.describe().contains("button SoundOptionsScene.ButtonSprite (700,552)"));
        // The file still holds 1.0 until the finger is released.
        assertEquals(1.0f, prefs(game).getFloat("sound_effects", -1), 0);
        game.release(700, EFFECTS_Y);
        assertEquals(0.75f, prefs(game).getFloat("sound_effects", -1), 1e-4);
    }

    @Test
    public void draggingTheMusicKnobSetsTheMusicVolumeAndReleaseSavesIt() {
        GameDriver game = mainMenu().tap(OPTIONS_X, MENU_Y);
        // saved 0.2 by the main menu
        float knob = TRACK_LEFT + 0.2f * 400;
        // The knob starts at 400 + 0.2 × 400 = 480 and is released at 580, giving (580 − 400) /
        // 400 = 0.45.
        game.press(knob, MUSIC_Y).release(knob + 100, MUSIC_Y);
        assertEquals(0.45f, game.engine.d().getVolume(), 1e-4);
        assertEquals(0.45f, prefs(game).getFloat("sound_music", -1), 1e-4);
    }

    @Test
    public void knobsStopAtTheEndsOfTheTrack() {
        GameDriver game = mainMenu().tap(OPTIONS_X, MENU_Y);
        // A release at 40, left of the track, is clamped to 0; the release at 1190 below is
        // clamped to 1, with the knob stopping at 800.
        game.press(TRACK_RIGHT, EFFECTS_Y).release(40, EFFECTS_Y);
        assertEquals(0f, game.engine.c().getVolume(), 0);
        assertEquals(0f, prefs(game).getFloat("sound_effects", -1), 0);
        game.press(TRACK_LEFT + 0.2f * 400, MUSIC_Y).release(1190, MUSIC_Y);
        assertEquals(1f, game.engine.d().getVolume(), 0);
        assertEquals(1f, prefs(game).getFloat("sound_music", -1), 0);
        assertTrue(game.describe().contains("button SoundOptionsScene.ButtonSprite (800,387)"));
    }

    private static SharedPreferences prefs(GameDriver game) {
        return game.activity.getSharedPreferences("sound", 0);
    }
}
