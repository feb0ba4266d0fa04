/*
 * Runs the game's Android activity: it supplies the engine options, loads fonts, textures and
 * sounds in two stages (the splash image first, the rest from a 2-second timer), and moves
 * SceneManager from the splash scene to the main menu. Around the engine it wires several
 * rewarded-ad SDKs, Google Play in-app billing, Play Games sign-in and a social-button overlay.
 * Coin rewards from the ad callbacks and from purchases are added to the "coinsCollectedGP"
 * integer in the "play_games" preferences, then the open store label or running level text is
 * refreshed through GameHolder. Purchased world unlocks become boolean flags that onResume turns
 * into level-select button changes.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev;

import a.d;
import a.d$1;
import a.d$2;
import a.e;
import a.f;
import a.g;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelSelectScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LoadingScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.MainMenuScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.PauseMenuScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.SplashScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;
import com.c.a.h;
import com.c.a.s;
import com.c.a.t;
import com.facebook.l;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Hashtable;

/**
 * Serves both as the engine's activity, overriding its a, b and e hooks, and as the
 * GoogleApiClient connection callbacks for Play Games sign-in; GameHolder.getInstance().activity
 * is read back as a Rayman further down, so scenes reach this instance through GameHolder.
 */
public class Rayman extends org.andengine.f.a.b implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set by inventoryListener to whether "remove_ads" is owned, so it can also go back to false,
     * and set to true by purchaseListener after that purchase; showAd does nothing while it is
     * true.
     */
    public boolean isPremium = false;
    /**
     * Static so it outlives the activity: onCreate builds it only while it is null, so a recreated
     * activity reuses the same tracker and sends its one screen view only on the first creation in
     * a process.
     */
    private static Tracker tracker;
    private static String gameTitle;
    /**
     * Stays null until Tapjoy reports a successful connect, because it is created inside
     * onConnectSuccess; code reading it must allow for that.
     */
    public TJPlacement virtualGoodPlacement;
    /**
     * Replaced with a new AdHelper on every onStart; showAd delegates to it.
     */
    public AdHelper adHelper;
    /**
     * Overlay holding the +1 and like buttons; e() adds it hidden, and setAdVisible shows or hides
     * it from any thread.
     */
    private FrameLayout socialContainer;
    /**
     * Built in onStart only when Google services are enabled, and stored in
     * GameHolder.googleClient too, so the menu loader and this class connect the same client.
     */
    private GoogleApiClient apiClient;
    /**
     * Holds "coinsCollectedGP", the coin total every reward path adds to, and "timesPlayedGP",
     * which onConnected submits to the leaderboard.
     */
    private SharedPreferences playGamesPrefs;
    /**
     * Holds the world_unlocked1..3 flags written from owned or newly bought world purchases.
     */
    private SharedPreferences inAppPrefs;
    /**
     * autoSignIn allows one automatic sign-in attempt after a connection failure; signInClicked
     * allows another; signInInProgress blocks further attempts until onActivityResult clears it
     * for request code 9001.
     */
    private boolean signInInProgress = false, signInClicked = false, autoSignIn = true;
    LinearLayout.LayoutParams shareButtonParams;
    ImageButton shareButton;
    com.facebook.share.a.b likeButton;
    /**
     * May stay null if the PlusOneButton constructor throws in e(); onResume wraps its use in try
     * and e() adds it only when non-null.
     */
    private PlusOneButton plusOneButton;
    /**
     * Created in e(); onActivityResult forwards results to it.
     */
    public com.facebook.e facebookSession;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Created in b() and passed to GameHolder.init when resources are created, so scenes share
     * this camera.
     */
    private org.andengine.b.a.a_2 camera;

    @Override
    public synchronized void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Stored in a static field, so the title stays readable after this activity is gone.
        gameTitle = getString(R.string.rayman);

        VunglePub.getInstance().init(this, getString(R.string.vungle_id));

        // Only onVideoView acts on the events; the other four callbacks are empty.
        VunglePub.getInstance().setEventListeners(new EventListener() {
            @Override
            public void onAdStart() {

            }

            @Override
            public void onAdEnd(boolean b) {

            }

            @Override
            public void onAdUnavailable(String s) {

            }

            @Override
            public void onAdPlayableChanged(boolean b) {

            }

            @Override
            public void onVideoView(boolean b, int i, int i2) {
                if (b) {
                    // Rewarded video: 15 coins are added to the saved total only when the first
                    // argument is true, then the open store's coin label is refreshed.
                    playGamesPrefs.edit().putInt("coinsCollectedGP", playGamesPrefs.getInt("coinsCollectedGP", 0) + 15).commit();
                    if (GameHolder.getInstance().storeScene != null) {
                        GameHolder.getInstance().storeScene.updateCoinsLabel();
                    }
                }
            }
        });

        // Unity Ads reward: onVideoCompleted adds 15 coins when its boolean argument is false, the
        // opposite sense from the Vungle callback above, then refreshes the open store label.
        UnityAds.init(this, getString(R.string.unity3d_id), new IUnityAdsListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onVideoStarted() {

            }

            @Override
            public void onVideoCompleted(String s, boolean b) {
                if (!b) {
                    playGamesPrefs.edit().putInt("coinsCollectedGP", playGamesPrefs.getInt("coinsCollectedGP", 0) + 15).commit();
                    if (GameHolder.getInstance().storeScene != null) {
                        GameHolder.getInstance().storeScene.updateCoinsLabel();
                    }
                }
            }

            @Override
            public void onFetchCompleted() {

            }

            @Override
            public void onFetchFailed() {

            }
        });

        // Initializes the SDK behind com.c.a.f with a client option string and the app and zone
        // ids from the resources; onPause and onResume call the same class to pause and resume it.
        com.c.a.f.a(this, "version:1.4,store:google", getString(R.string.adcolony_app_id), getString(R.string.adcolony_zone_id));

        // Reward callback: when the result's flag a is true, 15 coins are added, e.g. a saved
        // total of 120 becomes 135, and the store label is refreshed if the store scene exists.
        com.c.a.f.a(new s() {
            @Override
            public void a(t result) {
                if (result.a) {
                    playGamesPrefs.edit().putInt("coinsCollectedGP", playGamesPrefs.getInt("coinsCollectedGP", 0) + 15).commit();
                    if (GameHolder.getInstance().storeScene != null) {
                        GameHolder.getInstance().storeScene.updateCoinsLabel();
                    }
                }
            }
        });

        // Copies each availability report into GameHolder.adAvailable, so other scenes can read
        // the last reported value without calling the SDK.
        com.c.a.f.a(new h() {
            @Override
            public void a(boolean available) {
                GameHolder.getInstance().adAvailable = available;
            }
        });

        // Tapjoy logging is enabled through the connect flags; the listener below only builds the
        // placement, and the coin credit comes from updateCoinBalance.
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        Tapjoy.connect(this.getApplicationContext(), getString(R.string.tapjoy_id), connectFlags, new TJConnectListener() {

            public void onConnectSuccess() {
                // Create the virtual good placement and set listener
                TJPlacementListener placementListener = new TJPlacementListener() {
                    @Override
                    public void onRequestSuccess(TJPlacement placement) {
                        // If there is no content available, show a toast to the user
                        if (!placement.isContentAvailable()) {

                            // Placement callbacks can arrive off the main thread, and a Toast must
                            // be shown from the UI thread, so the message is posted through
                            // runOnUiThread.
                            Rayman.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Rayman.this, "I'm sorry. There are no ads at this moment", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onRequestFailure(TJPlacement placement, TJError error) {

                    }

                    @Override
                    public void onContentDismiss(TJPlacement placement) {
                        // The Handler is created inside runOnUiThread so it binds to the main
                        // looper; the balance is then collected 3500 ms after the content is
                        // dismissed.
                        Rayman.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Wait before collecting the currency so the Tapjoy view can close
                                        Rayman.this.updateCoinBalance();
                                    }
                                }, 3500L);
                            }
                        });

                    }

                    @Override
                    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {

                    }

                    @Override
                    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {

                    }

                    // Content is shown as soon as it is ready, so a placement request leads
                    // straight to display with no separate show call.
                    @Override
                    public void onContentReady(TJPlacement placement) {
                        placement.showContent();
                    }

                    @Override
                    public void onContentShow(TJPlacement placement) {

                    }
                };


                virtualGoodPlacement = new TJPlacement(Rayman.this, "Virtual Good Purchased", placementListener);


            }

            public void onConnectFailure() {

            }
        });

        // Collects any Tapjoy balance left from earlier sessions; the spend callback reads
        // playGamesPrefs, which is assigned a few lines below, before any response arrives in the
        // usual case.
        updateCoinBalance();


        // Every coin callback above writes through this field when it fires, so it must be
        // assigned before any reward event is delivered.
        playGamesPrefs = getSharedPreferences("play_games", Context.MODE_PRIVATE);
        inAppPrefs = getSharedPreferences("in_app_billing_prefs", 0);

        // Obtain the shared Tracker instance.
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(getString(R.string.google_analytics_tracking_id));
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);
            tracker.setScreenName("MainActivity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // Reapplies the same 5894 value whenever the system changes visibility, e.g. after a swipe
        // brings the bars back on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            getWindow().getDecorView().setSystemUiVisibility(5894);
                        }
                    });
        }

        // The whole billing setup is skipped when GameHolder.googleServicesDisabled is set,
        // leaving billingHelper null; onActivityResult and the listeners then take their early
        // returns.
        if (!GameHolder.getInstance().googleServicesDisabled) {

            String base64EncodedPublicKey = getString(R.string.google_apps_public_key);

            // Setup stops with an exception when the key resource still holds the placeholder text
            // or the package name still starts with com.example, so a build with sample values
            // cannot reach billing.
            if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
                throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
            }
            if (getPackageName().startsWith("com.example")) {
                throw new RuntimeException("Please change the sample's package name! See README.");
            }

            // The helper gets this activity and the base64 public key string from the resources.
            Rayman.this.billingHelper = new d(Rayman.this, base64EncodedPublicKey);
            // enable debug logging
            billingHelper.a();
            billingHelper.a_5 = true;

            // Runs when setup finishes: on failure it reports through showError and stops; on
            // success it starts the inventory query, unless billingHelper was nulled by onDestroy
            // in the meantime.
            d.d_2 mainListener = new d.d_2() {
                public void a(e result) {
                    if (!result.a()) {
                        showError("Problem setting up in-app billing: " + result);
                        return;
                    }

                    // Have we been disposed of in the meantime? If so, quit.
                    if (Rayman.this.billingHelper != null) {
                        // query the owned items on a background thread
                        d helper = Rayman.this.billingHelper;
                        // Calls the helper's a(), a("queryInventory") and b("refresh inventory")
                        // in this order, then runs d$2 on a new thread, handing it
                        // inventoryListener and a Handler created on the current thread.
                        d.e listener = Rayman.this.inventoryListener;
                        Handler handler = new Handler();
                        helper.a();
                        helper.a("queryInventory");
                        helper.b("refresh inventory");
                        new Thread(new d$2(helper, listener, handler)).start();
                    }
                }
            };

            // Setup may run only once per helper: if its c flag is already set, an
            // IllegalStateException is thrown before any binding.
            billingHelper.a();
            if (billingHelper.c) {
                throw new IllegalStateException("IAB helper is already set up.");
            }
            // The connection object d$1 wraps mainListener, so the setup result is delivered
            // through mainListener once the bind completes.
            billingHelper.j = new d$1(billingHelper, mainListener);
            // The explicit package is set on the bind intent, and queryIntentServices checks that
            // some service can handle it before bindService is tried.
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            if (!billingHelper.h_3.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
                // service available to handle that Intent
                billingHelper.h_3.bindService(serviceIntent, billingHelper.j, Context.BIND_AUTO_CREATE);
            } else {
                // no service available to handle that Intent
                mainListener.a(new e(3, "Billing service unavailable on device."));
            }
        }
    }

    /**
     * Moves Tapjoy currency into the locally saved "coinsCollectedGP" count, then refreshes
     * whichever coin display is open: the store's coin label and the running level's text.
     */
    public final void updateCoinBalance() {
        // Gets the currency balance, then spends all of it and adds it to the collected coins.
        Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
            public void onGetCurrencyBalanceResponse(String currencyName, final int currencyBalance) {
                Tapjoy.spendCurrency(currencyBalance, new TJSpendCurrencyListener() {

                    @Override
                    public void onSpendCurrencyResponse(String s, int i) {
                        playGamesPrefs.edit().putInt("coinsCollectedGP", playGamesPrefs.getInt("coinsCollectedGP", 0) + currencyBalance).commit();
                        if (GameHolder.getInstance().storeScene != null) {
                            GameHolder.getInstance().storeScene.updateCoinsLabel();
                        }
                        // Both displays are checked separately, so a store label and a level text
                        // that both exist are both refreshed.
                        if (GameHolder.getInstance().levelScene != null) {
                            GameHolder.getInstance().levelScene.updateCoinsText();
                        }

                    }

                    @Override
                    public void onSpendCurrencyResponseFailure(String s) {
                    }
                });
            }

            public void onGetCurrencyBalanceResponseFailure(String error) {
            }
        });
    }

    @Override
    public final org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions) {
        return new org.andengine.b.b_2(pEngineOptions);
    }

    @Override
    public final org.andengine.b.c.c b() {
        // Computes the key hash of each signing certificate; the result is not used
        try {
            for (Signature signature : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (Exception e) {
        }
        this.camera = new org.andengine.b.a.a_2();
        camera.a(false);
        final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(org.andengine.b.c.f.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), this.camera);

        try {
            engineOptions.g.b.a = true;
            engineOptions.g.a.a = true;
            engineOptions.i_3 = org.andengine.b.c.i.SCREEN_ON;
            engineOptions.f.a = true;
            engineOptions.h.a = true;
        } catch (Exception e) {
        }
        return engineOptions;
    }

    /**
     * Ads are requested only when isPremium is false, so the flag handed to adHelper is always
     * false on this path.
     */
    public final void showAd() {
        if (!isPremium) {
            adHelper.showAd(isPremium);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The back key goes to onBackKeyPressed; every other key goes to
            // onKeyDown. Any exception, such as when there is no current scene, is ignored.
            // Every key is reported as unhandled.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                SceneManager.getInstance().currentScene.onBackKeyPressed();
            } else {
                SceneManager.getInstance().currentScene.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public final void a(final org.andengine.f.a_2.a_3 pOnCreateSceneCallback) throws IOException {
        // set up the shared game resources holder
        GameHolder.init(Rayman.this.l_2, Rayman.this, camera, Rayman.this.l_2.h);
        pOnCreateSceneCallback.a();
    }

    @Override
    public final void a(final org.andengine.f.a_2.b pOnPopulateSceneCallback) throws IOException {
        final SceneManager sceneManager = SceneManager.getInstance();
        // load splash screen

        final GameHolder gameHolder = GameHolder.getInstance();

        // Given "gfx/" so the splash.png name that follows belongs with the gfx group.
        org.andengine.opengl.c.a.a.b.a("gfx/");
        gameHolder.splashTextureAtlas = new org.andengine.opengl.c.a.a.a_2(
                gameHolder.activity.l_2.i, 560, 496,
                org.andengine.opengl.c.f.b);

        gameHolder.splashRegion =
                org.andengine.opengl.c.a.a.b.a(gameHolder.splashTextureAtlas,
                        gameHolder.activity, "splash.png");
        gameHolder.splashTextureAtlas.f();

        sceneManager.splashScene = new SplashScene();
        sceneManager.currentScene = sceneManager.splashScene;
        pOnPopulateSceneCallback.a(sceneManager.splashScene);
    }

    @Override
    public final void a(final org.andengine.f.a_2.c pOnPopulateSceneCallback)
            throws IOException {

        this.l_2.a(new org.andengine.c.g.c());

        l_2.a(new org.andengine.b.b.b.b(2f, false, new org.andengine.b.b.b.a_2() {

            public void a(org.andengine.b.b.b.b pTimerHandler) {
                final SceneManager sceneManager = SceneManager.getInstance();

                // The handler passes itself to l_2.b as its first step, before any loading starts.
                Rayman.this.l_2.b(pTimerHandler);

                // high-level resources

                final GameHolder gameHolder = GameHolder.getInstance();

                // fonts

                org.andengine.opengl.a.b.a("font/");

                org.andengine.opengl.c.a.a.a_2 atlasText = new org.andengine.opengl.c.a.a
                        .a_2(gameHolder.activity.l_2.i,
                        512, 256, org.andengine.opengl.c.f.f);

                // The loading font uses size 70 and the value 2 on a 512×256 atlas; c() is called
                // on it right after it is created, as with every font below.
                gameHolder.loadingFont = org.andengine
                        .opengl.a.b.a(gameHolder
                                .activity.l_2.j, atlasText,
                        gameHolder.activity.getAssets(), "font.ttf",
                        70f, 2f);
                gameHolder.loadingFont.c();

                // graphics


                org.andengine.opengl.c.a.a.b.a("gfx/");

                gameHolder.backgroundTextureAtlas = new org
                        .andengine.opengl.c.a.a.c(
                        gameHolder.activity.l_2.i,
                        1024, 1024,
                        org.andengine.opengl.c.f.b);

                // Both background images share one 1024×1024 atlas; building it with a_2(0, 0) and
                // loading it with f() happen in one try, so if building throws, the stack trace is
                // printed and f() is skipped.
                gameHolder.backgroundRegion =
                        org.andengine.opengl.c.a.a.b.a(gameHolder.backgroundTextureAtlas,
                                gameHolder.activity, "background.png");

                gameHolder.loadingBackgroundRegion =
                        org.andengine.opengl.c.a.a.b.a(gameHolder.backgroundTextureAtlas,
                                gameHolder.activity, "loading_background.png");

                try {
                    gameHolder.backgroundTextureAtlas
                            .a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
                    gameHolder.backgroundTextureAtlas.f();

                } catch (final org.andengine.opengl.c.a.b.a.b.a_2 e) {
                    e.printStackTrace();
                }

                // audio resources
                GameHolder loadHolder = GameHolder.getInstance();

                org.andengine.a.c.b.a("mfx/");

                // One try covers every sound and music file, so an IOException on any file leaves
                // that field and all later ones in this list unset, and the stack trace is
                // printed.
                try {
                    org.andengine.a.b.b.a("mfx/");
                    // Music tracks are created from loadHolder.engine.d() and short sounds from
                    // loadHolder.engine.c(); a(true) is called on each music object right after it
                    // is made.
                    loadHolder.menuMusic =
                            org.andengine.a.b.b.a(loadHolder.engine
                                    .d(), loadHolder.activity, "menu_music.mp3");
                    loadHolder.menuMusic.a(true);
                    loadHolder.clickSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "click.mp3");
                    loadHolder.coinSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "coin.mp3");
                    loadHolder.jumpSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "jump.mp3");
                    loadHolder.jumpWaterSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "jump_water.mp3");
                    loadHolder.mushroomAppearSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "mushroom_appear.mp3");
                    loadHolder.mushroomCatchSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "mushroom_catch.mp3");
                    loadHolder.pipeEnterSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "pipe_enter.mp3");
                    loadHolder.trampolineSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "trampoline.mp3");
                    loadHolder.trampolineJumpSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "trampoline_jump.mp3");
                    loadHolder.gameOverSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "gameover.mp3");

                    loadHolder.hitBlockSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "hit_block.mp3");
                    loadHolder.blockDestroyedSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "block_destroyed.mp3");
                    loadHolder.playerDecreaseSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "player_decrease.mp3");
                    loadHolder.shotSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "shot.mp3");
                    loadHolder.killedByBulletSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "killed_by_bullet.mp3");

                    loadHolder.levelClearSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "levelclear.mp3");
                    loadHolder.flagDownSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "flag_down.mp3");
                    loadHolder.diamondSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "diamond.mp3");
                    loadHolder.iceBlockSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "ice_block3.mp3");
                    loadHolder.slidingBounceSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "sliding_bounce.mp3");
                    loadHolder.fallingBlockSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "falling_block.mp3");

                    loadHolder.balloonSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "baloon.mp3");

                    loadHolder.birdStoneSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "bird_stone.mp3");

                    loadHolder.explosionSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "explosion.mp3");

                    loadHolder.ghostSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "ghost.mp3");

                    loadHolder.flyingFishSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "flying_fish.mp3");
                    loadHolder.highScoreSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "high_score.mp3");
                    loadHolder.runningTimeSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "running_time.mp3");
                    loadHolder.snowmanSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "snowman.mp3");
                    loadHolder.bossGroundSound = org.andengine.a.c.b.a(loadHolder.engine.c(),
                            loadHolder.activity, "boss2_ground.mp3");


                    loadHolder.world1Music =
                            org.andengine.a.b.b.a(loadHolder.engine
                                    .d(), loadHolder.activity, "world1_music.mp3");
                    loadHolder.world1Music.a(true);

                    loadHolder.castleMusic =
                            org.andengine.a.b.b.a(loadHolder.engine
                                    .d(), loadHolder.activity, "castle_music.mp3");
                    loadHolder.castleMusic.a(true);

                    loadHolder.bossMusic =
                            org.andengine.a.b.b.a(loadHolder.engine
                                    .d(), loadHolder.activity, "boss_music.mp3");
                    loadHolder.bossMusic.a(true);

                    loadHolder.cloudsBonusMusic =
                            org.andengine.a.b.b.a(loadHolder.engine
                                    .d(), loadHolder.activity, "clouds_bonus.mp3");
                    loadHolder.cloudsBonusMusic.a(true);

                    loadHolder.waterBonusMusic =
                            org.andengine.a.b.b.a(loadHolder.engine
                                    .d(), loadHolder.activity, "water_bonus.mp3");
                    loadHolder.waterBonusMusic.a(true);

                    loadHolder.undergroundBonusMusic =
                            org.andengine.a.b.b.a(loadHolder.engine
                                    .d(), loadHolder.activity, "underground_bonus.mp3");
                    loadHolder.undergroundBonusMusic.a(true);

                    loadHolder.starBonusMusic =
                            org.andengine.a.b.b.a(loadHolder.engine
                                    .d(), loadHolder.activity, "star_bonus.mp3");


                } catch (final IOException e) {
                    e.printStackTrace();
                }

                // game resources

                GameHolder fontHolder = GameHolder.getInstance();

                // Called with "font/" again before the game fonts, as was done for the loading
                // font.
                org.andengine
                        .opengl.a.b.a("font/");

                org.andengine
                        .opengl.c.a.a.a_2 atlasTextMain = new org
                        .andengine.opengl.c.a.a.a_2(fontHolder
                        .activity.l_2.i, 1024, 256,
                        org.andengine.opengl.c.f.b);

                org.andengine.opengl.c.a.a.a_2 atlasTextOverlay =
                        new org.andengine.opengl.c
                                .a.a.a_2(fontHolder.activity.l_2
                                .i, 1024, 256, org.andengine.opengl.c.f.b);

                // Two 1024×256 atlases back two fonts from the same font.ttf: font at size 70 with
                // value 2 and atlasMain at size 40 with value 1; c() is called on both.
                fontHolder.font = org
                        .andengine.opengl.a.b.a(
                        fontHolder.activity.l_2.j,
                        atlasTextMain,
                        fontHolder.activity.getAssets(),
                        "font.ttf", 70f, 2f);

                fontHolder.atlasMain = org
                        .andengine.opengl.a.b.a(
                        fontHolder.activity.l_2.j,
                        atlasTextOverlay,
                        fontHolder.activity.getAssets(),
                        "font.ttf", 40f, 1f);

                fontHolder.font.c();
                fontHolder.atlasMain.c();

                org.andengine.opengl.c.a.a.a_2
                        atlasTextSmall = new org.andengine
                        .opengl.c.a.a.a_2(fontHolder
                        .activity.l_2.i, 512, 256,
                        org.andengine.opengl.c.f.f);

                // atlasOverlay uses the four-argument form without size values on its own 512×256
                // atlas.
                fontHolder.atlasOverlay = org
                        .andengine.opengl.a.b.a(
                        fontHolder.activity.l_2.j,
                        atlasTextSmall, fontHolder
                                .activity.getAssets(),
                        "font.ttf");

                fontHolder.atlasOverlay.c();

                GameHolder menuHolder = GameHolder.getInstance();

                menuHolder.menuTextureAtlas = new org.andengine
                        .opengl.c.a.a.c(
                        menuHolder.activity.l_2.i, 1024,
                        1024, org.andengine.opengl.c.f.b);

                org.andengine.opengl
                        .c.a.a.b.a("gfx/menu/");

                // Menu images come after the "gfx/menu/" call; the last two numbers on
                // menu_effects.png (1, 1) and slider_button.png (2, 1) are the tile columns and
                // rows for those regions.
                menuHolder.soundAdjustScreenRegion = org
                        .andengine.opengl.c.a.a.b.a(
                        menuHolder.menuTextureAtlas,
                        menuHolder.activity,
                        "sound_adjust_screen.png");

                menuHolder.playBigRegion = org
                        .andengine.opengl.c.a.a.b.a(
                        menuHolder.menuTextureAtlas,
                        menuHolder.activity,
                        "play_big.png");

                menuHolder.menuExitRegion = org
                        .andengine.opengl.c.a.a.b.a(
                        menuHolder.menuTextureAtlas,
                        menuHolder.activity,
                        "menu_exit.png");

                menuHolder.menuEffectsRegion = org
                        .andengine.opengl.c.a.a.b.a(
                        menuHolder.menuTextureAtlas,
                        menuHolder.activity,
                        "menu_effects.png", 1, 1);

                menuHolder.menuSoundRegion = org
                        .andengine.opengl.c.a.a.b.a(
                        menuHolder.menuTextureAtlas,
                        menuHolder.activity,
                        "menu_sound.png");

                menuHolder.sliderButtonRegion = org
                        .andengine.opengl.c.a.a.b.a(
                        menuHolder.menuTextureAtlas,
                        menuHolder.activity,
                        "slider_button.png", 2, 1);

                // Same build-then-load pattern as the background atlas, here with a_2(1, 1); a
                // failure calls org.andengine.g.d.a_2.b() instead of printing a trace, and the
                // atlas is not loaded.
                try {
                    menuHolder.menuTextureAtlas.a(new org.andengine
                            .opengl.c.a.b.a.a_2(1, 1));
                    menuHolder.menuTextureAtlas.f();

                } catch (final org.andengine.opengl
                        .c.a.b.a.b.a_2 e) {
                    org.andengine.g.d.a_2.b();
                }

                GameHolder buttonHolder = GameHolder.getInstance();

                buttonHolder.buttonTextureAtlas = new org.andengine
                        .opengl.c.a.a.c(
                        buttonHolder.activity.l_2.
                                i, 1024, 512,
                        org.andengine.opengl.c.f.b);

                // Called with "gfx/" again because the call before the menu images passed
                // "gfx/menu/"; each group of image names follows the call it belongs with.
                org.andengine.opengl
                        .c.a.a.b.a("gfx/");

                buttonHolder.confirmButtonRegion = org.
                        andengine.opengl.c.a.a.b.a(
                        buttonHolder.buttonTextureAtlas,
                        buttonHolder.activity,
                        "button_confirm.png", 2, 1);

                buttonHolder.cancelButtonRegion = org.
                        andengine.opengl.c.a.a.b.a(
                        buttonHolder.buttonTextureAtlas,
                        buttonHolder.activity,
                        "button_cancel.png", 2, 1);

                buttonHolder.achievementsButtonRegion = org.
                        andengine.opengl.c.a.a.b.a(
                        buttonHolder.buttonTextureAtlas,
                        buttonHolder.activity,
                        "achievements_button.png", 3, 1);

                buttonHolder.leaderboardsButtonRegion = org.
                        andengine.opengl.c.a.a.b.a(
                        buttonHolder.buttonTextureAtlas,
                        buttonHolder.activity,
                        "leaderboards_button.png", 3, 1);
                buttonHolder.storeButtonRegion = org.
                        andengine.opengl.c.a.a.b.a(
                        buttonHolder.buttonTextureAtlas,
                        buttonHolder.activity,
                        "store_button.png", 2, 1);

                buttonHolder.storeSmallButtonRegion = org.
                        andengine.opengl.c.a.a.b.a(
                        buttonHolder.buttonTextureAtlas,
                        buttonHolder.activity,
                        "storeSmall_button.png", 2, 1);

                // Tiled regions: store_icons.png is split 5×2, giving 10 tiles; buy_button.png is
                // 1×2; the achievement and leaderboard buttons are 3×1.
                buttonHolder.storeIconsRegion = org.
                        andengine.opengl.c.a.a.b.a(
                        buttonHolder.buttonTextureAtlas,
                        buttonHolder.activity,
                        "store_icons.png", 5, 2);

                buttonHolder.buyButtonRegion = org.
                        andengine.opengl.c.a.a.b.a(
                        buttonHolder.buttonTextureAtlas,
                        buttonHolder.activity,
                        "buy_button.png", 1, 2);

                try {
                    buttonHolder.buttonTextureAtlas.a(new org
                            .andengine.opengl.c.a.b.a.a_2(1, 1));
                    buttonHolder.buttonTextureAtlas.f();

                } catch (final org.andengine.opengl.
                        c.a.b.a.b.a_2 e) {
                    org.andengine.g.d.a_2.b();
                }

                // Both scenes are created only after every font, atlas and sound above has been
                // loaded; setScene then leaves the splash scene for the main menu.
                sceneManager.mainMenuScene = new MainMenuScene();
                sceneManager.loadingScene = new LoadingScene();

                sceneManager.setScene(sceneManager.mainMenuScene);

                // Play Games connects only when services are enabled and a network is active; with
                // no network the client is not connected here.
                if (!GameHolder.getInstance().googleServicesDisabled) {
                    if (GameHolder.getInstance().activity.isNetworkConnected()) {
                        GameHolder.getInstance().googleClient.connect();
                    }
                }
                // setAdVisible posts to the UI thread, so calling it from this engine timer
                // callback is allowed.
                GameHolder.getInstance().activity.setAdVisible(true);

                // unload splash screen resources ONLY when menu scene is loaded

                final GameHolder gameHolderMenu = GameHolder.getInstance();
                // splashScene still holds the SplashScene from the earlier populate step. It is
                // disposed and cleared last, after setScene has moved to the main menu.
                gameHolderMenu.splashTextureAtlas.g();
                gameHolderMenu.splashRegion = null;
                gameHolderMenu.splashTextureAtlas = null;

                // The splash atlas is released with g() and its fields cleared before
                // disposeScene, so the splash texture is freed even though the scene object lives
                // until the last line.
                System.gc();
                sceneManager.splashScene.disposeScene();
                sceneManager.splashScene = null;
            }
        }
        ));

        pOnPopulateSceneCallback.a();
    }

    @Override
    protected void onDestroy() {
        destroyAdView();
        com.facebook.a.a_2.b(this);
        if (billingHelper != null) {
            // dispose of the billing helper
            d helper = billingHelper;
            helper.c = false;
            if (helper.j != null && helper.h_3 != null) {
                helper.h_3.unbindService(helper.j);
            }
            helper.d_3 = true;
            helper.h_3 = null;
            helper.j = null;
            helper.i = null;
            helper.n = null;
            billingHelper = null;
        }
        System.exit(0);
        super.onDestroy();
    }

    public final void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
        interstitialAd = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        VunglePub.getInstance().onPause();
        com.c.a.f.c();
        try {
            l_2.d().a(0f);
            l_2.c().a(0f);
        } catch (Exception e) {
        }
        if (GameHolder.getInstance().levelScene != null) {
            if (!GameHolder.getInstance().levelScene.player.dead &&
                    !GameHolder.getInstance().levelScene.paused &&
                    !GameHolder.getInstance().levelLoading) {
                LevelScene scene = GameHolder.getInstance().levelScene;
                if (!scene.paused) {
                    // The HUD is given -1000 with c() before the pause menu is attached with flags
                    // false, true, true.
                    scene.hud.c(-1000f);
                    scene.a(new PauseMenuScene(scene.camera, scene.gameHolder, scene.vertexBufferObjectManager,
                            scene, scene.engine, scene.levelNumber, scene.music), false, true, true);
                }
            }
        }
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();

        VunglePub.getInstance().onResume();
        UnityAds.changeActivity(this);
        com.c.a.f.a(this);
        if (!GameHolder.getInstance().googleServicesDisabled) {

            try {
                // The +1 button is pointed at the Play Store page for this package with request
                // code 9876; any exception, including a null button, is ignored.
                plusOneButton.initialize("https://play.google.com/store/apps/details?id=" + getPackageName(), 9876);
            } catch (Exception e) {
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }

        final Rayman activity =
                GameHolder.getInstance().activity;

        final SharedPreferences prefs =
                getSharedPreferences("sound", Context.MODE_PRIVATE);

        try {
            l_2.d().a(prefs.getFloat("sound_music", 0.25f));
            l_2.c().a(prefs.getFloat("sound_effects", 1f));
        } catch (Exception e) {
        }

        // Power-ups are reapplied only while a level scene exists and GameHolder.levelFinished is
        // false, e.g. after returning from the store or a purchase.
        if (GameHolder.getInstance().levelScene != null && !GameHolder.getInstance().levelFinished) {
            GameHolder.getInstance().levelScene.applyPowerUps();
        }

        if (GameHolder.getInstance().levelSelectScene != null) {
            LevelSelectScene currentScene = GameHolder.getInstance().levelSelectScene;


            // Each world button changes only when its flag is set and its tile (aM) is still 2.
            // Setting it to 0 makes later resumes skip it, so the label is added only once.
            // Button index 1 reads world_unlocked1, index 2 world_unlocked2, index 3
            // world_unlocked3.
            if (currentScene.billingPrefs.getBoolean("world_unlocked1", false)) {
                if (currentScene.pageAnchors[1].aM == 2) {
                    currentScene.pageAnchors[1].aM = 0;
                    currentScene.a((org.andengine.c.c.d) currentScene.pageAnchors[1]);
                    org.andengine.c.f.b_2 lock = new org.andengine.c.f.b_2(currentScene.pageAnchors[1].z(), currentScene.pageAnchors[1].A()-5, currentScene.gameHolder.font, "21", currentScene.vertexBufferObjectManager);
                    lock.g(0.75f);
                    currentScene.levelLayer.c(lock);
                }
            }
            if (currentScene.billingPrefs.getBoolean("world_unlocked2", false)) {
                if (currentScene.pageAnchors[2].aM == 2) {
                    currentScene.pageAnchors[2].aM = 0;
                    currentScene.a((org.andengine.c.c.d) currentScene.pageAnchors[2]);
                    org.andengine.c.f.b_2 lock = new org.andengine.c.f.b_2(currentScene.pageAnchors[2].z(), currentScene.pageAnchors[2].A()-5, currentScene.gameHolder.font, "41", currentScene.vertexBufferObjectManager);
                    lock.g(0.75f);
                    currentScene.levelLayer.c(lock);
                }
            }
            if (currentScene.billingPrefs.getBoolean("world_unlocked3", false)) {
                if (currentScene.pageAnchors[3].aM == 2) {
                    currentScene.pageAnchors[3].aM = 0;
                    currentScene.a((org.andengine.c.c.d) currentScene.pageAnchors[3]);
                    org.andengine.c.f.b_2 lock = new org.andengine.c.f.b_2(currentScene.pageAnchors[3].z(), currentScene.pageAnchors[3].A()-5, currentScene.gameHolder.font, "61", currentScene.vertexBufferObjectManager);
                    lock.g(0.75f);
                    currentScene.levelLayer.c(lock);
                }
            }
        }

        // Collects any Tapjoy currency earned while the app was in the background, such as from an
        // offer completed in another app.
        updateCoinBalance();
    }


    /**
     * Posts to the UI thread because callers such as the engine timer run elsewhere. Showing also
     * requires an active network, so setAdVisible(true) while offline leaves the overlay hidden;
     * hiding has no network check.
     */
    public final void setAdVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    if (isNetworkConnected()) {
                        socialContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (socialContainer.getVisibility() != View.GONE) {
                        socialContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Returns false when there is no active network at all, so a device in airplane mode reports
     * not connected without an exception.
     */
    public final boolean isNetworkConnected() {
        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Null when Google services are disabled and after onDestroy; the billing listeners test it
     * first and quit when it is null, because results can arrive after disposal.
     */
    public d billingHelper;
    // Listener that's called when we finish querying the items and subscriptions we own
    d.e inventoryListener = new d.e() {
        // On a successful query, sets isPremium from "remove_ads", writes the world flags for the
        // owned unlocks and starts consuming any owned flower, mushroom or star. Unlock products
        // are offset by one: "unlock_world_2" sets world_unlocked1, "unlock_world_3"
        // world_unlocked2, "unlock_world_4" world_unlocked3. Flags are only ever set here, never
        // cleared, and consumables consumed here add no coins.
        public void a(e result, f inventory) {

            // Have we been disposed of in the meantime? If so, quit.
            if (billingHelper == null) return;

            // Is it a failure?
            if (result.b()) {
                showError("Failed to query inventory: " + result);
                return;
            }


            // Check for premium status
            g premiumPurchase = inventory.a("remove_ads");
            isPremium = (premiumPurchase != null);

            new StringBuilder("User is ").append(isPremium ? "PREMIUM" : "NOT PREMIUM");


            // first unlock the purchased worlds
            if (inventory.a("unlock_world_2") != null) {
                inAppPrefs.edit().putBoolean("world_unlocked1", true).commit();
            }
            if (inventory.a("unlock_world_3") != null) {
                inAppPrefs.edit().putBoolean("world_unlocked2", true).commit();
            }
            if (inventory.a("unlock_world_4") != null) {
                inAppPrefs.edit().putBoolean("world_unlocked3", true).commit();
            }

            // consume the consumable items that are still owned

            g flowerPurchase = inventory.a("flower");
            if (flowerPurchase != null) {
                billingHelper.a(flowerPurchase, consumeListener);
            }

            g mushroomPurchase = inventory.a("mushroom");
            if (mushroomPurchase != null) {
                billingHelper.a(mushroomPurchase, consumeListener);
            }
            g starPurchase = inventory.a("star");
            if (starPurchase != null) {
                billingHelper.a(starPurchase, consumeListener);
            }
        }
    };
    // Callback for when a purchase is finished
    public d.c purchaseListener = new d.c() {
        // Handles one finished purchase by product id held in purchase.d. Coin packs add to the
        // saved total and, when a level is running and not finished, also to that level's coins:
        // "mushroom" adds 1000, "flower" 5000, "star" 10000; e.g. a saved 200 plus a flower gives
        // 5200, and level coins of 30 become 5030. These three and "show_hidden_blocks" are then
        // consumed, while "remove_ads" and world unlocks are kept.
        public void a(e result, g purchase) {

            new StringBuilder("Purchase finished: ").append(result).append(", purchase: ").append(purchase);

            // if we were disposed of in the meantime, quit.
            if (billingHelper == null) return;

            // A failed result is reported and returns here, so no coins are granted and nothing is
            // consumed.
            if (result.b()) {
                showError("Error purchasing: " + result);
                return;
            }

            if (purchase.d.equals("flower")) {
                playGamesPrefs.edit().putInt("coinsCollectedGP", playGamesPrefs.getInt("coinsCollectedGP", 0) + 5000).commit();
                if (GameHolder.getInstance().levelScene != null && !GameHolder.getInstance().levelFinished) {
                    GameHolder.getInstance().levelScene.coins += 5000;
                    GameHolder.getInstance().levelScene.updateCoinsText();
                }
                billingHelper.a(purchase, consumeListener);
            } else if (purchase.d.equals("remove_ads")) {
                // bought the premium upgrade!
                showAlreadyOwnedAlert("Thank you for upgrading to premium!");
                isPremium = true;

            } else if (purchase.d.equals("show_hidden_blocks")) {
                billingHelper.a(purchase, consumeListener);

            } else if (purchase.d.equals("mushroom")) {
                billingHelper.a(purchase, consumeListener);
                playGamesPrefs.edit().putInt("coinsCollectedGP", playGamesPrefs.getInt("coinsCollectedGP", 0) + 1000).commit();
                if (GameHolder.getInstance().levelScene != null && !GameHolder.getInstance().levelFinished) {
                    GameHolder.getInstance().levelScene.coins += 1000;
                    GameHolder.getInstance().levelScene.updateCoinsText();
                }
            } else if (purchase.d.equals("star")) {
                playGamesPrefs.edit().putInt("coinsCollectedGP", playGamesPrefs.getInt("coinsCollectedGP", 0) + 10000).commit();
                if (GameHolder.getInstance().levelScene != null && !GameHolder.getInstance().levelFinished) {
                    GameHolder.getInstance().levelScene.coins += 10000;
                    GameHolder.getInstance().levelScene.updateCoinsText();
                }
                billingHelper.a(purchase, consumeListener);
            } else if (purchase.d.equals("unlock_world_2")) {
                inAppPrefs.edit().putBoolean("world_unlocked1", true).commit();
            } else if (purchase.d.equals("unlock_world_3")) {
                inAppPrefs.edit().putBoolean("world_unlocked2", true).commit();
            } else if (purchase.d.equals("unlock_world_4")) {
                inAppPrefs.edit().putBoolean("world_unlocked3", true).commit();
            }
            // Runs after every branch, including errors that did not return early, so the open
            // store's coin label always matches the saved total.
            if (GameHolder.getInstance().storeScene != null) {
                GameHolder.getInstance().storeScene.updateCoinsLabel();
            }
        }
    };
    public d.a_2 consumeListener = new d.a_2() {
        // Consumption results are only checked for disposal and success; a failed consume is not
        // retried or reported to the user here.
        public void a(g purchase, e result) {
            new StringBuilder("Consumption finished. Purchase: ").append(purchase).append(", result: ").append(result);

            // if we were disposed of in the meantime, quit.
            if (billingHelper == null) return;

            if (!result.a()) {
                new StringBuilder("Error while consuming: ").append(result);
            }
        }
    };

    /**
     * Prefixes "Error: " and goes through showAlreadyOwnedAlert, so an error becomes a dialog only
     * when its text contains "7:Item Already Owned".
     */
    final void showError(String message) {
        showAlreadyOwnedAlert("Error: " + message);
    }

    /**
     * Shows a dialog only when the message contains "7:Item Already Owned", and then with the
     * fixed text about an earlier purchase rather than the message; any other message produces no
     * dialog. The dialog is built on the UI thread because billing callbacks may arrive elsewhere.
     */
    final void showAlreadyOwnedAlert(final String message) {
        if (message.contains("7:Item Already Owned")) {
            runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder bld = new AlertDialog.Builder(Rayman.this);
                    bld.setMessage("You have already purchased this item.");
                    bld.setNeutralButton("OK", null);
                    new StringBuilder("Showing alert dialog: ").append(message);
                    bld.create().show();
                }
            });


        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Pass on the activity result to the helper for handling
        if (billingHelper == null) {
            return;
        }
        if (!billingHelper.a(requestCode, responseCode, intent)) {
            // not handled by the billing helper, so handle it ourselves
            if (requestCode == 9001) {
                new StringBuilder("onActivityResult with requestCode == RC_SIGN_IN, responseCode=").append(responseCode).append(", intent=").append(intent);
                signInClicked = false;
                signInInProgress = false;
                // Sign-in flags are cleared for any outcome, but the client reconnects only on
                // RESULT_OK, so a cancelled sign-in is not retried automatically.
                if (responseCode == RESULT_OK) {
                    apiClient.connect();
                }
            }

            super.onActivityResult(requestCode, responseCode, intent);
        }

        facebookSession.a(requestCode, responseCode, intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

        if (!GameHolder.getInstance().googleServicesDisabled) {


            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Plus.API)
                    .addScope(Plus.SCOPE_PLUS_LOGIN)
                    .addApi(Games.API)
                    .addScope(Games.SCOPE_GAMES)
                    .build();
            GameHolder.getInstance().googleClient = apiClient;
        }
        adHelper = new AdHelper(Rayman.this);
    }

    @Override
    protected void onStop() {
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (!signInInProgress) {
            if (signInClicked || autoSignIn) {

                autoSignIn = false;  // Automatically attempt sign-in only once.
                signInClicked = false;

                signInInProgress =
                        com.google.b.a.a.a_2.a(
                                this, apiClient, result, "Other error");
            }
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Submit the number of played games to the leaderboard
        if (apiClient.isConnected()) {

            final SharedPreferences prefs =
                    GameHolder.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);

            Games.Leaderboards.submitScore(apiClient,
                    getString(R.string.leaderboard_times_played),
                    prefs.getInt("timesPlayedGP", 0));
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection has been interrupted; try to reconnect.
        apiClient.connect();
    }


    // Builds the content view: the render surface plus the social buttons overlay
    @Override
    protected final void e() {
        l.a(getApplicationContext());

        facebookSession = com.facebook.e.a_2.a();

        com.facebook.a.a_2.a(this);

        this.m = new org.andengine.opengl.e.e(this);

        // The render surface is given l_2 and this activity before it is added to the layout
        // below.
        m.a(l_2, this);

        FrameLayout.LayoutParams rendersurfaceviewParams =
                new FrameLayout.LayoutParams(
                        (ViewGroup.MarginLayoutParams) org.andengine.f.a.b.k());
        // create the gamelayout...
        FrameLayout gameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // social buttons
        socialContainer = new FrameLayout(this);
        FrameLayout.LayoutParams socialContainerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        socialContainerParams.gravity = Gravity.LEFT;

        socialContainerParams.leftMargin = (int) (15 * metrics.density);
        socialContainerParams.topMargin = (int) (7 * metrics.density);

        LinearLayout socialLayout = new LinearLayout(this);
        socialLayout.setOrientation(LinearLayout.VERTICAL);
        socialLayout.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams socialLayoutParams = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        socialLayoutParams.gravity = Gravity.LEFT;
        socialLayoutParams.leftMargin = 0;
        socialLayoutParams.topMargin = (int) (8 * metrics.density);

        socialContainer.addView(socialLayout);

        shareButton = new ImageButton(this);
        // The share button is given zero-size layout params with an 8 dp top margin and 4 dp right
        // and bottom padding.
        shareButtonParams = new LinearLayout.LayoutParams(0, 0);
        shareButtonParams.topMargin = (int) (8 * metrics.density);
        shareButton.setImageResource(R.drawable.share_button);
        shareButton.setBackgroundColor(Color.TRANSPARENT);
        shareButton.setScaleType(ImageView.ScaleType.FIT_START);
        shareButton.setPadding(0, 0, (int) (4 * metrics.density), (int) (4 * metrics.density));
        shareButton.setOnClickListener(new ShareButtonListener(this));
        // facebook like button

        likeButton = new LikeButton(this, this);


        likeButton.setLikeViewStyle(com.facebook.share.a.b.g.BUTTON);
        likeButton.setAuxiliaryViewPosition(com.facebook.share.a.b.a_2.INLINE);
        // The like button targets the URL from the facebook_like_button_url resource as an Open
        // Graph object, shown as a plain button with its extra view inline.
        likeButton.a(getString(R.string.facebook_like_button_url),
                com.facebook.share.a.b.e.OPEN_GRAPH);

        // Google + Button
        try {
            // Creation of the +1 button and its size and annotation settings are guarded together;
            // if any of them throws, the exception is ignored and the button is skipped or left
            // partly set up.
            plusOneButton = new PlusOneButton(this);
            plusOneButton.setSize(3);
            plusOneButton.setAnnotation(1);


        } catch (Exception e) {
        }


        if (!GameHolder.getInstance().googleServicesDisabled && plusOneButton != null) {
            socialLayout.addView(plusOneButton, socialLayoutParams);
        }
        socialLayout.addView(likeButton, socialLayoutParams);

        gameLayout.addView(m, rendersurfaceviewParams);
        gameLayout.addView(socialContainer, socialContainerParams);
        // Hidden after being added so it takes no space until the menu loader calls
        // setAdVisible(true).
        socialContainer.setVisibility(View.GONE);
        setContentView(gameLayout, adParams);
    }


}
