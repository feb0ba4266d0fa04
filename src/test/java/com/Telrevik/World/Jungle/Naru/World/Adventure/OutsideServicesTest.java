/*
 * Runs the game under Robolectric with no billing service, ad network or sign-in available, and
 * triggers the outside hooks from the test. Static fire methods stand for video callbacks,
 * Tapjoy.setBalance sets the currency balance, and the activity controller pauses and resumes.
 * Coins are read from coinsCollectedGP in the "play_games" file, where each test's starting count
 * is committed before the game starts. The Tapjoy balance is set through a static call, so it is
 * zeroed after every test.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.VunglePub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Billing setup, rewarded videos, Tapjoy currency, sign-in and the activity's pause, played through
 * Rayman as Robolectric starts it (no Play Store, no ad, no sign-in here).
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    static int coins() {
        // -1 shows that the key is missing.
        return prefs("play_games").getInt("coinsCollectedGP", -1);
    }

    static GameDriver mainMenu(int coins) {
        prefs("play_games").edit().putInt("coinsCollectedGP", coins).commit();
        return GameDriver.start().wait(2.5);
    }

    @After
    public void noTapjoyBalanceLeft() {
        Tapjoy.setBalance(0);
    }

    @Test
    public void billingSetupFindsNoStoreServiceSoNothingIsPremiumOrUnlocked() {
        GameDriver game = GameDriver.start().wait(2.5);
        // Nothing binds, so the helper's set-up flag c stays false and no inventory query starts;
        // code 3 is the unavailable-service result that d$1 reports.
        assertTrue("no service to bind", shadowOf(game.activity.getApplication()).getBoundServiceConnections().isEmpty());
        assertFalse("setup failed (3), no inventory query", game.activity.billingHelper.c || game.activity.billingHelper.asyncInProgress);
        assertFalse(game.activity.isPremium);
        assertTrue(prefs("in_app_billing_prefs").getAll().isEmpty());
        assertNull("the failure is not shown", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("MainMenuScene", game.currentScene().getClass().getSimpleName());
    }

    @Test
    public void aFinishedRewardedVideoAddsFifteenCoinsAndTheOpenStoreShowsThem() {
        // Main menu, then start, then level select's store button, so the store's coin label is
        // shown when the reward arrives.
        GameDriver game = mainMenu(40).tap(600, 130).wait(0.5).tap(1080, 120);
        // A completed view of the full 30000 takes 40 coins to 55.
        VunglePub.fireVideoView(true, 30000, 30000);
        assertEquals(55, coins());
        String shown = game.describe();
        assertTrue(shown, shown.contains("\"Coins: 55\""));
    }

    @Test
    public void eachVideoNetworkPaysOnlyForAVideoWatchedToTheEnd() {
        mainMenu(0);
        // Not completed after 10000 of 30000 pays nothing.
        VunglePub.fireVideoView(false, 10000, 30000);
        assertEquals("Vungle: not completed", 0, coins());
        // Here the second argument is the skipped flag: true pays nothing and false pays 15.
        UnityAds.fireVideoCompleted("rewardedVideo", true);
        assertEquals("Unity: skipped", 0, coins());
        UnityAds.fireVideoCompleted("rewardedVideo", false);
        assertEquals("Unity: not skipped", 15, coins());
        // false pays nothing; true adds 15, taking the total to 30.
        com.c.a.f.fireReward(false);
        assertEquals("AdColony: no success", 15, coins());
        com.c.a.f.fireReward(true);
        assertEquals("AdColony: success", 30, coins());
    }

    @Test
    public void aTapjoyBalanceMovesIntoTheCoinsOnResumeAndIsSpentSoItCountsOnce() {
        GameDriver game = mainMenu(300);
        // On resume, 300 + 120 = 420 coins; a second resume adds nothing, so the balance was
        // spent.
        Tapjoy.setBalance(120);
        game.controller.pause().resume();
        game.wait(0.1);
        assertEquals(420, coins());
        game.controller.pause().resume();
        game.wait(0.1);
        assertEquals("nothing left to move", 420, coins());
    }

    @Test
    public void achievementsAndLeaderboardsOnGameOverOnlyTryToSignInWhichFailsWithoutHarm() {
        // The path goes into level 1 and waits 4 s for it to run; moving the player's body to
        // (10,-3) is expected to bring the game-over child scene within 2 s.
        GameDriver game = mainMenu(0).tap(600, 130).wait(0.5).tap(300, 590).wait(4.0);
        GameHolder.getInstance().levelScene.player.body.setTransform(10, -3, 0);
        game.wait(2.0);
        for (float x : new float[] { 480, 600 }) {
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
            // Each tap at y 602 posts work to the main looper for the sign-in attempt. No activity
            // is started, and game over stays on screen.
            game.tap(x, 602);
            assertFalse("connect() is under way", shadowOf(Looper.getMainLooper()).isIdle());
            game.wait(0.5);
            assertEquals("GameOverScene", game.currentScene().getChildScene().getClass().getSimpleName());
            assertNull(shadowOf(game.activity).getNextStartedActivity());
        }
        // (480,102) is retry; it removes the child scene and starts the level again.
        game.tap(480, 102).wait(4.0);
        assertNull("retry still works", game.currentScene().getChildScene());
        assertTrue(GameHolder.getInstance().levelScene.started);
    }

    @Test
    public void theActivityPausesAndResumesAndTheGameRunsOn() {
        // Music is saved at 0.5; pausing stops the engine and mutes d(), and resuming brings back
        // 0.5.
        prefs("sound").edit().putFloat("sound_music", 0.5f).commit();
        GameDriver game = mainMenu(0);
        game.controller.pause();
        assertFalse(game.engine.isRunning());
        assertEquals("muted while paused", 0f, game.engine.d().getVolume(), 0);
        game.controller.resume();
        assertTrue(game.engine.isRunning());
        assertEquals(0.5f, game.engine.d().getVolume(), 1e-4);
        game.tap(600, 130).wait(0.5);
        assertEquals("LevelSelectScene", game.currentScene().getClass().getSimpleName());
    }
}
