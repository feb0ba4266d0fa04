/*
 * Checks the level select screen through GameDriver. Each test writes saved progress into shared
 * preferences, starts the game, walks from the splash through the main menu's start button, and
 * then searches the scene's text description for fragments: open buttons, locked sprites, page
 * numbers and star tiles, all at fixed camera coordinates. The helpers at, open and locked turn a
 * level number into the fragment for its slot, so any change to the grid layout must be mirrored
 * in them.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Level select, played through Rayman as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    /**
     * Camera coordinates of the next and previous page arrows; the tests also check that an arrow
     * is absent by looking for (80,370) or (1120,370).
     */
    private static final float NEXT_X = 1120, PREVIOUS_X = 80, ARROW_Y = 370;

    /** Saved progress as the game keeps it, before the game starts. */
    private static SharedPreferences.Editor prefs(String file) {
        // Editing the application's preferences before GameDriver.start lets the game read them as
        // it starts; callers must commit the returned editor.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit();
    }

    /**
     * 2.5 s clears the splash, (600,130) is the main menu's start button, and the 0.5 s wait lets
     * the loading scene give way to level select.
     */
    private static GameDriver levelSelect() {
        return GameDriver.start().wait(2.5).tap(600, 130).wait(0.5);
    }

    /** Where level n's button stands when its page is shown. */
    private static String at(int n) {
        // Twenty slots per page in a five-by-four grid, filled left to right from the top row
        // down; for example, level 27 gives k = 6, so column 1 and row 1, at (450,440).
        int k = (n - 1) % 20;
        return String.format(" LevelButton (%d,%d) ", 300 + k % 5 * 150, 590 - k / 5 * 150);
    }

    private static boolean open(String shown, int n) {
        // An open level is a button showing tile 0 in its slot.
        return shown.contains("button" + at(n) + "tile 0");
    }

    private static boolean locked(String shown, int n) {
        // A locked level is a plain sprite showing tile 2 in the same slot.
        return shown.contains("sprite" + at(n) + "tile 2");
    }

    private static String scene(GameDriver game) {
        return game.currentScene().getClass().getSimpleName();
    }

    @Test
    public void fourPagesOfTwentyLevelsTurnWithTheArrows() {
        // All three world flags are set so that pages two to four have a next arrow leading to
        // them.
        prefs("levels").putBoolean("world_unlocked1", true).putBoolean("world_unlocked2", true)
                .putBoolean("world_unlocked3", true).commit();
        GameDriver game = levelSelect();
        assertTrue(game.describe().contains("\"1\""));
        assertFalse(game.describe().contains("(80,370)"));
        for (String first : new String[] { "21", "41", "61" }) {
            // The 0.6 s wait lets the page turn finish before the description is read.
            game.tap(NEXT_X, ARROW_Y).wait(0.6);
            assertTrue(first, game.describe().contains('"' + first + '"'));
        }
        assertFalse("no page after the fourth", game.describe().contains("(1120,370)"));
        // One step back from the fourth page shows the third page, which starts at level 41.
        game.tap(PREVIOUS_X, ARROW_Y).wait(0.6);
        assertTrue(game.describe().contains("\"41\""));
    }

    @Test
    public void levelsOpenOneByOneAndLaterWorldsOnlyByTheirUnlockFlag() {
        // World 0 gets three records and world 1 gets a record but no flag; world 3 has both a
        // flag and a record, while world 2's flag is written to the billing file below.
        prefs("levels").putString("points0", "10,1;20,2;30,3;").putString("points1", "10,1;")
                .putBoolean("world_unlocked3", true).putString("points3", "10,1;").commit();
        // A flag in the billing preferences counts like one in "levels": the test expects world
        // 2's first level to be open.
        prefs("in_app_billing_prefs").putBoolean("world_unlocked2", true).commit();
        GameDriver game = levelSelect();
        String shown = game.describe();
        // Three records open the three recorded levels plus the next one, so levels 1 to 4 are
        // open and 5 and 6 stay locked.
        for (int n = 1; n <= 4; n++) {
            assertTrue(shown, open(shown, n));
        }
        assertTrue(shown, locked(shown, 5) && locked(shown, 6));
        shown = game.tap(NEXT_X, ARROW_Y).wait(0.6).describe();
        assertTrue("a record without the world flag opens nothing: " + shown, locked(shown, 21) && locked(shown, 22));
        shown = game.tap(NEXT_X, ARROW_Y).wait(0.6).describe();
        assertTrue("a bought world opens its first level: " + shown, open(shown, 41) && locked(shown, 42));
        shown = game.tap(NEXT_X, ARROW_Y).wait(0.6).describe();
        assertTrue("a world won in play opens like the first: " + shown, open(shown, 61) && open(shown, 62) && locked(shown, 63));
    }

    @Test
    public void savedRecordsShowTheirStars() {
        prefs("levels").putString("points0", "10,1;20,2;30,3;").commit();
        String shown = levelSelect().describe();
        for (int n = 1; n <= 3; n++) {
            // The star row sits at y 540, under each level's column. The tile is the record's
            // second number minus one, so "10,1" gives tile 0 at (300,540) and "30,3" gives tile 2
            // at (600,540). Level 4 has no record, so nothing is drawn at (750,540).
            assertTrue(shown, shown.contains(String.format("sprite TiledSprite (%d,540) tile %d", 150 + 150 * n, n - 1)));
        }
        assertFalse(shown, shown.contains("(750,540)"));
    }

    @Test
    public void startPageIsTheSavedPageElseThePageAfterTheLastFullOne() {
        // Twenty records fill the first page, so with no saved page the screen opens on the page
        // after it, which starts at level 21; the world 3 flag is what makes a fourth page
        // reachable.
        prefs("levels").putString("points0", "1,1;".repeat(20)).putBoolean("world_unlocked1", true)
                .putBoolean("world_unlocked3", true).commit();
        GameDriver game = levelSelect();
        assertTrue(game.describe().contains("\"21\""));
        game.back().wait(0.5);
        // The page is set on the shared GameHolder singleton while the main menu is shown; 3 opens
        // the page that starts at level 61.
        GameHolder.getInstance().savedPage = 3;
        game.tap(600, 130).wait(0.5);
        assertTrue(game.describe().contains("\"61\""));
        // Reopening without setting it again falls back to level 21, so the saved page is cleared
        // once it has been used.
        game.back().wait(0.5).tap(600, 130).wait(0.5);
        assertTrue("the saved page is used once", game.describe().contains("\"21\""));
    }

    @Test
    public void backButtonAndBackKeyReturnToTheMainMenu() {
        // (120,120) is level select's back button; the switch goes through the loading scene.
        GameDriver game = levelSelect().tap(120, 120);
        assertEquals("LoadingScene", scene(game));
        game.wait(0.5);
        assertEquals("MainMenuScene", scene(game));
        // The back key from level select also leads to the main menu, confirmed by the start
        // button being shown again.
        game.tap(600, 130).wait(0.5).back().wait(0.5);
        assertEquals("MainMenuScene", scene(game));
        assertTrue(game.describe().contains("button SpriteMenuItem (600,130)"));
    }

    @Test
    public void storeButtonOpensTheStore() {
        // (1080,120) opens the store as a child scene; the balance reads 0 because no coins are
        // saved.
        String shown = levelSelect().tap(1080, 120).describe();
        assertTrue(shown, shown.contains("child scene StoreScene"));
        assertTrue(shown, shown.contains("\"Coins: 0\""));
    }

    @Test
    public void levelButtonOpensTheLoadingSceneThenTheLevel() {
        // (300,590) is level 1's slot; a one-second wait gets past the loading scene.
        GameDriver game = levelSelect().tap(300, 590);
        assertEquals("LoadingScene", scene(game));
        game.wait(1.0);
        assertEquals("LevelScene", scene(game));
    }

    @Test
    public void resetDialogOpensClosesAndItsNewGameClearsTheProgress() {
        // One record in world 0 means that, once the dialog closes, level 2 is open. (1080,620)
        // opens the reset dialog, whose two buttons sit at (480,40) and (720,40).
        prefs("levels").putString("points0", "10,3;").putBoolean("world_unlocked1", true).commit();
        GameDriver game = levelSelect().tap(1080, 620);
        String shown = game.describe();
        assertTrue(shown, shown.contains("button ResetDialog.ButtonSprite (480,40)") && shown.contains("button ResetDialog.ButtonSprite (720,40)"));
        assertFalse("the level strip is moved away", open(shown, 1));
        // (480,40) closes the dialog and brings the level strip back.
        shown = game.tap(480, 40).wait(0.1).describe();
        assertTrue(shown, open(shown, 2));
        assertFalse(shown, shown.contains("ResetDialog.ButtonSprite"));
        game.tap(720, 40).wait(0.1);
        // The empty default only matters if the record was removed; it must still read "10,3;"
        // here.
        assertEquals("a tap where the closed dialog's new game was", "10,3;", game.activity.getSharedPreferences("levels", 0).getString("points0", ""));
        // The dialog is opened again and new game is chosen; this empties the whole "levels" file
        // and goes through the loading scene back to level select, where only level 1 is open.
        game.tap(1080, 620).tap(720, 40);
        assertTrue(game.activity.getSharedPreferences("levels", 0).getAll().isEmpty());
        assertEquals("LoadingScene", scene(game));
        shown = game.wait(0.5).describe();
        assertEquals("LevelSelectScene", scene(game));
        assertTrue(shown, open(shown, 1) && locked(shown, 2));
    }

    @Test
    public void aWorldBoughtWhileLevelSelectIsOpenOpensItsFirstLevelOnResume() {
        GameDriver game = levelSelect();
        // The flag is written after level select is built, and only the pause and resume make the
        // screen read it again.
        game.activity.getSharedPreferences("in_app_billing_prefs", 0).edit().putBoolean("world_unlocked1", true).commit();
        game.controller.pause().resume();
        String shown = game.tap(NEXT_X, ARROW_Y).wait(0.6).describe();
        assertTrue(shown, open(shown, 21) && shown.contains("text Text (300,585) \"21\""));
    }
}
