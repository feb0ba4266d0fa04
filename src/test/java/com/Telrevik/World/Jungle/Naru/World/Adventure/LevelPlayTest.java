/*
 * Plays levels end to end under Robolectric by pressing, tapping and waiting on screen points
 * through GameDriver, then reading the result from the singletons SceneManager and GameHolder. The
 * field game is set by open (or by a test's own start chain), and every helper acts through it, so
 * open runs before any of them. walkTo, jump, land and standOn move the player and poll with
 * until, while find and first look up entities by class name in the current level layer. Tests
 * that change SharedPreferences commit them before calling open, and reopening a level replaces
 * what level() and player() return.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Player;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs of a level, played through Rayman as Robolectric starts it and LevelScene as
 * SceneManager builds it from the map in assets/level. The maps (64 px tiles, ground top at y 128)
 * put a coin block, a brick, a mushroom block and a brick in row 7 (centre y 224) at columns 3-6 of
 * every level, a one-tile step at column 8, the level's feature pack from column 10 on and the flag
 * at column 31; x of column c is 64c + 32.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
    /**
     * Screen points of the on-screen controls: LEFT and RIGHT halves of the d-pad and the jump
     * button share the row PAD_Y, while down and shot have their own points.
     */
    static final float LEFT = 90, RIGHT = 250, PAD_Y = 90, JUMP_X = 1110, DOWN_X = 950, DOWN_Y = 80, SHOT_X = 950, SHOT_Y = 220;
    /**
     * The value player().A() settles at on the ground, checked within 1 after a landing and within
     * 2 after leaving a pipe.
     */
    static final float STANDING = 156.7f;

    /**
     * Shared by all helpers; a test that reopens a level keeps using the same field, which open
     * overwrites.
     */
    GameDriver game;

    /**
     * Worked example: column 7 gives 7 * 64 + 32 = 480, and column 13 gives 864.
     */
    static float col(int c) {
        return c * 64 + 32;
    }

    /**
     * Mode 0 opens the app's private file; callers must commit before open so the level sees the
     * change.
     */
    static SharedPreferences.Editor prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit();
    }

    /** Starts the game and opens level n as level select does, then waits out the countdown. */
    GameDriver open(int n) {
        // The 2.5 s wait and the tap at (600, 130) are the same steps
        // aLevelOpensFromLevelSelectAfterItsCountdown takes before it picks a level, and showLevel
        // then opens level n directly instead of tapping its button.
        game = GameDriver.start().wait(2.5).tap(600, 130).wait(1.0);
        SceneManager.getInstance().showLevel(game.engine, n);
        // 3.5 s covers the countdown, which the first test shows is gone after about 2.5 s.
        return game.wait(3.5);
    }

    /**
     * Read fresh on each call, so after a reopen it returns the new level; references saved from
     * before point at the old one.
     */
    static LevelScene level() {
        return GameHolder.getInstance().levelScene;
    }

    static Player player() {
        return level().player;
    }

    /**
     * Used only as assertion messages, so a failing wait shows position, velocity, contacts, power
     * and counters together.
     */
    static String state() {
        return String.format("player (%.0f,%.0f) v (%.1f,%.1f) ground %d power %d dead %b score %d coins %d", player().z(), player().A(),
                player().body.getLinearVelocity().x, player().body.getLinearVelocity().y, player().groundContacts, player().powerLevel,
                player().dead, level().score, level().coins);
    }

    /** Holds the d-pad until the player's centre reaches x. */
    void walkTo(float x) {
        // The direction is fixed once; if the player overshoots, walkTo does not turn back.
        boolean right = player().z() < x;
        game.press(right ? RIGHT : LEFT, PAD_Y);
        // The 3 px margin lets the goal count as reached a little short of x; if it never is,
        // until gives up after 15 s and the button is released without a failure.
        until(15.0, () -> right ? player().z() >= x - 3 : player().z() <= x + 3);
        game.release(right ? RIGHT : LEFT, PAD_Y);
    }

    /** Jumps, steering right or left in the air for the given seconds, and waits for the landing. */
    void jump(int steer, double seconds) {
        // The tap releases the jump at once, and the steering press follows, so steering starts
        // with the takeoff.
        game.tap(JUMP_X, PAD_Y);
        if (steer != 0) {
            game.press(steer > 0 ? RIGHT : LEFT, PAD_Y).wait(seconds).release(steer > 0 ? RIGHT : LEFT, PAD_Y);
        }
        // Waits for the landing even without steering, so the next step starts from the ground.
        land();
    }

    void jump() {
        jump(0, 0);
    }

    /** From column 7 over the step at column 8 to column 9 or beyond. */
    void overStep() {
        // Worked example: from x 480 a 0.6 s steer right carries the player over the step tile at
        // x 544.
        walkTo(col(7));
        jump(1, 0.6);
    }

    /** Puts the player on a block or platform top: the test's shortcut to a height it cannot walk to. */
    void standOn(float x, float top) {
        // Box2D works in metres, here pixels divided by 32: standOn(col(10), 256) places the body
        // 30 px above the top, at y 286 px, which is 8.9375, with x 672 px becoming 21 and the
        // angle reset to 0.
        player().body.setTransform(x / 32, (top + 30) / 32, 0);
        land();
    }

    void land() {
        // The short wait comes first so that, right after a jump tap, the check does not pass
        // while the player is still touching the ground.
        game.wait(0.1);
        // Landed means at least one ground contact and vertical speed under 0.5; after 3 s it
        // returns without failing.
        until(3.0, () -> player().groundContacts > 0 && Math.abs(player().body.getLinearVelocity().y) < 0.5f);
    }

    /** Every entity of the level layer whose class (or anonymous superclass) has the simple name. */
    static List<org.andengine.c.a_2> find(String name) {
        // Only direct children of levelLayer are searched, in child order, so first returns the
        // earliest match.
        List<org.andengine.c.a_2> found = new ArrayList<org.andengine.c.a_2>();
        for (int i = 0; i < level().levelLayer.getChildCount(); i++) {
            org.andengine.c.a_2 e = level().levelLayer.getChild(i);
            // Climbing superclasses lets an anonymous subclass, whose simple name is empty, match
            // by its parent's name, and lets a base name such as Enemy match every subclass; break
            // keeps each entity from being added twice.
            for (Class<?> c = e.getClass(); c != null; c = c.getSuperclass()) {
                if (c.getSimpleName().equals(name)) {
                    found.add(e);
                    break;
                }
            }
        }
        return found;
    }

    static org.andengine.c.a_2 first(String name) {
        List<org.andengine.c.a_2> found = find(name);
        // Fails with the missing name instead of an index error from get(0).
        assertFalse("no " + name + " in the level", found.isEmpty());
        return found.get(0);
    }

    @Test
    public void aLevelOpensFromLevelSelectAfterItsCountdown() {
        // The tap at (300, 590) picks a level on level select, and the last 1 s wait lands inside
        // the countdown.
        game = GameDriver.start().wait(2.5).tap(600, 130).wait(1.0).tap(300, 590).wait(1.0);
        assertEquals("LevelScene", game.currentScene().getClass().getSimpleName());
        // The countdown is a child scene of the level, and it is removed once the level starts.
        assertEquals("CountDownScene", game.currentScene().getChildScene().getClass().getSimpleName());
        assertFalse(level().started);
        game.wait(2.5);
        assertNull(game.currentScene().getChildScene());
        assertTrue(level().started);
        String shown = game.wait(1.0).describe();
        assertTrue(shown, shown.contains("\"Score: 0\"") && shown.contains("\"Coins: 0\"") && shown.contains("\"299\""));
        assertTrue(level().music.isPlaying());
        // The player starts at z() 150, within 1.
        assertEquals(150, player().z(), 1);
    }

    @Test
    public void thePlayerWalksStopsJumpsAndSlides() {
        open(2);
        game.press(RIGHT, PAD_Y).wait(0.5);
        // After half a second held, the speed has reached 11 and stays there.
        assertEquals(11, player().body.getLinearVelocity().x, 0.01);
        game.release(RIGHT, PAD_Y).wait(0.1);
        float stopped = player().z();
        assertTrue(stopped > 250);
        game.wait(0.5);
        // Released for 0.5 s, the player drifts less than 0.5, so it stops rather than slides on.
        assertEquals(stopped, player().z(), 0.5);
        walkTo(100);
        game.tap(JUMP_X, PAD_Y).wait(0.3);
        // 0.3 s after the tap the player is more than 80 above STANDING and touches no ground.
        assertTrue(player().A() > STANDING + 80);
        assertEquals(0, player().groundContacts);
        land();
        assertEquals(STANDING, player().A(), 1);
        // Holding down on the ground sets sliding, and releasing it clears sliding within 0.1 s.
        game.press(DOWN_X, DOWN_Y).wait(0.3);
        assertTrue(player().sliding);
        assertTrue(player().aM >= 24 && player().aM <= 27);
        game.release(DOWN_X, DOWN_Y).wait(0.1);
        assertFalse(player().sliding);
    }

    @Test
    public void thePlayerSwimsWhereTheMapHasWater() {
        open(5);
        overStep();
        walkTo(col(13));
        // In level 5, holding down at column 13 (x 864) for 2.5 s takes the player into the water.
        game.press(DOWN_X, DOWN_Y).wait(2.5).release(DOWN_X, DOWN_Y).wait(1.0);
        assertTrue(state(), player().inWater);
        game.tap(JUMP_X, PAD_Y).wait(0.2);
        assertEquals(0, player().groundContacts);
        // The second tap comes with no wait, while groundContacts is still 0 from the first
        // stroke, so the upward speed of about 8 can only come from swimming.
        game.tap(JUMP_X, PAD_Y);
        assertEquals("a stroke in the water needs no ground", 8, player().body.getLinearVelocity().y, 1);
    }

    @Test
    public void questionBlocksGiveTheirContent() {
        open(2);
        walkTo(col(3));
        jump();
        // One hit under the coin block at column 3 gives one coin.
        assertEquals(1, level().coins);
        walkTo(col(5));
        jump();
        // 0.6 s lets the mushroom rise above the block's top, 224 + 32 = 256.
        game.wait(0.6);
        assertTrue(first("Mushroom").A() > 256);
        // Reopening replaces the scene, so level() and first read the new level from here on.
        open(1);
        overStep();
        walkTo(col(10));
        jump();
        assertTrue(first("DiamondItem").A() > 256);
        open(9);
        overStep();
        walkTo(col(10));
        jump();
        game.wait(0.6);
        // Standing on the block top at 256 takes the star that rose there.
        standOn(col(10), 256);
        assertEquals("the star is taken from the block's top", 250, level().score);
        assertTrue(player().returning);
        open(8);
        overStep();
        walkTo(col(10));
        jump();
        // The 2 s wait lets the balloon rise before the player stands on the block and jumps into
        // it.
        game.wait(2.0);
        standOn(col(10), 256);
        jump();
        game.wait(2.5);
        // 2560 is 40 tiles of 64 px, the x the bonus area lies beyond here and in the pipe test.
        assertTrue("the balloon carries the player into the clouds", player().z() > 2560);
        assertTrue(level().cloudLayer.isVisible());
        assertTrue(GameHolder.getInstance().cloudsBonusMusic.isPlaying());
    }

    @Test
    public void aBrickBumpsForASmallPlayerAndBreaksForABigOne() {
        open(2);
        walkTo(col(4));
        // Waiting only 0.15 s catches the brick in the middle of its bump.
        game.tap(JUMP_X, PAD_Y).wait(0.15);
        // blockGrid is indexed [row][column], so [7][4] is the brick in row 7 at column 4.
        org.andengine.c.a_2 brick = level().blockGrid[7][4];
        assertTrue("the brick bumps", brick.A() > 224);
        land();
        game.wait(0.3);
        // After the landing and 0.3 s more the brick is back at exactly 224.
        assertEquals(224, brick.A(), 0.01);
        assertEquals(0, level().blocksDestroyed);
        // Written before the second open, so that level starts with the player big.
        prefs("in_app_billing_prefs").putBoolean("mushroom", true).commit();
        open(2);
        game.wait(1.5);
        assertEquals(1, player().powerLevel);
        walkTo(col(4));
        jump();
        // A big player removes the brick from the grid, and the break adds 10 to the score.
        assertNull(level().blockGrid[7][4]);
        assertEquals(1, level().blocksDestroyed);
        assertEquals(10, level().score);
    }

    @Test
    public void coinsAndScoreCountOnTheHud() {
        open(2);
        walkTo(col(3));
        jump();
        jump();
        String shown = game.describe();
        // Two hits give 2 coins and 100 points, 50 a coin.
        assertTrue(shown, shown.contains("\"Coins: 2\"") && shown.contains("\"Score: 100\""));
        game.wait(3.0);
        jump();
        jump();
        shown = game.describe();
        // After 3 s the block gives one coin on the next hit and none on the hit after it, so the
        // totals reach only 3 coins and 150 points.
        assertTrue("one last coin after three seconds: " + shown, shown.contains("\"Coins: 3\"") && shown.contains("\"Score: 150\""));
    }

    @Test
    public void theMushroomGrowsThePlayer() {
        open(2);
        walkTo(col(5));
        jump();
        org.andengine.c.a_2 mushroom = first("Mushroom");
        // Waits up to 6 s for the mushroom to come down from the block, then checks it has moved
        // past x 470, just short of column 7 at 480.
        until(6.0, () -> mushroom.A() <= 240);
        assertTrue("it slides off its block onto the step", mushroom.A() < 240 && mushroom.z() > 470);
        walkTo(col(7));
        // A 0.2 s steer right from column 7 meets the mushroom; the pickup sets power 1 and 100
        // points and hides the mushroom.
        jump(1, 0.2);
        until(3.0, () -> player().powerLevel != 0);
        assertEquals(state(), 1, player().powerLevel);
        assertEquals(100, level().score);
        assertFalse(mushroom.isVisible());
    }

    @Test
    public void theFlowerAllowsShots() {
        prefs("in_app_billing_prefs").putBoolean("mushroom", true).commit();
        open(2);
        game.wait(1.5);
        game.tap(SHOT_X, SHOT_Y);
        // At power 1 the shot button does nothing.
        assertTrue("no shot without the flower", level().shots.isEmpty());
        walkTo(col(5));
        // With a big player the column 5 block gives a FlowerItem instead of a mushroom.
        jump();
        game.wait(0.6);
        org.andengine.c.a_2 flower = first("FlowerItem");
        // Standing on the brick at column 6 reaches the flower's height before walking to it and
        // jumping.
        standOn(col(6), 256);
        walkTo(flower.z());
        jump();
        assertEquals(2, player().powerLevel);
        game.wait(1.0).tap(SHOT_X, SHOT_Y);
        assertEquals(1, level().shots.size());
        // One tap gives one shot, and bullets reads 9 afterwards.
        assertEquals(9, level().bullets);
        float x = level().shots.get(0).z();
        game.wait(0.2);
        // More than 50 px in 0.2 s shows the shot moving on its own.
        assertTrue("the shot flies", Math.abs(level().shots.get(0).z() - x) > 50);
    }

    @Test
    public void theStarMakesThePlayerInvincible() {
        open(9);
        overStep();
        walkTo(col(10));
        jump();
        game.wait(0.6);
        standOn(col(10), 256);
        assertTrue(player().returning);
        // Compares references: the level's music is switched to the star music object.
        assertTrue(level().music == GameHolder.getInstance().starBonusMusic);
        walkTo(col(14));
        com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy walker =
                (com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy) first("PatrolEnemy");
        // The player stands still and the walker comes to it, so the touch happens while the star
        // lasts.
        until(10.0, () -> walker.disabled);
        assertTrue("the walker is knocked away: " + state(), walker.disabled);
        assertFalse(player().dead);
        // Waits up to 12 s for the star to wear off, then 0.7 s for the music to switch back.
        until(12.0, () -> !player().returning);
        game.wait(0.7);
        assertFalse("the star's music ends", GameHolder.getInstance().starBonusMusic.isPlaying());
        assertTrue(level().music.isPlaying());
    }

    @Test
    public void stompingDefeatsAnEnemyAndItsSideHurtsOrKills() {
        open(2);
        overStep();
        walkTo(col(14));
        com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy walker =
                (com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy) first("PatrolEnemy");
        // Waits until the walker is within 110 px ahead, so the jump comes down on top of it.
        until(10.0, () -> walker.z() - player().z() <= 110);
        jump();
        game.wait(0.2);
        assertTrue("stomped: " + state(), walker.disabled);
        assertEquals(100, level().score);
        assertFalse(player().dead);
        prefs("in_app_billing_prefs").putBoolean("mushroom", true).commit();
        open(2);
        game.wait(1.5);
        overStep();
        walkTo(col(14));
        // A big player just stands at column 14 and lets the walker touch it.
        until(10.0, () -> player().powerLevel <= 0);
        assertEquals("a side touch costs a big player its size", 0, player().powerLevel);
        assertFalse(player().dead);
        // After the first touch the test waits 2 s, then up to 10 s for the second touch to kill
        // the small player.
        game.wait(2.0);
        until(10.0, () -> player().dead);
        assertTrue("and kills a small one", player().dead);
    }

    static com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy enemy(String name) {
        return (com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy) first(name);
    }

    /** Waits up to the given seconds for the condition, checked every tick. */
    void until(double seconds, java.util.function.BooleanSupplier condition) {
        // Worked example: 2.0 s gives up to 120 ticks of 1/60 s; the condition is checked before
        // each tick, so one already true costs no wait, and the loop never fails by itself, which
        // is why callers assert afterwards.
        for (int i = 0; i < seconds * 60 && !condition.getAsBoolean(); i++) {
            game.wait(1 / 60.0);
        }
    }

    @Test
    public void walkersAndRollersComeAtTheirSpeed() {
        open(9);
        overStep();
        // Negative speeds mean these enemies move left, toward the player.
        walkTo(1130);
        game.wait(0.2);
        assertEquals(-3.5f, enemy("PatrolEnemy").body.getLinearVelocity().x, 0.1);
        assertEquals(-3.5f, enemy("Pusher").body.getLinearVelocity().x, 0.1);
        assertEquals(-4f, enemy("RollingBall").body.getLinearVelocity().x, 0.1);
        open(1);
        overStep();
        // 128 is the ground top, so this puts the player on the ground at x 1400 without walking
        // there.
        standOn(1400, 128);
        final com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy frog = enemy("LeapingEnemy");
        until(1.0, () -> frog.body.getLinearVelocity().y > 5);
        assertTrue("the frog leaps at the player", frog.body.getLinearVelocity().x < -5 && frog.body.getLinearVelocity().y > 5);
    }

    @Test
    public void ambushEnemiesWakeWhenThePlayerComes() {
        open(2);
        final com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy thwomp = enemy("DropEnemy");
        // 200 px to the left is too far to wake it.
        standOn(thwomp.z() - 200, 128);
        game.wait(0.5);
        assertFalse(thwomp.activated);
        // Close enough to wake it (128 px), clear of its landing and of the egg at x 1888.
        standOn(thwomp.z() + 70, 128);
        // After its fall the body's user data reads "ground".
        until(2.0, () -> "ground".equals(thwomp.body.getUserData()));
        assertTrue("it fell and turned into ground", thwomp.A() < 300 && "ground".equals(thwomp.body.getUserData()));
        final com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy plant = enemy("PopUpEnemy");
        standOn(1400, 128);
        // Worked number: 160 + 50 = 210, so the plant must rise at least 50 px above where it
        // starts.
        until(7.0, () -> plant.A() > 160 + 50);
        assertTrue("the plant rises out of the ground at y 160", plant.A() > 160 + 50);
        // A fresh level 2, so the drop enemy's fall does not affect the egg.
        open(2);
        standOn(1300, 128);
        // The egg shows up only once the player is near x 1300, so the test waits for it.
        until(1.0, () -> !find("FallingEnemy").isEmpty());
        final org.andengine.c.a_2 egg = first("FallingEnemy");
        final float high = egg.A();
        game.wait(0.6);
        // A drop of more than 200 px in 0.6 s.
        assertTrue("the egg drops", egg.A() < high - 200);
        open(3);
        final com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy spider = enemy("SlidingPlatform");
        standOn(spider.z() - 100, 128);
        until(2.0, () -> spider.A() > 500);
        assertTrue("the spider climbs to 650", spider.A() > 500);
    }

    @Test
    public void hazardsSpinBobAndLeap() {
        open(3);
        final com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy saw = enemy("Spike");
        final com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy bomb = enemy("SwingingBlock");
        // The player stands out of the way, and the saw and the bomb move without any input.
        standOn(1420, 128);
        final float bombY = bomb.A();
        game.wait(0.6);
        assertTrue("the saw spins", saw.G() != 0);
        // Worked number: 20 px a second for 0.6 s is 12 px, allowed within 3.
        assertEquals("the bomb bobs 20 px a second", bombY + 12, bomb.A(), 3);
        open(4);
        final org.andengine.c.a_2 fish = first("SwoopingEnemy");
        final org.andengine.c.a_2 chain = first("TriggeredHopper");
        // The fish leaps above 300 while the player stays where the level starts.
        until(2.5, () -> fish.A() > 300);
        assertTrue("the fish leaps", fish.A() > 300);
        standOn(1000, 128);
        game.wait(0.5);
        // Standing at x 1000 brings the player close enough to start the chain turning.
        assertTrue("the chain spins once near", chain.G() != 0);
        open(5);
        standOn(1950, 128);
        // Standing at x 1950 in level 5 makes a Projectile appear within 3 s.
        until(3.0, () -> !find("Projectile").isEmpty());
        assertFalse("the cannon fires", find("Projectile").isEmpty());
    }

    @Test
    public void springsAndPlatformsCarryOrThrowThePlayer() {
        open(1);
        overStep();
        walkTo(col(16));
        // A 0.2 s steer from column 16 lands the player on the spring.
        jump(1, 0.2);
        until(1.0, () -> player().body.getLinearVelocity().y > 30);
        assertTrue("the spring throws the player", player().body.getLinearVelocity().y > 30);
        // The spring also plays the trampoline sound at least once.
        assertTrue(GameHolder.getInstance().trampolineJumpSound.getPlayCount() > 0);
        prefs("in_app_billing_prefs").putBoolean("mushroom", true).commit();
        open(4);
        game.wait(1.5);
        final org.andengine.c.a_2 wheel = first("RotatingPlatform");
        final float x = wheel.z();
        game.wait(0.5);
        // The wheel moves more than 10 px in 0.5 s with no input.
        assertTrue("the wheel turns", Math.abs(wheel.z() - x) > 10);
        final org.andengine.c.a_2 platform = first("FallingPlatform");
        final float top = platform.A();
        // standOn's landing wait gives the platform time to drop more than 20 below where it
        // started.
        standOn(platform.z(), platform.A() + 16);
        assertTrue("the platform falls", platform.A() < top - 20);
        open(3);
        final org.andengine.c.a_2 lift = first("BouncingPlatform");
        final float y = lift.A();
        game.wait(0.5);
        // The lift rises more than 50 in 0.5 s with no input.
        assertTrue("the lift rises", lift.A() > y + 50);
    }

    @Test
    public void pipesLeadIntoABonusRoomAndOut() {
        open(1);
        overStep();
        walkTo(col(13));
        // Holding down for 2 s on the pipe at column 13 moves the player into the room beyond x
        // 2560.
        game.press(DOWN_X, DOWN_Y).wait(2.0).release(DOWN_X, DOWN_Y).wait(1.0);
        assertTrue("in the room: " + state(), player().z() > 2560 && player().groundContacts > 0);
        assertTrue(level().cloudLayer.isVisible());
        assertTrue(GameHolder.getInstance().undergroundBonusMusic.isPlaying());
        // Worked number: 2560 + 16 * 64 + 32 = 3616, column 16 of the room, where the exit pipe
        // is.
        walkTo(2560 + 16 * 64 + 32);
        game.press(DOWN_X, DOWN_Y).wait(4.0).release(DOWN_X, DOWN_Y).wait(0.5);
        // Leaving comes out at column 13, x 864, standing on the ground.
        assertEquals(col(13), player().z(), 4);
        assertEquals(STANDING, player().A(), 2);
        assertFalse(level().cloudLayer.isVisible());
        // Compares references: the level music is set back to world1Music and plays.
        assertTrue(level().music == GameHolder.getInstance().world1Music && level().music.isPlaying());
    }

    @Test
    public void fallingOutOrRunningOutOfTimeEndsTheGame() {
        open(3);
        overStep();
        walkTo(col(17));
        // Walking to column 17 in level 3 drops the player into the pit.
        until(2.0, () -> player().dead);
        assertTrue("fell into the pit: " + state(), player().dead);
        game.wait(1.6);
        // 1.6 s after the death the game over scene is the level's child.
        assertEquals("GameOverScene", game.currentScene().getChildScene().getClass().getSimpleName());
        open(2);
        // With 2 set here, 2.1 s later the player is dead, so timeLeft runs down to the end within
        // that time.
        level().timeLeft = 2;
        game.wait(2.1);
        assertTrue("time is up", player().dead);
        game.wait(1.6);
        assertEquals("GameOverScene", game.currentScene().getChildScene().getClass().getSimpleName());
    }

    @Test
    public void theFlagEndsTheLevelInTheCastle() {
        open(2);
        // Standing at column 30 (x 1952) next to the flag at column 31 (x 2016) skips the rest of
        // the level.
        standOn(col(30), 128);
        walkTo(col(31));
        assertTrue(GameHolder.getInstance().levelFinished);
        // The player then keeps walking on its own, past col(31) + 300 = 2316, within 2.5 s.
        until(2.5, () -> player().z() > col(31) + 300);
        assertTrue("walks into the castle: " + state(), player().z() > col(31) + 300);
        game.wait(2.0);
        assertTrue("the result is shown", level().levelCompleteScene.getParent() == level());
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).getInt("playerStateInLevel", 0));
    }

    @Test
    public void theBossOfATenthLevelCanBeBeaten() {
        open(10);
        // Level 10 has its own start: two steered jumps from column 8 and a walk to col(11) + 20 =
        // 756.
        walkTo(col(8));
        jump(1, 0.25);
        jump(1, 0.3);
        walkTo(col(11) + 20);
        final com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy boss = enemy("LevelBoss");
        // Waits for the boss to be active, nearly stopped and left of column 13 (x 864) before
        // walking under it.
        until(4.0, () -> boss.activated && Math.abs(boss.body.getLinearVelocity().x) < 0.1 && boss.z() < col(13));
        walkTo(boss.z());
        // Up to 25 s for the fight, with the boss's stunTimer printed if it is not won.
        until(25.0, () -> level().bossDefeated);
        assertTrue("boss beaten: " + state() + " boss hits left " + boss.stunTimer, level().bossDefeated);
        assertTrue(GameHolder.getInstance().levelFinished);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).getBoolean("world_unlocked1", false));
        int time = level().timeLeft;
        game.wait(3.0);
        // After the win timeLeft stays the same for 3 s.
        assertEquals("the time stops behind the result", time, level().timeLeft);
        assertFalse(player().dead);
    }

    // The rules the jobs rest on.

    @Test
    public void theBackKeyPausesTheLevelAndResumeRunsItAgain() {
        open(2);
        // The back key sets paused and shows the pause menu as a child scene.
        game.back();
        assertTrue(level().paused);
        assertEquals("PauseMenuScene", game.currentScene().getChildScene().getClass().getSimpleName());
        int time = level().timeLeft;
        game.wait(2.0);
        assertEquals("the level stands still", time, level().timeLeft);
        // The tap at (400, 102) is the resume button, and the 1.1 s wait lets the menu close.
        game.tap(400, 102).wait(1.1);
        assertFalse(level().paused);
        assertNull(game.currentScene().getChildScene());
        assertTrue(level().timeLeft < time);
    }

    @Test
    public void aCrackBlockBreaksOnItsThirdHit() {
        open(5);
        overStep();
        // Level 5 has a crack block at column 15, and each jump under it is one hit.
        walkTo(col(15));
        jump();
        game.wait(0.3);
        jump();
        game.wait(0.3);
        com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Enemy block = null;
        // find("Enemy") also matches every subclass of the enemies.Enemy class, so instanceof
        // picks the player.Enemy one, and the loop keeps the last match.
        for (org.andengine.c.a_2 e : find("Enemy")) {
            if (e instanceof com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Enemy) {
                block = (com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player.Enemy) e;
            }
        }
        // After two hits the block is still shown and aM reads 2.
        assertTrue("cracked twice: tile " + block.aM + " " + state(), block.isVisible() && block.aM == 2);
        jump();
        game.wait(0.3);
        assertFalse(block.isVisible());
        // The third hit hides the block and turns its body off, and the player lands beside it.
        assertFalse(block.body.isActive());
        assertTrue("back on the ground beside it: " + state(), player().groundContacts > 0);
    }

    @Test
    public void aHiddenBlockShowsWhenHitAndCountsAsFound() {
        open(9);
        overStep();
        walkTo(col(11));
        // The hidden block at column 11 is in the grid but not shown until it is hit.
        assertFalse(level().blockGrid[7][11].isVisible());
        jump();
        assertTrue(level().blockGrid[7][11].isVisible());
        assertEquals(1, level().coins);
        assertEquals(1, level().hiddenBlocksFound);
    }

    @Test
    public void thePowerLevelCarriesIntoTheNextLevelOnly() {
        // Both keys are set to 1 before the first open.
        prefs("levels").putInt("playerState", 1).putInt("playerStateInLevel", 1).commit();
        open(2);
        assertEquals(1, player().powerLevel);
        open(3);
        // Opening level 3 right after level 2 starts the player at power 0.
        assertEquals(0, player().powerLevel);
    }

    @Test
    public void theResultCountsTheEnemiesDefeated() {
        open(2);
        overStep();
        walkTo(col(14));
        final com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.enemies.Enemy walker = enemy("PatrolEnemy");
        // An int 10 here becomes 10.0 s in until.
        until(10, () -> walker.z() - player().z() < 110);
        jump();
        // jump includes the landing, so the stomp has counted by then.
        assertEquals(1, level().enemiesStunned);
        standOn(col(30), 128);
        walkTo(col(31));
        // 4.5 s after reaching the flag, the play_games value enemiesKilledGP must equal the
        // level's count.
        game.wait(4.5);
        assertEquals(level().enemiesStunned, RuntimeEnvironment.getApplication().getSharedPreferences("play_games", 0).getInt("enemiesKilledGP", 0));
    }
}
