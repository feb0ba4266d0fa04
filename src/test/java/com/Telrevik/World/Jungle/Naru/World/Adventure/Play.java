package com.Telrevik.World.Jungle.Naru.World.Adventure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: starts the game and plays the steps given as -Dsteps="wait 3; tap 600 130;
 * back" (wait S, tap X Y, press X Y, release X Y, back, dialog TEXT; X and Y in camera coordinates,
 * y up), printing after each step the current scene and what it shows.
 *
 *     mvn -q -B test -Dtest=Play -Dsteps="wait 3; tap 600 130; wait 1; back"
 *
 * Its name is outside surefire's default test patterns, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        GameDriver game = GameDriver.start();
        System.out.print("== start\n" + game.describe());
        for (String step : System.getProperty("steps", "wait 3; tap 600 130; wait 1; back").split(";")) {
            String[] w = step.trim().split("\\s+");
            switch (w[0]) {
                case "":
                    continue;
                case "wait":
                    game.wait(Double.parseDouble(w[1]));
                    break;
                case "tap":
                    game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "press":
                    game.press(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "release":
                    game.release(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "back":
                    game.back();
                    break;
                case "dialog":
                    game.dialog(step.trim().substring(w[0].length()).trim());
                    break;
                default:
                    throw new IllegalArgumentException("unknown step \"" + step.trim() + "\": use wait S, tap X Y, press X Y, release X Y, back, dialog TEXT");
            }
            System.out.print("== " + step.trim() + "\n" + game.describe());
            if (GameDriver.exitStatus != null) {
                break;
            }
        }
    }
}
