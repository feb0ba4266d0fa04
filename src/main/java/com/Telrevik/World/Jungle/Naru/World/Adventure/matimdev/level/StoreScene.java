/*
 * Builds an in-game store scene: a row of item slots, each with an icon, two labels and a buy
 * button, plus a coin counter and a close button. Six parallel arrays describe the items by index,
 * and the constructor walks them, skipping slots according to hideOwned and screen size. Each buy
 * button is wired to a rewarded video, a friend invite, a billing purchase keyed by SKU, or a coin
 * purchase. Coins live in the play_games preferences under coinsCollectedGP and are mirrored in
 * the coins field, while coin purchases write an unlock flag into in_app_billing_prefs. The scene
 * registers itself on the game context and marks the store open; the close button undoes both,
 * resumes music and copies the coin count back to a running level.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import billing.BillingHelper;
import billing.BillingResult;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.AdManager;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.facebook.share.model.AppInviteContent;

import java.util.Random;

import org.andengine.c.f.b_2;

public final class StoreScene extends org.andengine.c.c.e {
    /**
     * Field initializers run in textual order before the constructor body, so the GameHolder
     * singleton must already hold its activity when a store is built, since the label arrays below
     * call getString on it.
     */
    Activity activity = GameHolder.getInstance().activity;
    /**
     * Upper label text for each item index 0 to 5. This array and the five item arrays after it
     * are parallel: the build loop runs over rewardKeys.length and indexes the others with the
     * same index, so all six must keep the same length and order.
     */
    private String[] upperLabels = {activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_20_coins),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_strawberry),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_lollipop),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_shield),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_show_hidden),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_100_coins)};
    /**
     * Lower label text per item; the coin amounts named here (200, 300, 250, 300) line up with the
     * prices array entries for items 1 to 4.
     */
    private String[] lowerLabels = {activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_free),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_200_coins),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_300_coins),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_250_coins),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_300_coins),
            activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_free_invite)};
    private int slotCount = 11;
    b_2 coinsLabel;
    SharedPreferences playPrefs;
    int coins;
    /**
     * A null entry marks a coin-priced item that goes through the coin purchase path. A non-null
     * entry routes the tap to a reward flow, or is used as the billing SKU when it matches none of
     * the known reward keys.
     */
    String[] rewardKeys = {"WATCH_VIDEO_REWARDED", null, null, null, null, "INVITE_FRIENDS"};
    /**
     * Value assigned to each slot icon's aM field, chosen by item index.
     */
    private int[] spriteIndices = {8, 1, 2, 3, 4, 8};
    /**
     * Coin price per item; it is read only for items whose rewardKeys entry is null, so the 0
     * entries for items 0 and 5 are never charged.
     */
    int[] prices = {0, 200, 300, 250, 300, 0};
    /**
     * Preference key set to true in in_app_billing_prefs when the item is bought with coins; null
     * only for items 0 and 5, which never reach the coin path because their reward key is
     * non-null.
     */
    String[] unlockKeys = {null, "mushroom", "flower", "star", "hidden_block", null};
    private org.andengine.c.a_2 itemScroller;
    /**
     * Also acts as the drag flag: 0 means no drag in progress, so a drag whose starting value is 0
     * or below is never applied.
     */
    private float touchStartX = 0.0F;
    private float scrollStart;
    private float scrollOffset;
    /**
     * Upper bound for the scroller; it is read from itemScroller.z() once at construction, before
     * any slot is added.
     */
    private float maxScrollX;
    /**
     * Lower bound for the scroller; it is recomputed after every built slot, so it ends up derived
     * from the last slot in the row.
     */
    private float minScrollX;
    private org.andengine.opengl.d.e vbo;
    org.andengine.b.a.a_2 camera;
    GameHolder gameContext;
    org.andengine.c.c.e parentScene;
    private int scrollPage;
    boolean pausedGame;
    org.andengine.a.b.a_2 music;
    private boolean hideOwned;
    private org.andengine.b.a_2 engine;
    /**
     * Shared by every buy button in the scene, so pressing one button resets the gate for all of
     * them.
     */
    boolean interactable = true;

    /**
     * Constructor to create the store
     *
     * @param camera            The camera the store is placed on
     * @param gameContext       The game context
     * @param vbo               Passed to every sprite of the store
     * @param parentScene       The current parent scene
     * @param engine            Kept by the store
     * @param pausedGame        True if the game is paused at this time, false otherwise
     * @param scrollPage        Selects the starting position of the background
     * @param music             Resumed when the store is closed
     * @param displayOwnedItems True to show only the invite, video and listed power-up items
     */

    public StoreScene(final org.andengine.b.a.a_2 camera, final GameHolder gameContext,
                      final org.andengine.opengl.d.e vbo, final org.andengine.c.c.e parentScene,
                      final org.andengine.b.a_2 engine, final boolean pausedGame, final int scrollPage,
                      final org.andengine.a.b.a_2 music, final boolean displayOwnedItems) {

        this.pausedGame = pausedGame;
        this.camera = camera;
        this.gameContext = gameContext;
        this.vbo = vbo;
        this.parentScene = parentScene;
        this.engine = engine;
        this.scrollPage = scrollPage;
        this.music = music;
        // Cleared again only by the close button, together with gameContext.storeScene.
        this.gameContext.storeOpen = true;

        /** Retrieve the coins */
        this.playPrefs = GameHolder.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        // Starts at 0 when the key has never been written.
        this.coins = this.playPrefs.getInt("coinsCollectedGP", 0);

        /** Retrieve the items to display */
        this.hideOwned = displayOwnedItems;

        /** Retrieve the SharedPreferences */
        final SharedPreferences preferences = this.gameContext.activity.getSharedPreferences("in_app_billing_prefs",
                Context.MODE_PRIVATE);

        /** The item scroller */
        this.itemScroller = new org.andengine.c.a_2(this.z(), this.A());
        // Taken while the scroller is still empty, so later slot additions do not change this
        // bound.
        this.maxScrollX = this.itemScroller.z();
        this.b(camera.m() - 600, camera.n() - 352);
        this.aK = false;
        final org.andengine.c.e.e bg = new org.andengine.c.e.e(2475, 352, 5000.0F, 730F, this.gameContext.loadingBackgroundRegion,
                this.vbo) {

            @Override
            protected final void b(final org.andengine.opengl.util.c vbo, final org.andengine.b.a.b glState) {
                super.b(vbo, glState);
                vbo.c();
            }

        };
        this.c(bg);
        this.c(this.itemScroller);

        /** The coins label */
        this.coinsLabel = new b_2(600, 650, this.gameContext.atlasMain, this.gameContext.activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.coins) + " XXXXXXXXXXXXXXXXX"
                + String.valueOf(this.coins), this.gameContext.vbo);
        // The label is first built with a longer text, then immediately set to the real coins
        // string.
        this.coinsLabel.a(this.gameContext.activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.coins) + " " + String.valueOf(this.coins));
        this.c(this.coinsLabel);

        /** Move the background to the requested page */
        if (this.scrollPage == 0) {
            // The value passed to bg.b() drops by 1250 per page: 2475 for page 0, 1225 for page 1,
            // -25 for page 2, and -1275 for any other value, including negative pages.
            bg.b(2475.0F);
        } else if (this.scrollPage == 1) {
            bg.b(1225F);
        } else if (this.scrollPage == 2) {
            bg.b(-25F);
        } else {
            bg.b(-1275F);
        }
        // First argument of the first slot; each later built slot adds 260. For example, on a
        // large screen the third built slot gets 2 * 260 + 210 = 730, and on a small screen 2 *
        // 260 + 150 = 670.
        int maxSlotsXLarge = 210;
        if (!this.gameContext.largeScreen) {
            maxSlotsXLarge = 150;
        }
        // div counts only slots that are actually built, so skipped items leave no gaps. On a
        // large screen without hideOwned, items 1 to 4 are built with div 0 to 3.
        for (int itemIndex = 0, div = 0; itemIndex < this.rewardKeys.length; itemIndex++) {

            // With hideOwned set, a slot is built only if its rewardKeys entry names one of the
            // reward flows or its unlockKeys entry one of the power-ups: slots 0 to 3 and 5.
            if (!this.hideOwned || this.hideOwned && (this.rewardKeys[itemIndex] != null && (this.rewardKeys[itemIndex].equals("INVITE_FRIENDS") || this.rewardKeys[itemIndex].equals("TAPJOY_OFFERWALL") || this.rewardKeys[itemIndex].equals("WATCH_VIDEO_REWARDED")) || this.unlockKeys[itemIndex] != null && (this.unlockKeys[itemIndex].equals("mushroom") || this.unlockKeys[itemIndex].equals("flower") || this.unlockKeys[itemIndex].equals("star")))) {
                // On large screens only slots with a null reward key (coin-priced items) are
                // built. So with hideOwned set on a large screen, only the power-ups show.
                if (this.gameContext.largeScreen && this.rewardKeys[itemIndex] == null || !this.gameContext.largeScreen) {

                    /** Load the slot cube */
                    final org.andengine.c.b.b slot = new org.andengine.c.b.b(div * 260 + maxSlotsXLarge,
                            400,
                            220,
                            400, this.vbo);
                    slot.a(org.andengine.g.a.c.a_2.b_3);
                    slot.h(0.5F);
                    this.itemScroller.c(slot);

                    /** Load the object's sprite */
                    final org.andengine.c.e.f slotIcon = new org.andengine.c.e.f(slot.B() / 2,
                            (slot.D() / 6) * 4,
                            this.gameContext.storeIconsRegion,
                            this.vbo);

                    /** Apply the object's sprite */
                    slotIcon.aM = this.spriteIndices[itemIndex];

                    slotIcon.g(1.4F);
                    slot.c(slotIcon);

                    /** The upper label */
                    final b_2 upperLabel = new b_2(slot.B() / 2,
                            (slot.D() / 8) * 7,
                            this.gameContext.atlasMain,
                            this.upperLabels[itemIndex],
                            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), this.vbo);
                    upperLabel.g(0.7F);
                    slot.c(upperLabel);

                    /** The lower label */
                    final b_2 lowerLabel = new b_2(slot.B() / 2,
                            (slot.D() / 8) * 3,
                            this.gameContext.atlasMain,
                            this.lowerLabels[itemIndex],
                            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), this.vbo);
                    lowerLabel.g(0.7F);
                    slot.c(lowerLabel);

                    final Random random = new Random();

                    /** The buy from coins button */
                    final int slotIndex = itemIndex;
                    final org.andengine.c.e.c buyButton = new org.andengine.c.e.c(slot.B() / 2,
                            (slot.D() / 8 * 1), this.gameContext.buyButtonRegion,
                            this.vbo) {

                        // Per-button state. It is set on the touchEvent.e() branch and cleared on
                        // the i() and h() branches, so a release only acts on a button that saw
                        // the e() event first.
                        boolean pressed = false;

                        @Override
                        public final boolean a(final org.andengine.e.b.a_2 touchEvent,
                                               final float localX, final float localY) {

                            // On e(), interactable is reopened, then a handler built with 0.3F is
                            // attached whose callback closes it. The release branch below
                            // therefore acts only while interactable is still true after that
                            // callback.
                            if (touchEvent.e()) {

                                /** Deny interaction while scrolling */
                                this.pressed = true;
                                StoreScene.this.interactable = true;
                                this.a(new org.andengine.b.b.b.b(0.3F, new org.andengine.b.b.b.a_2() {

                                    @Override
                                    public final void a(final org.andengine.b.b.b.b key) {
                                        StoreScene.this.interactable = false;
                                    }

                                }));

                            } else if (touchEvent.f() && this.pressed && StoreScene.this.interactable) {

                                if (StoreScene.this.gameContext.clickSound != null) {
                                    StoreScene.this.gameContext.clickSound.e();
                                }

                                // Non-null reward keys are matched against the known reward names
                                // in order, and anything else is treated as an in-app SKU. Null
                                // keys fall through to the coin purchase at the bottom.
                                if (StoreScene.this.rewardKeys[slotIndex] != null) {
                                    if (StoreScene.this.rewardKeys[slotIndex].equals("TAPJOY_OFFERWALL")) {

                                        StoreScene.this.gameContext.activity.virtualGoodPlacement.requestContent();

                                    } else if (StoreScene.this.rewardKeys[slotIndex].equals("INVITE_FRIENDS")) {
                                        // The invite dialog is built only when this static check
                                        // returns true; otherwise the tap only plays the click
                                        // sound.
                                        if (com.facebook.share.a.a_2.c()) {

                                            final AppInviteContent.a_2 builder = new AppInviteContent.a_2();
                                            builder.a = "https://fb.me/YOUR_APP_LINK_ID";
                                            final AppInviteContent content = new AppInviteContent(builder, (byte) 0);
                                            final com.facebook.share.a.a_2 dialog = new com.facebook.share.a.a_2(StoreScene.this.gameContext.activity);
                                            final com.facebook.e callbackManager = StoreScene.this.gameContext.activity.facebookSession;
                                            final com.facebook.g<com.facebook.share.a.a_2.b> callback = new com.facebook.g<com.facebook.share.a.a_2.b>() {

                                                @Override
                                                public final void c() {

                                                    /** Award the user and save the coins to SharedPreferences */
                                                    StoreScene.this.playPrefs.edit().putInt("coinsCollectedGP", StoreScene.this.playPrefs.getInt("coinsCollectedGP",
                                                            0) + 100).commit();
                                                    StoreScene.this.updateCoinsLabel();

                                                }

                                                @Override
                                                public final void a() {

                                                    // Both error callbacks show the same Toast, posted
                                                    // through runOnUiThread so it is shown from the
                                                    // activity's UI thread whichever thread calls back.
                                                    StoreScene.this.gameContext.activity.runOnUiThread(new Runnable() {

                                                        public final void run() {

                                                            Toast.makeText(StoreScene.this.gameContext.activity, "Error while inviting friend",
                                                                    Toast.LENGTH_SHORT).show();

                                                        }

                                                    });

                                                }

                                                @Override
                                                public final void b() {

                                                    StoreScene.this.gameContext.activity
                                                            .runOnUiThread(new Runnable() {

                                                                public final void run() {

                                                                    Toast.makeText(StoreScene.this.gameContext.activity, "Error while inviting friend",
                                                                            Toast.LENGTH_SHORT).show();

                                                                }

                                                            });

                                                }

                                            };
                                            // The session object must be the concrete callback
                                            // manager type; otherwise this throws from inside the
                                            // touch handler and no dialog is shown.
                                            if (!(callbackManager instanceof com.facebook.b.f)) {
                                                throw new com.facebook.i("Unexpected CallbackManager, please use the provided Factory.");
                                            }
                                            dialog.a((com.facebook.b.f) callbackManager, callback);
                                            dialog.a(content);

                                        }

                                    } else if (StoreScene.this.rewardKeys[slotIndex].equals("WATCH_VIDEO_REWARDED")) {

                                        // Called with false; no coins are added in this file for
                                        // the video, only the invite callback and coin purchases
                                        // change the stored count.
                                        AdManager.showRewardedVideo(false);

                                    } else {

                                        /** Launch the purchase flow */
                                        final BillingHelper helper = StoreScene.this.gameContext.activity.billingHelper;
                                        final Activity purchaseActivity = StoreScene.this.gameContext.activity;
                                        final String sku = StoreScene.this.rewardKeys[slotIndex];
                                        final BillingHelper.OnPurchaseFinishedListener listener = StoreScene.this.gameContext.activity.purchaseListener;
                                        final String itemType = "inapp";
                                        // The helper must be undisposed and set up before the
                                        // async flag is raised. From here on, every failure path
                                        // calls flagEndAsync before notifying the listener, so the
                                        // helper is not left flagged busy.
                                        helper.checkNotDisposed();
                                        helper.checkSetupDone("launchPurchaseFlow");
                                        helper.flagStartAsync("launchPurchaseFlow");
                                        if (itemType.equals("subs") && !helper.subscriptionsSupported) {
                                            final BillingResult result = new BillingResult(-1009, "Subscriptions are not available.");
                                            helper.flagEndAsync();
                                            if (listener != null) {
                                                listener.onPurchaseFinished(result, null);
                                            }
                                        } else {
                                            try {
                                                new StringBuilder("Constructing buy intent for ").append(sku)
                                                        .append(", item type: ").append(itemType);
                                                // Requests a buy intent at billing API version 3 for
                                                // the SKU with an empty developer payload; the
                                                // response code is read from the returned Bundle.
                                                final Bundle buyIntentBundle = helper.service.getBuyIntent(3,
                                                        helper.context.getPackageName(), sku, itemType, "");
                                                final int response = BillingHelper.getResponseCodeFromBundle(buyIntentBundle);
                                                // Any non-zero response is passed to the listener as
                                                // the BillingResult code with the message Unable to
                                                // buy item, and no intent is launched.
                                                if (response != 0) {
                                                    new StringBuilder("Unable to buy item, Error response: ")
                                                            .append(BillingHelper.getResponseDesc(response));
                                                    helper.flagEndAsync();
                                                    final BillingResult result = new BillingResult(response, "Unable to buy item");
                                                    if (listener != null) {
                                                        listener.onPurchaseFinished(result, null);
                                                    }
                                                } else {
                                                    final PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                                                    new StringBuilder("Launching buy intent for ").append(sku)
                                                            .append(". Request code: 10001");
                                                    // Request code, listener and item type are stored on
                                                    // the helper before the intent is started, and the
                                                    // same 10001 is passed to startIntentSenderForResult
                                                    // so the stored code and the result's code match. On
                                                    // this path the async flag stays raised.
                                                    helper.requestCode = 10001;
                                                    helper.purchaseListener = listener;
                                                    helper.purchasingItemType = itemType;
                                                    purchaseActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 10001,
                                                            new Intent(), 0, 0, 0);
                                                }
                                            } catch (IntentSender.SendIntentException error) {
                                                // A failed send is reported to the listener as -1004
                                                // and a RemoteException as -1001, each after
                                                // clearing the async flag.
                                                error.printStackTrace();
                                                helper.flagEndAsync();
                                                final BillingResult result = new BillingResult(-1004, "Failed to send intent.");
                                                if (listener != null) {
                                                    listener.onPurchaseFinished(result, null);
                                                }
                                            } catch (RemoteException error) {
                                                error.printStackTrace();
                                                helper.flagEndAsync();
                                                final BillingResult result = new BillingResult(-1001, "Remote exception while starting purchase flow");
                                                if (listener != null) {
                                                    listener.onPurchaseFinished(result, null);
                                                }
                                            }
                                        }
                                    }
                                }

                                /** Purchase with coins */
                                else {
                                    // Example: with 250 coins, item 3 (price 250) succeeds and
                                    // leaves 0, while item 2 (price 300) shows the
                                    // not-enough-coins Toast and changes nothing.
                                    if (StoreScene.this.coins >= StoreScene.this.prices[slotIndex]) {

                                        // The reduced balance is committed to play_games before
                                        // the unlock flag is committed to in_app_billing_prefs;
                                        // commit writes synchronously, so both are on disk by the
                                        // time the Toast is posted.
                                        StoreScene.this.coins = StoreScene.this.coins - StoreScene.this.prices[slotIndex];
                                        StoreScene.this.playPrefs.edit().putInt("coinsCollectedGP", StoreScene.this.coins)
                                                .commit();
                                        StoreScene.this.coinsLabel.a(StoreScene.this.gameContext.activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.coins)
                                                + " "
                                                + String.valueOf(StoreScene.this.coins));
                                        preferences.edit().putBoolean(StoreScene.this.unlockKeys[slotIndex], true).commit();

                                        /** Display a message */
                                        StoreScene.this.gameContext.activity.runOnUiThread(new Runnable() {

                                            @Override
                                            public final void run() {
                                                Toast.makeText(StoreScene.this.gameContext.activity,
                                                        StoreScene.this.gameContext.activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_purchase_successfull),
                                                        Toast.LENGTH_LONG).show();

                                            }

                                        });

                                    } else {

                                        /** Display an error */
                                        StoreScene.this.gameContext.activity.runOnUiThread(new Runnable() {

                                            @Override
                                            public final void run() {
                                                Toast.makeText(StoreScene.this.gameContext.activity,
                                                        StoreScene.this.gameContext.activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.store_purchase_no_coins),
                                                        Toast.LENGTH_LONG).show();

                                            }

                                        });

                                    }
                                }
                            } else if (touchEvent.i()) {
                                this.pressed = false;
                            } else if (touchEvent.h()) {
                                this.pressed = false;
                            }

                            // The event is always passed on to the superclass, whichever branch
                            // ran above.
                            return super.a(touchEvent, localX, localY);
                        }

                    };
                    // Each buy button is passed to this.a() and also attached to its slot; the
                    // close button below does the same.
                    this.a((org.andengine.c.c.d) buyButton);
                    slot.c(buyButton);
                    div++;
                    // Overwritten for every built slot, so the final value comes from the last
                    // slot added to the scroller.
                    this.minScrollX = -(slot.z() - 1200.0F + 150);
                }
            }
        }

        /** The close button */
        final org.andengine.c.e.c closeButton = new org.andengine.c.e.c(600, 85,
                this.gameContext.cancelButtonRegion, this.vbo) {

            @Override
            public final boolean a(final org.andengine.e.b.a_2 touchEvent,
                                   final float localX, final float localY) {
                // Unlike the buy buttons, the superclass handler runs first and its result is
                // ignored; this method always returns true.
                super.a(touchEvent, localX, localY);

                if (touchEvent.f()) {
                    // Tear-down order: parentScene.o() is called, the store is marked closed, the
                    // context's reference to this scene is dropped, and the stored music is
                    // resumed through g() when present.
                    StoreScene.this.parentScene.o();
                    StoreScene.this.gameContext.storeOpen = false;
                    if (StoreScene.this.gameContext.clickSound != null)
                        StoreScene.this.gameContext.clickSound.e();
                    StoreScene.this.gameContext.storeScene = null;
                    if (StoreScene.this.music != null)
                        StoreScene.this.music.g();

                    // The running game's coin display is synced only when a level scene exists and
                    // the game is not paused.
                    if (GameHolder.getInstance().levelScene != null && !GameHolder.getInstance().pausedMenuActive) {
                        // The in-memory count is copied, not reread from preferences, so any
                        // reward added only to preferences after the last updateCoinsLabel call is
                        // not passed on here.
                        GameHolder.getInstance().levelScene.coins = StoreScene.this.coins;
                        GameHolder.getInstance().levelScene.updateCoinsText();
                    }

                    // Only taken when the store was opened with pausedGame set.
                    if (StoreScene.this.pausedGame) {

                        StoreScene.this.camera.o.c(0);

                    }
                    // Errors are swallowed so the close always finishes.
                    if (StoreScene.this.gameContext.musicOn) {
                        // Any exception from resuming level music is swallowed, so the steps above
                        // have already run and the close is never interrupted.
                        try {
                            StoreScene.this.gameContext.levelMusic.g();
                        } catch (Exception error) {
                        }
                    }
                }

                return true;
            }

        };

        closeButton.g(0.7F);
        this.a((org.andengine.c.c.d) closeButton);
        this.c(closeButton);

        // Paired with the null assignment in the close handler; while the store is open,
        // gameContext.storeScene refers to this instance.
        this.gameContext.storeScene = this;
        this.aL = true;

    }

    /**
     * Scene-wide touch handler that moves the item scroller. On e() it records touchEvent.a() and
     * the scroller's current z() value; on f() it clears the start value; on g() it applies the
     * drag, but only if a start value above 0 was recorded.
     */
    @Override
    public final boolean a(final org.andengine.e.b.a_2 touchEvent) {
        if (touchEvent.e()) {
            this.touchStartX = touchEvent.a();
            this.scrollStart = this.itemScroller.z();

        } else if (touchEvent.f()) {
            this.touchStartX = 0;

        } else if (touchEvent.g() && this.touchStartX > 0) {
            // The offset is the starting scroller value minus the distance moved. Example: start
            // 0, touch start 500, current 300 gives 0 - (500 - 300) = -200.
            this.scrollOffset = this.scrollStart - (this.touchStartX - touchEvent.a());

            // Offsets at or above the starting value are capped at maxScrollX; lower offsets are
            // floored at minScrollX. In the example, -200 is used as is when minScrollX is -200 or
            // less, otherwise minScrollX is used.
            if (this.scrollOffset >= this.scrollStart) {
                if (this.scrollOffset <= this.maxScrollX) {
                    this.itemScroller.b(this.scrollOffset);
                } else {
                    this.itemScroller.b(this.maxScrollX);
                }
            } else {
                if (this.scrollOffset >= this.minScrollX) {
                    this.itemScroller.b(this.scrollOffset);
                } else {
                    this.itemScroller.b(this.minScrollX);
                }
            }
        }

        // The event is always passed on to the superclass so child buttons still receive it after
        // the scroll is applied.
        return super.a(touchEvent);

    }

    /**
     * Updates the label with the coins
     */
    public final void updateCoinsLabel() {

        // Reloads the count from preferences, overwriting the coins field; the invite reward
        // relies on this to bring the field in line with the value it added to storage.
        this.coins = this.playPrefs.getInt("coinsCollectedGP", 0);
        this.coinsLabel.a(this.gameContext.activity.getString(com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.coins) + " " + String.valueOf(this.coins));

    }

}
