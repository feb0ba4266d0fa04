/*
 * Builds the end-of-level results overlay and records the run's outcome. showLevelResult first
 * updates the world's level records in the "levels" preferences and the lifetime totals in
 * "play_games". If the shared GoogleApiClient is connected, it then submits those totals to
 * leaderboards and increments achievements by this run's counts. After that it builds the texts
 * and buttons, hands the shown buttons to the LevelScene, positions this overlay from the given
 * camera's values and passes it to levelScene.c. The constructor must run first, because it caches
 * the client, the activity and the horizontal center from GameHolder, which showLevelResult relies
 * on.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.c.b.b;
import org.andengine.c.c.d;
import org.andengine.c.e.c;
import org.andengine.c.e.f;
import org.andengine.c.f.b_2;

public final class LevelResultScene extends b {
    private f overlay;
    private float centerX;
    private String highScore = "0";
    /**
     * Set to true by showLevelResult. The menu, retry and next handlers check it before acting;
     * the achievements and leaderboards handlers do not.
     */
    boolean resultReady = false;
    /**
     * Copied from GameHolder once, in the constructor. The leaderboard and achievement calls use
     * this copy, while the two Play Games buttons test GameHolder's current client for
     * isConnected.
     */
    GoogleApiClient googleClient;
    private Activity activity;

    public LevelResultScene(final org.andengine.opengl.d.e vboManager) {
        super(0, 0, GameHolder.getInstance().screenWidth, GameHolder.getInstance().screenHeight, vboManager);
        this.a(org.andengine.g.a.c.a_2.i);

        this.googleClient = GameHolder.getInstance().googleClient;
        this.activity = GameHolder.getInstance().activity;

        final float screenWidth = GameHolder.getInstance().screenWidth;
        final float screenHeight = GameHolder.getInstance().screenHeight;
        // Horizontal center used to place the texts and buttons; a screen 1280 wide gives 640.
        this.centerX = screenWidth / 2f;

        b background = new b(this.B() / 2, this.D() / 2, screenWidth, screenHeight, vboManager);
        background.a(org.andengine.g.a.c.a_2.b_3);
        background.h(0.5f);

        this.c(background);

        this.h(0);
    }

    public final void showLevelResult(final LevelScene levelScene, org.andengine.b.a.b camera, final int level, final int score, int maxScore, final int collectedCoins, final int killedEnemies, final int destroyedBlocks, final int hiddenBlocks)
    {
        this.resultReady = true;

        GameHolder.getInstance().levelFinished = true;

        String worldPoints = "";

        // These counters start at zero and are filled below from the stored totals plus this run.
        int levelsFinished = 0;
        int totalScore = 0;
        int totalEnemiesKilled = 0;
        int totalDestroyedBlocks = 0;
        int totalHiddenBlocksFound = 0;

        highScore = "0";

        // Each world keeps "score,stars;" entries for its 20 levels
        final SharedPreferences levelPrefs = GameHolder.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Integer division picks the world key: level 23 gives (23-1)/20 = 1, so "points1", and
        // levels 1 to 20 all share "points0".
        String levelPoints = levelPrefs.getString("points" + (level - 1) / 20, "");
        // Splitting an empty string yields one empty element, not zero elements, which is why the
        // branch further down also tests records[0].
        String[] records = levelPoints.split(";");

        SharedPreferences pref = GameHolder.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = pref.edit();

        // Each lifetime total is the stored value plus this run, so a stored 5000 plus a score of
        // 700 gives 5700. Coins are not summed this way; collectedCoins is stored exactly as
        // passed in.
        totalScore += score + pref.getInt("totalScoreGP", 0);
        totalEnemiesKilled += killedEnemies + pref.getInt("enemiesKilledGP", 0);
        totalDestroyedBlocks += destroyedBlocks + pref.getInt("blocksDestroyedGP", 0);
        totalHiddenBlocksFound += hiddenBlocks + pref.getInt("hiddenBlocksGP", 0);

        // Counts the stored entries across worlds 0 to 3. The preferences are read before this
        // run's entry is written further down, so a level finished for the first time now is not
        // yet included.
        for(int n = 0; n < 4; n++)
        {
            worldPoints = levelPrefs.getString("points" + n, "");
            if(!worldPoints.equals(""))
            {
                String[] keys = worldPoints.split(";");
                levelsFinished += keys.length;
            }
        }

        edit.putInt("levelsFinishedGP", levelsFinished);
        edit.putInt("totalScoreGP", totalScore);
        edit.putInt("coinsCollectedGP", collectedCoins);
        edit.putInt("enemiesKilledGP", totalEnemiesKilled);
        edit.putInt("blocksDestroyedGP", totalDestroyedBlocks);
        edit.putInt("hiddenBlocksGP", totalHiddenBlocksFound);
        // commit writes synchronously, so the totals are saved before any leaderboard call is
        // made.
        edit.commit();

        // Without a connected client the totals are still saved locally, but nothing is submitted
        // and no achievement advances. Because the totals accumulate, a later connected finish
        // submits them, including the earlier runs.
        if(googleClient != null && googleClient.isConnected())
        {
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_total_score), totalScore);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_collected_coins), collectedCoins);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_destroyed_blocks), totalDestroyedBlocks);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_killed_enemies), totalEnemiesKilled);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinished);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_hidden_blocks_found), totalHiddenBlocksFound);

            // Every tier is incremented by the same run count, so 30 coins add 30 toward the 100,
            // 1000 and 10000 tiers alike. A count of zero skips these calls.
            if(collectedCoins > 0) {
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_100_coins_collected), collectedCoins);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_1000_coins_collected), collectedCoins);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_10000_coins_collected), collectedCoins);
            }

            if(killedEnemies > 0) {
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_10_enemies_killed), killedEnemies);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_100_enemies_killed), killedEnemies);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_1000_enemies_killed), killedEnemies);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_5000_enemies_killed), killedEnemies);
            }

            if(hiddenBlocks > 0)
            {
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
            }
        }

        // Gives the level's position within its world, from 1 to 20: level 23 gives ((23-1) % 20)
        // + 1 = 3.
        int currentLevel = ((level - 1) % 20) + 1;
        // Appends a new entry when the world has fewer entries than this position, or none at all.
        // The entry always lands at the end, so it sits at index currentLevel-1 only if every
        // earlier level of the world already has an entry.
        if(records.length < currentLevel || records[0].equals(""))
        {
            int stars = 1;
            // Stars come from the share of maxScore reached. With maxScore 1000, a score of 599
            // gives 1 star, 600 to 799 gives 2 and 800 or more gives 3. The float arithmetic keeps
            // 6/10 from truncating to 0.
            if(score >= ((maxScore * 6f) / 10f)) {
                stars = 2;
                if(score >= ((maxScore * 8f) / 10f)) stars = 3;
            }
            levelPoints += score + "," + stars + ";";
        }
        else
        {
            // Reads the stored score at this level's index. Integer.valueOf throws
            // NumberFormatException if that entry's first field is not a number.
            highScore = records[(level - 1) % 20].split(",")[0];

            // Only a better score replaces the stored entry
            if(score > Integer.valueOf(highScore)) {
                int stars = 1;
                // When a better score replaces an entry, the third star needs 75 percent: with
                // maxScore 1000, a score of 750 already gives 3 stars.
                if(score >= ((maxScore * 6f) / 10f)) {
                    stars = 2;
                    if(score >= ((maxScore * 7.5f) / 10f)) stars = 3;
                }
                records[(level - 1) % 20] = score + "," + stars;
                // Rebuilds the whole world string from the array, so every other level's entry is
                // kept in order, each with its trailing ";".
                levelPoints = "";
                for(String s : records) levelPoints += s + ";";
            }
        }

        // Written back even when the score did not improve; in that case the same string is stored
        // again.
        levelPrefs.edit().putString("points" + (level - 1) / 20, levelPoints).commit();

        final GameHolder holder = GameHolder.getInstance();
        final org.andengine.opengl.d.e vbo = holder.vbo;
        b_2 titleText = new b_2(centerX  ,  400, holder.font, holder.activity.getString(R.string.game_finished_title), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), vbo);
        titleText.g(0.75f);
        this.c(titleText);

        b_2 text = new b_2(centerX , 220, holder.font, holder.activity.getString(R.string.game_finished), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), vbo);
        text.g(0.6f);
        this.c(text);

        // Retry and next buttons are built but not attached; only the menu button is shown
        c retryButton = new c(centerX - 200, -20, holder.restartButtonRegion, vbo) {
            // pressed is set by the first e() event and is not cleared afterwards. From then on,
            // any f() event on this button runs the action once resultReady is true.
            boolean pressed = false;
            @Override
            public final boolean a(final org.andengine.e.b.a_2 lPointerEvent,
                                   final float pTouchAreaLocalX,
                                   final float pTouchAreaLocalY) {
                super.a(lPointerEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if(lPointerEvent.e()) {
                    if(GameHolder.getInstance().clickSound != null) GameHolder.getInstance().clickSound.e();
                    pressed = true;
                }

                else if(lPointerEvent.f() && pressed && resultReady) {
                    holder.camera.a(0, 1200, 704);
                    holder.camera.p = null;

                    holder.camera.a(600, 352);
                    // The level is released before inputLocked is cleared and restartLevel is
                    // called with the same level number.
                    levelScene.releaseLevel();

                    GameHolder.getInstance().inputLocked = false;
                    SceneManager.getInstance().restartLevel(holder.engine, level);
                }

                return true;
            }
        };

        c menuButton = new c(centerX, -20, holder.selectLevelButtonRegion, vbo) {
            boolean pressed = false;
            @Override
            public final boolean a(final org.andengine.e.b.a_2 lPointerEvent,
                                                 final float pTouchAreaLocalX,
                                                 final float pTouchAreaLocalY) {
                super.a(lPointerEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if(lPointerEvent.e()) {
                    if(GameHolder.getInstance().clickSound != null) GameHolder.getInstance().clickSound.e();
                    pressed = true;
                }
                else if(lPointerEvent.f() && pressed && resultReady) {
                    holder.camera.a((org.andengine.b.a.a.a_2) null);
                    holder.camera.a(0, 1200, 704);
                    holder.camera.p = null;

                    holder.camera.a(600, 240);
                    // Records which select page to open: level 23 gives (23-1)/20 = 1.
                    GameHolder.getInstance().savedPage = (level - 1) / 20;
                    // GameHolder.reset runs before levelScene.releaseLevel. inputLocked is cleared
                    // only after both, just before the select scene is shown.
                    GameHolder.reset();
                    levelScene.releaseLevel();

                    GameHolder.getInstance().inputLocked = false;
                    SceneManager.getInstance().showSelectScene(holder.engine);
                }

                return true;
            }
        };

        c nextButton = new c(centerX + 200, -20, holder.resumeButtonRegion, vbo) {
            boolean pressed = false;
            @Override
            public final boolean a(final org.andengine.e.b.a_2 lPointerEvent,
                                                 final float pTouchAreaLocalX,
                                                 final float pTouchAreaLocalY) {
                super.a(lPointerEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if(lPointerEvent.e()) {
                    if(GameHolder.getInstance().clickSound != null) GameHolder.getInstance().clickSound.e();
                    pressed = true;
                }
                else if(lPointerEvent.f() && pressed && resultReady) {
                    holder.camera.a(0, 1200, 704);
                    holder.camera.p = null;

                    holder.camera.a(600, 352);
                    GameHolder.reset();
                    levelScene.releaseLevel();

                    GameHolder.getInstance().inputLocked = false;
                    // Opens level + 1. After level 20 this is 21, which falls under the next
                    // world's key.
                    SceneManager.getInstance().showLevel(holder.engine, level + 1);
                }

                return true;
            }
        };

        float achievementsX = centerX - 60;
        float leaderboardsX = centerX + 60;

        // For premium users both Play Games buttons are placed at x = -1000, far off the screen,
        // but they are still created and added.
        if(GameHolder.getInstance().activity.isPremium)
        {
            achievementsX = -1000;
            leaderboardsX = -1000;
        }

        c achievementsButton = new c(achievementsX, 520, holder.achievementsButtonRegion, vbo) {
            boolean pressed = false;
            @Override
            public final boolean a(final org.andengine.e.b.a_2 lPointerEvent,
                                                 final float pTouchAreaLocalX,
                                                 final float pTouchAreaLocalY) {
                super.a(lPointerEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if(lPointerEvent.e()) {
                    if(GameHolder.getInstance().clickSound != null) GameHolder.getInstance().clickSound.e();
                    pressed = true;
                }
                else if(lPointerEvent.f() && pressed)
                {
                    // If the client is not connected, a tap only starts connect(); the player must
                    // tap again once the connection is up to see the achievements.
                    if(GameHolder.getInstance().googleClient.isConnected())
                        GameHolder.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(googleClient), 1234567);
                    else GameHolder.getInstance().googleClient.connect();

                }

                return true;
            }
        };

        c leaderboardsButton = new c(leaderboardsX, 520, holder.leaderboardsButtonRegion, vbo) {
            boolean pressed = false;
            @Override
            public final boolean a(final org.andengine.e.b.a_2 lPointerEvent,
                                                 final float pTouchAreaLocalX,
                                                 final float pTouchAreaLocalY) {
                super.a(lPointerEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if(lPointerEvent.e()) {
                    if(GameHolder.getInstance().clickSound != null) GameHolder.getInstance().clickSound.e();
                    pressed = true;
                }
                else if(lPointerEvent.f() && pressed)
                {
                    // Same flow as the achievements button, but it uses GameHolder's client for
                    // both the check and the intent.
                    if(GameHolder.getInstance().googleClient.isConnected())
                        GameHolder.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameHolder.getInstance().googleClient) , 123456);
                    else GameHolder.getInstance().googleClient.connect();
                }

                return true;
            }
        };

        this.c(menuButton);
        achievementsButton.g(0.6f);
        leaderboardsButton.g(0.6f);
        this.c(achievementsButton);
        this.c(leaderboardsButton);

        levelScene.a((d)menuButton);
        levelScene.a((d)achievementsButton);
        levelScene.a((d)leaderboardsButton);

        camera.a((org.andengine.b.a.a.a_2) null);
        camera.p = null;

        b(camera.m(), camera.n() + 80);
        levelScene.c(this);
    }
}
