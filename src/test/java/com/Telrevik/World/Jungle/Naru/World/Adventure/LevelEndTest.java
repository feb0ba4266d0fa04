/*
 * Plays level endings through GameDriver: each test starts a fresh game, opens a level from level
 * select or through SceneManager.showLevel, drives it with taps, key presses and waits in engine
 * time, then checks the scenes shown, the describe() text and the saved preferences. The helpers
 * share the game field, which each levelOne or open call replaces with a newly started driver. The
 * last tests call showLevelComplete directly to pin down the record and star rules.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.LevelCompleteScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How a level ends and pauses, played through Rayman as Robolectric starts it: the flag and the
 * level-complete screen, the bosses, game over, the pause menu, and the activity's pause and resume.
 * Level maps put the flag at column 31 (x = 64c + 32) on ground whose top is y 128; a coin block
 * stands over column 3.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
    /**
     * Holding (RIGHT, PAD_Y) walks the player right and a tap at (JUMP_X, PAD_Y) jumps, as
     * takeTwoCoins uses them.
     */
    static final float RIGHT = 250, PAD_Y = 90, JUMP_X = 1110;
    // Buttons of the overlays, in camera coordinates.
    static final float RESULT_Y = 60, REPLAY_X = 400, MENU_X = 600, NEXT_X = 800;
    /**
     * The two rows of buttons on the pause and game-over overlays.
     */
    static final float LOW_Y = 102, HIGH_Y = 602;

    /**
     * Replaced by each levelOne or open call, so a test that opens a level twice works on a new
     * game the second time.
     */
    GameDriver game;

    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    /**
     * Null when no level is open, as after leaving for level select.
     */
    static LevelScene level() {
        return GameHolder.getInstance().levelScene;
    }

    static String scene(GameDriver game) {
        return game.currentScene().getClass().getSimpleName();
    }

    /**
     * The child scene's simple name, or null when the scene has no child.
     */
    static String child(GameDriver game) {
        return game.currentScene().getChildScene() == null ? null : game.currentScene().getChildScene().getClass().getSimpleName();
    }

    /** Starts the game and opens level 1 from level select; returns once its countdown is over. */
    GameDriver levelOne() {
        // Waits out the opening, taps through to level select, then taps level 1's button.
        game = GameDriver.start().wait(2.5).tap(600, 130).wait(0.5).tap(300, 590);
        return game.wait(4.0);
    }

    /** Opens level n as its level-select button does, then waits out the countdown. */
    GameDriver open(int n) {
        game = GameDriver.start().wait(2.5).tap(600, 130).wait(0.5);
        // Going through SceneManager reaches levels in locked worlds or on later pages without
        // paging to them.
        SceneManager.getInstance().showLevel(game.engine, n);
        return game.wait(4.0);
    }

    /** Two jumps under the coin block: 2 coins, 100 points. */
    void takeTwoCoins() {
        game.press(RIGHT, PAD_Y);
        // Walks until x passes 64*3+29 = 221, just short of column 3's centre at 224, under the
        // coin block; the 300-tick cap stops the loop after 5 s if the player never gets there.
        for (int i = 0; i < 300 && level().player.z() < 64 * 3 + 29; i++) {
            game.wait(1 / 60.0);
        }
        // Each jump gets 1.2 s to rise, hit the block and land; two hits give the 2 coins and 100
        // points the first test checks.
        game.release(RIGHT, PAD_Y).tap(JUMP_X, PAD_Y).wait(1.2).tap(JUMP_X, PAD_Y).wait(1.2);
    }

    /** Puts the player two tiles before the flag (the test's shortcut past the level) and walks into it. */
    void finishAtTheFlag() {
        LevelScene level = level();
        // The transform is in metres: (64*29+32)/32 = 59 and 160/32 = 5, the centre of column 29,
        // two tiles before the flag at column 31, and 32 px above the ground top at 128.
        level.player.body.setTransform((64 * 29 + 32) / 32f, 160 / 32f, 0);
        // The 0.3 s lets the body settle before the right pad is held.
        game.wait(0.3).press(RIGHT, PAD_Y);
        for (int i = 0; i < 300 && !GameHolder.getInstance().levelFinished; i++) {
            game.wait(1 / 60.0);
        }
        game.release(RIGHT, PAD_Y);
        // Up to 600 ticks (10 s) for the end sequence to attach the level-complete screen to the
        // level.
        for (int i = 0; i < 600 && level.levelCompleteScene.getParent() == null; i++) {
            game.wait(1 / 60.0);
        }
        assertSame("the level-complete screen is up", level, level.levelCompleteScene.getParent());
    }

    /** Stomps the boss as the level's contact rule does (not while it is disabled), once per blink. */
    void defeatTheBoss() {
        Enemy boss = null;
        for (int i = 0; i < level().levelLayer.getChildCount(); i++) {
            // The boss is found by class name; if several match, the last one is used.
            if (level().levelLayer.getChild(i).getClass().getSimpleName().equals("LevelBoss")) {
                boss = (Enemy) level().levelLayer.getChild(i);
            }
        }
        // State is set to 0 before each onHit so that every stomp counts; the 1.2 s wait lets the
        // blink end, and 20 stomps is the cap.
        for (int i = 0; i < 20 && !boss.disabled; i++) {
            boss.state = 0;
            boss.onHit();
            game.wait(1.2);
        }
        // Time for the boss's end sequence to bring up its result screen.
        game.wait(4.0);
    }

    /** Drops the player under the ground: it falls out of the level. */
    void fallOut() {
        // x 10, y -3 metres is 320 px across and 96 px below zero, under the ground top at 128.
        level().player.body.setTransform(10, -3, 0);
        game.wait(2.0);
    }

    @Test
    public void finishingAtTheFlagCountsUpSavesTheRecordAndLevelSelectShowsIt() {
        levelOne();
        takeTwoCoins();
        assertEquals(100, level().score);
        finishAtTheFlag();
        String shown = game.describe();
        assertTrue(shown, shown.contains("\"Level complete!\""));
        // Right after the screen appears, the score text does not yet read 100, so the count-up is
        // still running.
        assertFalse("the score is still counting: " + shown, shown.contains("\n100\""));
        shown = game.wait(3.5).describe();
        assertTrue(shown, shown.contains("\"Score:\t\t\t\n100\"") && shown.contains("\"New high score!\""));
        assertTrue(GameHolder.getInstance().highScoreSound.getPlayCount() > 0);
        // Star tiles stand at x 350, 450 and 550; one star shows as tile 0 on the first and tile 1
        // on the other two.
        assertTrue("one star of three: " + shown, shown.contains("(350,330) tile 0") && shown.contains("(450,330) tile 1")
                && shown.contains("(550,330) tile 1"));
        // A record is "score,stars;" under the key points + (level - 1) / 20, so level 1 writes to
        // points0.
        assertEquals("100,1;", prefs("levels").getString("points0", ""));
        SharedPreferences totals = prefs("play_games");
        assertEquals(100, totals.getInt("totalScoreGP", -1));
        assertEquals(2, totals.getInt("coinsCollectedGP", -1));
        assertEquals(0, totals.getInt("levelsFinishedGP", -1));
        shown = game.tap(MENU_X, RESULT_Y).wait(1.0).describe();
        assertEquals("LevelSelectScene", scene(game));
        // Level select then shows level 1's record.
        assertTrue(shown, shown.contains("sprite TiledSprite (300,540) tile 0") && shown.contains("button LevelButton (450,590) tile 0"));
    }

    @Test
    public void theRatePromptIsPutOffByLaterForTheSessionAndEndedByNever() {
        // The buttons come in the order positive, negative, neutral, as buttons() lists them.
        String prompt = "dialog \"" + RuntimeEnvironment.getApplication().getString(R.string.rate) + "\" [OK] [Later] [Never]";
        levelOne();
        finishAtTheFlag();
        assertTrue(game.describe().contains(prompt));
        assertFalse(game.dialog("Later").describe().contains("dialog \""));
        // The 2.6 s wait passes the 2.5 s before the result buttons respond.
        game.wait(2.6).tap(REPLAY_X, RESULT_Y).wait(4.0);
        finishAtTheFlag();
        assertFalse("not again this session", game.describe().contains("dialog \""));
        // levelOne starts a new game, so the prompt comes back after Later.
        levelOne();
        finishAtTheFlag();
        game.dialog("Never");
        assertTrue(prefs("levels").getBoolean("gameRated", false));
        game.wait(2.6).tap(NEXT_X, RESULT_Y).wait(4.0);
        finishAtTheFlag();
        assertFalse("never again", game.describe().contains("dialog \""));
    }

    @Test
    public void theResultButtonsWaitForTheAdTimerThenReplayOrOpenTheNextLevel() {
        levelOne();
        finishAtTheFlag();
        LevelScene first = level();
        // A tap 0.5 s after the screen appears is ignored, so the same level stays shown.
        game.tap(REPLAY_X, RESULT_Y).wait(0.5);
        assertSame("no button works before 2.5 s", first, game.currentScene());
        game.wait(2.0).tap(REPLAY_X, RESULT_Y).wait(1.0);
        assertNotSame(first, level());
        assertEquals(1, level().levelNumber);
        assertEquals("LevelScene", scene(game));
        // Together with the 1.0 s above, this makes up the 4 s countdown.
        game.wait(3.0);
        finishAtTheFlag();
        game.wait(2.6).tap(NEXT_X, RESULT_Y).wait(4.0);
        assertEquals(2, level().levelNumber);
        assertTrue(level().started);
        assertFalse(GameHolder.getInstance().levelFinished);
    }

    @Test
    public void bossesOneToSevenEndInLevelCompleteAndBossEightInTheFinalResult() {
        // Level 20, the last of the first world, ends in a boss.
        open(20);
        defeatTheBoss();
        assertTrue(game.describe().contains("\"Level complete!\""));
        assertTrue("the next world's flag", prefs("levels").getBoolean("world_unlocked1", false));
        // Level 80 ends in the last boss, whose record goes under points3, since (80 - 1) / 20 =
        // 3.
        open(80);
        defeatTheBoss();
        String shown = game.describe();
        assertTrue(shown, shown.contains("\"You have finished the game!\""));
        assertTrue(prefs("levels").getString("points3", "").startsWith(level().score + ","));
        shown = game.tap(MENU_X, RESULT_Y).wait(1.0).describe();
        assertEquals("LevelSelectScene", scene(game));
        // On the last page of level select only the previous-page button shows, and nothing is at
        // (1120,370).
        assertTrue("the last page: " + shown, shown.contains("PreviousPageButton") && !shown.contains("(1120,370)"));
    }

    @Test
    public void dyingShowsGameOverWhoseButtonsRetryOpenTheStoreAndGoHome() {
        levelOne();
        LevelScene first = level();
        fallOut();
        assertEquals("GameOverScene", child(game));
        assertTrue(game.describe().contains("\"Score: 0\""));
        // The retry button opens a new LevelScene with the same level number.
        game.tap(480, LOW_Y).wait(1.0);
        assertNotSame(first, level());
        assertEquals(1, level().levelNumber);
        game.wait(3.0);
        fallOut();
        String shown = game.tap(720, HIGH_Y).describe();
        assertTrue(shown, shown.contains("child scene StoreScene"));
        // The tap at (600,85) closes the store, then (720, LOW_Y) leaves for level select.
        game.tap(600, 85).wait(0.5).tap(720, LOW_Y).wait(1.0);
        assertEquals("LevelSelectScene", scene(game));
        assertNull(level());
    }

    @Test
    public void pauseButtonBackKeyAndActivityPauseOpenThePauseMenu() {
        levelOne();
        // The pause button in the top-right corner.
        game.tap(1140, 650);
        assertEquals("PauseMenuScene", child(game));
        assertTrue(level().paused && GameHolder.getInstance().pausedMenuActive);
        assertFalse(level().music.isPlaying());
        // Both taps on the top row of the pause menu try to sign in; here that leaves the menu
        // open and starts no activity.
        game.tap(480, HIGH_Y).tap(600, HIGH_Y).wait(0.5);
        assertEquals("signing in fails without harm", "PauseMenuScene", child(game));
        assertNull(shadowOf(game.activity).getNextStartedActivity());
        // The resume button closes the menu and starts the music again.
        game.tap(400, LOW_Y).wait(0.5);
        assertNull(child(game));
        assertFalse(level().paused || GameHolder.getInstance().pausedMenuActive);
        assertTrue(level().music.isPlaying());
        game.back();
        assertEquals("PauseMenuScene", child(game));
        assertTrue(game.tap(720, HIGH_Y).describe().contains("child scene StoreScene"));
        LevelScene first = level();
        // The restart button opens a new LevelScene.
        game.tap(600, 85).wait(0.5).tap(600, LOW_Y).wait(1.0);
        assertNotSame(first, level());
        game.wait(3.0);
        // Pausing the activity during play opens the same pause menu.
        game.controller.pause();
        assertEquals("PauseMenuScene", child(game));
        game.controller.resume();
        game.tap(800, LOW_Y).wait(1.0);
        assertEquals("LevelSelectScene", scene(game));
    }

    @Test
    public void resumeRestoresTheVolumesAndReappliesBoughtPowerUpsToARunningLevel() {
        prefs("sound").edit().putFloat("sound_music", 0.6f).putFloat("sound_effects", 0.4f).commit();
        levelOne();
        game.controller.pause();
        // While the activity is paused the music volume is 0.
        assertEquals(0f, game.engine.d().getVolume(), 0);
        // A power-up bought while paused is applied on resume: the player rises to power level 1
        // and the flag is cleared.
        prefs("in_app_billing_prefs").edit().putBoolean("mushroom", true).commit();
        game.controller.resume();
        // The 0.6 and 0.4 saved before the game started come back.
        assertEquals(0.6f, game.engine.d().getVolume(), 0.001);
        assertEquals(0.4f, game.engine.c().getVolume(), 0.001);
        assertEquals(1, level().player.powerLevel);
        assertFalse("used up", prefs("in_app_billing_prefs").getBoolean("mushroom", true));
        // Closes the pause menu that the activity pause opened.
        game.tap(400, LOW_Y);
        finishAtTheFlag();
        prefs("in_app_billing_prefs").edit().putBoolean("flower", true).commit();
        game.controller.pause().resume();
        // After the flag is reached, resume leaves the flower flag set and uses nothing.
        assertTrue("a finished level takes no power-up", prefs("in_app_billing_prefs").getBoolean("flower", false));
    }

    // The rules the result screens rest on.

    /** Shows the result of level n with the given score and target, as the level's end does. */
    String result(int n, int score, int target) {
        // A new result scene is shown with zero counters; the saved record string for level n's
        // key is returned.
        new LevelCompleteScene(GameHolder.getInstance().vbo).showLevelComplete(level(), level().camera, n, score, target, 0, 0, 0, 0);
        return prefs("levels").getString("points" + (n - 1) / 20, "");
    }

    @Test
    public void aFirstRecordIsAppendedAndOnlyAHigherScoreReplacesIt() {
        levelOne();
        // 599 of 1000 (59.9%) gives 1 star, and 500 of 800 (62.5%) gives 2 stars.
        assertEquals("599,1;", result(1, 599, 1000));
        assertEquals("599,1;500,2;", result(2, 500, 800));
        assertEquals("lower: kept", "599,1;500,2;", result(1, 300, 1000));
        assertEquals("equal: kept", "599,1;500,2;", result(1, 599, 1000));
        // 600 of 1000 is exactly 60% and gives 2 stars; only a strictly higher score replaces the
        // record.
        assertEquals("higher: replaced", "600,2;500,2;", result(1, 600, 1000));
        assertEquals("other worlds have their own key", "10,1;", result(21, 10, 1000));
    }

    @Test
    public void threeStarsNeedEightyPercentAtFirstAndSeventyFiveOnAReplay() {
        levelOne();
        // 799 of 1000 is under 80% and gives 2 stars on a first finish.
        assertEquals("799,2;", result(1, 799, 1000));
        assertEquals("799,2;749,2;", result(2, 749, 1000));
        assertEquals("a replay at 75%", "799,2;750,3;", result(2, 750, 1000));
        // Clearing the records makes 800 a first finish again, and 80% gives 3 stars.
        prefs("levels").edit().clear().commit();
        assertEquals("800,3;", result(1, 800, 1000));
    }

    @Test
    public void theCountUpEndsForScoresUnderForty() {
        levelOne();
        // A stored best of 500 for level 1 makes 30 a lower score.
        prefs("levels").edit().putString("points0", "500,2;").commit();
        result(1, 30, 1000);
        String shown = game.wait(3.0).describe();
        assertTrue(shown, shown.contains("\"Score:\t\t\t\n30\"") && shown.contains("\"High score: 500\""));
        assertEquals("an old best makes no sound", 0, GameHolder.getInstance().highScoreSound.getPlayCount());
    }

    @Test
    public void leavingALevelForLevelSelectReopensTheLevelsPage() {
        // Unlocks the second world, so level select can show its page.
        prefs("levels").edit().putBoolean("world_unlocked1", true).commit();
        open(25);
        game.tap(1140, 650).tap(800, LOW_Y).wait(1.0);
        String shown = game.describe();
        assertEquals("LevelSelectScene", scene(game));
        // The page shown holds level 21, the first level of the world that level 25 belongs to.
        assertTrue(shown, shown.contains("\"21\""));
    }
}
