/*
 * Starts the game, then hands its billing helper a stub service through onServiceConnected on
 * billingHelper.j. This lets setup succeed and records every consumePurchase call. Tests call the
 * activity's inventoryListener and purchaseListener directly with result codes and items. They
 * then read the premium flag, the world flags in "in_app_billing_prefs", the coin count and the
 * consumed tokens. The @Before waits for the game's own inventory answer before seeding 100 coins,
 * so test results are not mixed with it.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;

import com.Telrevik.World.Jungle.Naru.World.Adventure.GameDriver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rayman's inventory and purchase listeners, given results by the test, with the game started by
 * Robolectric and a reachable store bound to its billing helper (needed to consume coin packs).
 */
@RunWith(RobolectricTestRunner.class)
public class BillingListenersTest {
    Rayman game;
    /**
     * Purchase tokens passed to consumePurchase, in call order.
     */
    final List<String> consumed = new ArrayList<String>();

    @Before
    public void startWithAStore() throws InterruptedException {
        game = GameDriver.start().wait(2.5).activity;
        // The stub's consumePurchase records the token and returns 0.
        game.billingHelper.j.onServiceConnected(new ComponentName("com.android.vending", "billing"), new billing.InAppBillingService.Stub() {
            @Override
            public int consumePurchase(int apiVersion, String packageName, String token) {
                consumed.add(token);
                return 0;
            }
        });
        // the game's own inventory query (nothing owned) ends and its answer is delivered
        for (int i = 0; i < 500 && (game.billingHelper.asyncInProgress || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Seeded after that answer is delivered, so every test starts from 100 coins.
        prefs("play_games").edit().putInt("coinsCollectedGP", 100).commit();
    }

    SharedPreferences prefs(String file) {
        return game.getSharedPreferences(file, 0);
    }

    static a.g item(String sku) throws JSONException {
        // The token is "t-" plus the SKU, so the consumed list shows which SKUs were consumed.
        return new a.g("inapp", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t-" + sku + "\"}", "sig");
    }

    int coins() {
        return prefs("play_games").getInt("coinsCollectedGP", -1);
    }

    String worlds() {
        SharedPreferences p = prefs("in_app_billing_prefs");
        String s = "";
        for (int w = 1; w <= 3; w++) {
            // Gives "123" when all three flags are set and a dash for each missing one, for
            // example "1--".
            s += p.getBoolean("world_unlocked" + w, false) ? w : "-";
        }
        return s;
    }

    @Test
    public void ownedItemsSetPremiumUnlockWorldsAndConsumeCoinPacksWithoutCoins() throws JSONException {
        assertTrue("set up", game.billingHelper.c);
        a.f owned = new a.f();
        for (String sku : new String[] { "remove_ads", "unlock_world_2", "unlock_world_3", "unlock_world_4", "flower", "mushroom", "star" }) {
            owned.add(item(sku));
        }
        // A result with code 6 changes nothing: no premium, no worlds and no consumption.
        game.inventoryListener.a(new a.e(6, "failed"), owned);
        assertFalse(game.isPremium);
        assertEquals("---", worlds());
        assertTrue(consumed.isEmpty());

        // With code 0, remove_ads sets premium and unlock_world_2 to 4 set flags 1 to 3. The three
        // coin packs are consumed in inventory order without adding coins.
        game.inventoryListener.a(new a.e(0, "ok"), owned);
        assertTrue(game.isPremium);
        assertEquals("123", worlds());
        assertEquals(List.of("t-flower", "t-mushroom", "t-star"), consumed);
        assertEquals("owned packs were paid before", 100, coins());

        // An empty inventory clears premium but leaves the world flags set.
        game.inventoryListener.a(new a.e(0, "ok"), new a.f());
        assertFalse("premium follows the inventory", game.isPremium);
        assertEquals("worlds stay bought", "123", worlds());
    }

    @Test
    public void purchasesCreditCoinPacksUnlockWorldsAndOnlyRemoveAdsSetsPremium() throws JSONException {
        // Code 1 neither credits nor consumes.
        game.purchaseListener.a(new a.e(1, "canceled"), item("star"));
        assertEquals(100, coins());
        assertTrue(consumed.isEmpty());

        String[] skus = { "flower", "mushroom", "star", "show_hidden_blocks", "unlock_world_2", "unlock_world_3", "unlock_world_4" };
        // Running totals: flower adds 5000 (100 to 5100), mushroom 1000 (to 6100) and star 10000
        // (to 16100). show_hidden_blocks is consumed without coins, and each world SKU sets one
        // more flag.
        int[] coins = { 5100, 6100, 16100, 16100, 16100, 16100, 16100 };
        String[] worlds = { "---", "---", "---", "---", "1--", "12-", "123" };
        for (int k = 0; k < skus.length; k++) {
            game.purchaseListener.a(new a.e(0, "ok"), item(skus[k]));
            assertEquals(skus[k], coins[k], coins());
            assertEquals(skus[k], worlds[k], worlds());
            assertFalse(skus[k], game.isPremium);
        }
        assertEquals(List.of("t-flower", "t-mushroom", "t-star", "t-show_hidden_blocks"), consumed);

        // remove_ads sets premium, adds no coins and is not consumed.
        game.purchaseListener.a(new a.e(0, "ok"), item("remove_ads"));
        assertTrue(game.isPremium);
        assertEquals(16100, coins());
    }
}
