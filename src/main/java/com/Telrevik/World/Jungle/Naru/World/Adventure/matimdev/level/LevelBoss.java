/*
 * Runs a level boss in three parts. behave turns the boss toward the player and trades hits with
 * overlapping player shots. onRecover records the win and ends the level. deactivate plays an
 * attack animation that releases a projectile. The flipped field is shared between the boss and
 * every projectile it spawns, because each projectile's behave reads and writes
 * LevelBoss.this.flipped. onRecover writes to the "levels" SharedPreferences and unlocks
 * achievements through Games.Achievements only while the client is connected. It then shows
 * LevelResultScene for boss 8 or levelCompleteScene for any other boss, and calls endLevel(true).
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.Rayman;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult.LevelResultScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Player;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Boss;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.enemies.Projectile;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;


/**
 * Boss that faces the player, hits the shots it overlaps, finishes the level in
 * onRecover and fires a projectile from its death animation.
 */
final class LevelBoss
        extends Boss {
    final LevelScene levelScene;
    /**
     * Values 1 to 8 each pick one boss achievement in onRecover, and 8 also picks the final-result
     * path.
     */
    final int bossNumber;
    /**
     * Starts false; it is passed into getState and updated from that result.
     */
    boolean flipped = false;

    /**
     * levelScene1 is kept in levelScene for this class's own use, while levelScene2 goes to the
     * Boss constructor.
     */
    LevelBoss(LevelScene levelScene1, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int enemyType, Player player, LevelScene levelScene2, int bossNumber) {
        super(x, y, texture, bufferManager, physicsWorld, bodyType, fixtureDef, camera, enemyType, player, levelScene2);
        this.levelScene = levelScene1;
        this.bossNumber = bossNumber;
    }

    @Override
    public final void behave() {
        // The result of getState minus one indexes ContactStateMap.values. A mapped value of 1
        // clears flipped, 2 or 3 sets it, and any other value leaves it unchanged.
        switch (ContactStateMap.values[this.levelScene.getState(this.levelScene.player, this, this.flipped, true) - 1]) {
            case 1: {
                this.flipped = false;
                break;
            }
            case 2: {
                this.flipped = true;
                break;
            }
            case 3: {
                this.flipped = true;
                break;
            }
        }
        // Every active shot that overlaps the boss triggers onHit and then its own hit(); once
        // disabled is true, the remaining shots in the list are skipped.
        for (int i = 0; i < this.levelScene.shots.size(); ++i) {
            if (this.disabled) continue;
            if (!this.levelScene.shots.get(i).shotBody.isActive()) continue;
            if (!this.collidesWith(this.levelScene.shots.get(i))) continue;
            this.onHit();
            this.levelScene.shots.get(i).hit();
        }
    }

    @Override
    public final void onRecover() {
        int bossAchievement = 0;
        this.levelScene.bossDefeated = true;
        Rayman activity = GameHolder.getInstance().activity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Levels are grouped by 21: levelNumber 0 to 20 gives world 1 and 21 to 41 gives world 2.
        // So levelNumber 25 writes world_unlocked2 and picks the world 3 achievement.
        int world = this.levelScene.levelNumber / 21 + 1;
        // commit writes the flag synchronously before the method continues.
        sharedPreferences.edit().putBoolean("world_unlocked" + world, true).commit();
        int worldAchievement;
        // Worlds 1 to 3 map to the achievements for worlds 2 to 4; any other world leaves
        // worldAchievement at 0.
        if (world == 1) {
            worldAchievement = R.string.achievement_world_2_unlocked;
        } else if (world == 2) {
            worldAchievement = R.string.achievement_world_3_unlocked;
        } else if (world == 3) {
            worldAchievement = R.string.achievement_world_4_unlocked;
        } else {
            worldAchievement = 0;
        }
        switch (this.bossNumber) {
            case 1: {
                bossAchievement = R.string.achievement_1st_boss_killed;
                break;
            }
            case 2: {
                bossAchievement = R.string.achievement_2nd_boss_killed;
                break;
            }
            case 3: {
                bossAchievement = R.string.achievement_3rd_boss_killed;
                break;
            }
            case 4: {
                bossAchievement = R.string.achievement_4th_boss_killed;
                break;
            }
            case 5: {
                bossAchievement = R.string.achievement_5th_boss_killed;
                break;
            }
            case 6: {
                bossAchievement = R.string.achievement_6th_boss_killed;
                break;
            }
            case 7: {
                bossAchievement = R.string.achievement_7th_boss_killed;
                break;
            }
            case 8: {
                bossAchievement = R.string.achievement_8th_boss_killed;
                break;
            }
        }
        // Both unlocks need a connected client; the world unlock also needs a nonzero
        // worldAchievement, so from world 4 on only the boss achievement unlocks.
        if (GameHolder.getInstance().googleClient.isConnected()) {
            if (worldAchievement != 0) Games.Achievements.unlock(GameHolder.getInstance().googleClient, GameHolder.getInstance().activity.getString(worldAchievement));
            Games.Achievements.unlock(GameHolder.getInstance().googleClient, GameHolder.getInstance().activity.getString(bossAchievement));
        }
        // levelFinished is set on the shared GameHolder before either result screen is shown.
        GameHolder.getInstance().levelFinished = true;
        // The eighth boss ends the game
        if (this.bossNumber == 8) {
            // For the last boss the result goes through a new LevelResultScene rather than
            // levelCompleteScene.showLevelComplete.
            LevelResultScene levelResultScene = new LevelResultScene(this.levelScene.vertexBufferObjectManager);
            // The game-finished achievement is unlocked in addition to the world and boss ones
            // above, again only with a connected client.
            if (GameHolder.getInstance().googleClient.isConnected()) {
                Games.Achievements.unlock(GameHolder.getInstance().googleClient, GameHolder.getInstance().activity.getString(R.string.achievement_game_finished));
            }
            this.levelScene.showPoints(7000);
            // The player is stopped, and the music and clear sound are handled, before
            // transitioning is set and the screen is built.
            this.levelScene.player.stop();
            if (this.levelScene.music != null) {
                this.levelScene.music.f();
            }
            if (this.levelScene.gameHolder.levelClearSound != null) {
                this.levelScene.gameHolder.levelClearSound.e();
            }
            this.levelScene.player.transitioning = true;
            // Each remaining life adds 500 to the score before it reaches the result screen; 3
            // lives add 1500.
            this.levelScene.score = this.levelScene.score + this.levelScene.player.lives * 500;
            Rayman sceneActivity = this.levelScene.gameHolder.activity;
            // The screen receives the scene, the camera, the level number, the score after the
            // life bonus, the target score, and the coin, stun, block and hidden-block counters.
            levelResultScene.showLevelResult(this.levelScene, this.levelScene.camera, this.levelScene.levelNumber, this.levelScene.score, this.levelScene.targetScore, this.levelScene.coins, this.levelScene.enemiesStunned, this.levelScene.blocksDestroyed, this.levelScene.hiddenBlocksFound);
            // The scene's bullets count is saved under "bullets" in the same preferences once the
            // result screen has been shown.
            sharedPreferences.edit().putInt("bullets", this.levelScene.bullets).commit();
            int levelNumber = this.levelScene.levelNumber;
            this.endLevel(true);
        } else {
            // Apart from the screen that shows the result, this branch repeats the same steps as
            // the boss 8 branch.
            this.levelScene.showPoints(7000);
            this.levelScene.player.stop();
            if (this.levelScene.music != null) {
                this.levelScene.music.f();
            }
            if (this.levelScene.gameHolder.levelClearSound != null) {
                this.levelScene.gameHolder.levelClearSound.e();
            }
            this.levelScene.player.transitioning = true;
            this.levelScene.score = this.levelScene.score + this.levelScene.player.lives * 500;
            Rayman sceneActivity = this.levelScene.gameHolder.activity;
            this.levelScene.levelCompleteScene.showLevelComplete(this.levelScene, this.levelScene.camera, this.levelScene.levelNumber, this.levelScene.score, this.levelScene.targetScore, this.levelScene.coins, this.levelScene.enemiesStunned, this.levelScene.blocksDestroyed, this.levelScene.hiddenBlocksFound);
            sharedPreferences.edit().putInt("bullets", this.levelScene.bullets).commit();
            int levelNumber = this.levelScene.levelNumber;
            this.endLevel(true);
        }
    }

    @Override
    public final void deactivate() {
        // firing is cleared before the animation starts.
        this.firing = false;
        // Eight frame durations, the first two of which are zero.
        long[] frameDurations = new long[]{0, 0, 150, 150, 150, 150, 150, 150};
        // In the listener, a() plays boss7CatchSound, b() does nothing, a(int) spawns the
        // projectile, and c() hands a two-entry loop to the boss.
        this.b(frameDurations, new org.andengine.c.e.a_2.a_3(){

            @Override
            public final void a() {
                if (LevelBoss.this.levelScene.gameHolder.boss7CatchSound != null) {
                    LevelBoss.this.levelScene.gameHolder.boss7CatchSound.e();
                }
            }

            @Override
            public final void b() {
            }

            @Override
            public final void a(int frame) {
                // Release a projectile on the seventh frame
                if (frame == 6) {
                    // The shot sound plays only if it is loaded; the projectile is spawned either
                    // way.
                    if (LevelBoss.this.levelScene.gameHolder.boss7ShotSound != null) {
                        LevelBoss.this.levelScene.gameHolder.boss7ShotSound.e();
                    }
                    // The projectile starts at the boss's z() minus half its B() and at its A()
                    // minus 40. It uses bossBoneRegion and a KinematicBody with
                    // LevelScene.projectileFixtureDef.
                    Projectile projectile = new Projectile(LevelBoss.this.z() - LevelBoss.this.B() / 2.0f, LevelBoss.this.A() - 40.0f, LevelBoss.this.levelScene.gameHolder.bossBoneRegion, LevelBoss.this.levelScene.vertexBufferObjectManager, LevelBoss.this.levelScene.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.projectileFixtureDef, LevelBoss.this.levelScene.camera){

                                @Override
                                public final void behave() {
                                    // Updates the boss's flipped field rather than one of its own,
                                    // so the boss and its projectiles steer the same facing state.
                                    switch (ContactStateMap.values[LevelBoss.this.levelScene.getState(LevelBoss.this.levelScene.player, this, LevelBoss.this.flipped, true) - 1]) {
                                        case 1: {
                                            LevelBoss.this.flipped = false;
                                            break;
                                        }
                                        case 2: {
                                            LevelBoss.this.flipped = true;
                                            break;
                                        }
                                        case 3: {
                                            LevelBoss.this.flipped = true;
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < LevelBoss.this.levelScene.shots.size(); ++i) {
                                        if (this.disabled) continue;
                                        if (!LevelBoss.this.levelScene.shots.get(i).shotBody.isActive()) continue;
                                        if (!this.collidesWith(LevelBoss.this.levelScene.shots.get(i))) continue;
                                        // relativeX is the player's z() minus the projectile's
                                        // z(), cut to an int before onHit; for example, 120.7
                                        // minus 100.2 gives 20.
                                        this.relativeX = (int)(LevelBoss.this.levelScene.player.z() - this.z());
                                        this.onHit();
                                        LevelBoss.this.levelScene.shots.get(i).hit();
                                    }
                                }
                            };
                    LevelBoss.this.levelScene.addEntity(projectile);
                }
            }

            @Override
            public final void c() {
                long[] loopDurations = new long[]{160, 160};
                // a(...) receives two durations of 160 and a null listener.
                LevelBoss.this.a(loopDurations, null);
            }
        });
    }

}
