/*
 * Opens the store from level select with a chosen coin count saved in "play_games", then taps the
 * buy buttons. It checks the toast, the coin label, the saved coin count and the item flags in
 * "in_app_billing_prefs". The tests show that the strawberry slot writes "mushroom" and the
 * lollipop slot is checked against "flower".
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store opened from level select, played through Rayman as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    // buy buttons of the slots on screen: video, strawberry (200), lollipop (300)
    private static final float BUY_Y = 250, VIDEO_X = 150, STRAWBERRY_X = 410, LOLLIPOP_X = 670;

    private static GameDriver store(int coins) {
        // Committed before start so the game reads this balance.
        RuntimeEnvironment.getApplication().getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", coins).commit();
        // Main menu start, then level select's store button at (1080,120).
        return GameDriver.start().wait(2.5).tap(600, 130).wait(0.5).tap(1080, 120);
    }

    private static SharedPreferences prefs(GameDriver game, String file) {
        return game.activity.getSharedPreferences(file, 0);
    }

    @Test
    public void buyingWithJustEnoughCoinsTakesThePriceSetsTheFlagAndSaysSo() {
        GameDriver game = store(200);
        game.describe();
        // 200 coins exactly pays the strawberry's 200, leaving 0.
        String shown = game.tap(STRAWBERRY_X, BUY_Y).describe();
        assertTrue(shown, shown.contains("toast \"Purchase successful!\""));
        assertTrue(shown, shown.contains("\"Coins: 0\""));
        assertEquals(0, prefs(game, "play_games").getInt("coinsCollectedGP", -1));
        assertTrue(prefs(game, "in_app_billing_prefs").getBoolean("mushroom", false));
    }

    @Test
    public void buyingWithTooFewCoinsSaysSoAndChangesNothing() {
        GameDriver game = store(299);
        game.describe();
        // 299 is one short of the lollipop's 300.
        String shown = game.tap(LOLLIPOP_X, BUY_Y).describe();
        assertTrue(shown, shown.contains("toast \"Not enough coins!\""));
        assertTrue(shown, shown.contains("\"Coins: 299\""));
        assertEquals(299, prefs(game, "play_games").getInt("coinsCollectedGP", -1));
        assertFalse(prefs(game, "in_app_billing_prefs").contains("flower"));
    }

    @Test
    public void aBuyButtonHeldLongerThanATapBuysNothing() {
        GameDriver game = store(500);
        // A 0.5 s hold between press and release counts as no tap, so 500 coins stay and no flag
        // is written.
        game.press(STRAWBERRY_X, BUY_Y).wait(0.5).release(STRAWBERRY_X, BUY_Y);
        assertEquals(500, prefs(game, "play_games").getInt("coinsCollectedGP", -1));
        assertFalse(prefs(game, "in_app_billing_prefs").contains("mushroom"));
    }

    @Test
    public void theVideoSlotFindsNoAdAndPaysNothing() {
        GameDriver game = store(40);
        game.describe();
        // The one-second wait lets the no-ads toast appear; the coin count is unchanged.
        String shown = game.tap(VIDEO_X, BUY_Y).wait(1.0).describe();
        assertTrue(shown, shown.contains("toast \"I'm sorry. There are no ads at this moment\""));
        assertTrue(shown, shown.contains("\"Coins: 40\""));
        assertEquals(40, prefs(game, "play_games").getInt("coinsCollectedGP", -1));
    }

    @Test
    public void closeReturnsToLevelSelect() {
        GameDriver game = store(0);
        // (600,85) closes the store; tapping level 1's slot then reaching the loading scene shows
        // that level select takes taps again.
        String shown = game.tap(600, 85).describe();
        assertFalse(shown, shown.contains("StoreScene"));
        assertEquals("LoadingScene", game.tap(300, 590).currentScene().getClass().getSimpleName());
    }
}
