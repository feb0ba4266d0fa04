package com.Telrevik.World.Jungle.Naru.World.Adventure;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.Rayman;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the game as the device would: Robolectric starts Rayman (the engine stand-in builds the
 * game on the first onResume), then game time advances in engine ticks, touches go to the engine
 * in camera coordinates (1200x704, y up) and the back key goes to the activity. Used by the tests
 * and by the start command (Play).
 */
public final class GameDriver {
    private static final float TICK = 1f / 60;
    private static final Map<String, String> ENGINE_NAMES = new HashMap<String, String>();
    static {
        String[] names = { "c.e.c", "ButtonSprite", "c.e.f", "TiledSprite", "c.e.e", "Sprite", "c.e.a_2", "AnimatedSprite",
                "c.f.b_2", "Text", "c.c.b.b.b", "SpriteMenuItem", "c.c.b.a_2", "menu", "c.c.e", "Scene",
                "b.a.a.a_2", "HUD", "c.b.b", "Rectangle", "c.a_2", "Entity" };
        for (int i = 0; i < names.length; i += 2) {
            ENGINE_NAMES.put("org.andengine." + names[i], names[i + 1]);
        }
    }

    /** The status the game passed to System.exit, or null while it runs. */
    public static Integer exitStatus;
    private static boolean trapExit;

    public final ActivityController<Rayman> controller;
    public final Rayman activity;
    public final org.andengine.b.a_2 engine;
    private float[] finger;
    private int toastsSeen;

    private GameDriver(ActivityController<Rayman> controller) {
        this.controller = controller;
        this.activity = controller.get();
        this.engine = GameHolder.getInstance().engine;
    }

    /**
     * Starts Rayman as on a fresh process: the game's two singletons are set back to new objects
     * (Robolectric keeps classes loaded between tests), and SceneManager takes the new engine, as
     * it does when it is first loaded after GameHolder.init.
     */
    public static GameDriver start() {
        exitStatus = null;
        if (!(System.getSecurityManager() instanceof ExitTrap)) {
            System.setSecurityManager(new ExitTrap());
        }
        copyFields(new GameHolder(), GameHolder.getInstance());
        copyFields(new SceneManager(), SceneManager.getInstance());
        final ActivityController<Rayman>[] built = new ActivityController[1];
        trapped(() -> built[0] = Robolectric.buildActivity(Rayman.class).setup());
        try {
            Field engine = SceneManager.class.getDeclaredField("engine");
            engine.setAccessible(true);
            engine.set(SceneManager.getInstance(), GameHolder.getInstance().engine);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new GameDriver(built[0]);
    }

    /** Advances game time (and the Android main looper) by seconds. Pass a double: wait(2.0). */
    public GameDriver wait(double seconds) {
        for (long tick = Math.round(seconds / TICK); tick > 0 && exitStatus == null; tick--) {
            trapped(() -> {
                engine.step(TICK);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos((long) (TICK * 1e9)));
            });
        }
        return this;
    }

    /** A finger down and up at x, y. */
    public GameDriver tap(float x, float y) {
        press(x, y);
        return release(x, y);
    }

    /** Puts the finger down at x, y; while it is down, drags it there. */
    public GameDriver press(float x, float y) {
        if (finger == null) {
            touch(MotionEvent.ACTION_DOWN, x, y);
        } else {
            float dx = x - finger[0], dy = y - finger[1];
            int steps = (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) / 10);
            for (int i = 1; i <= steps; i++) {
                touch(MotionEvent.ACTION_MOVE, finger[0] + dx * i / steps, finger[1] + dy * i / steps);
            }
        }
        finger = new float[] { x, y };
        return this;
    }

    /** Drags the finger to x, y if it is down elsewhere, then lifts it there. */
    public GameDriver release(float x, float y) {
        if (finger != null) {
            press(x, y);
        }
        finger = null;
        return touch(MotionEvent.ACTION_UP, x, y);
    }

    /** The back key, pressed and let go. */
    public GameDriver back() {
        trapped(() -> {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        });
        return this;
    }

    /** Presses the button whose text is text on the Android dialog that is showing. */
    public GameDriver dialog(String text) {
        for (AlertDialog dialog : dialogs()) {
            for (Button button : buttons(dialog)) {
                if (button.getText().toString().equals(text)) {
                    trapped(() -> {
                        button.performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                    });
                    return this;
                }
            }
        }
        throw new IllegalArgumentException("no dialog shows a button \"" + text + "\"");
    }

    /** The Android dialogs that are showing. */
    private static List<AlertDialog> dialogs() {
        List<AlertDialog> showing = new ArrayList<AlertDialog>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                showing.add((AlertDialog) dialog);
            }
        }
        return showing;
    }

    /** A dialog's buttons that show, as OK, Later, Never: positive, negative, neutral. */
    private static List<Button> buttons(AlertDialog dialog) {
        List<Button> shown = new ArrayList<Button>();
        for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL }) {
            Button button = dialog.getButton(which);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                shown.add(button);
            }
        }
        return shown;
    }

    private GameDriver touch(int action, float x, float y) {
        trapped(() -> engine.onTouch(action, x, y));
        return this;
    }

    /** The scene the engine shows. */
    public org.andengine.c.c.e currentScene() {
        return engine.getScene();
    }

    /**
     * The scene the engine shows, its child scenes and the HUD: texts, touch areas (buttons) and
     * sprites on screen with their images, each at its centre in camera coordinates; an Android dialog
     * while it shows, with its buttons; the latest toast when one was shown since the last call;
     * whether the game has exited.
     */
    public String describe() {
        StringBuilder out = new StringBuilder();
        if (exitStatus != null) {
            return out.append("the game has exited: System.exit(").append(exitStatus).append(")\n").toString();
        }
        org.andengine.b.a.b camera = engine.getCamera();
        float left = camera.m() - camera.i() / 2, bottom = camera.n() - camera.j() / 2;
        String indent = "";
        for (org.andengine.c.c.e scene = currentScene(); scene != null; scene = scene.getChildScene()) {
            out.append(indent).append(scene == currentScene() ? "scene " : "child scene ").append(name(scene)).append('\n');
            walk(scene, scene.getTouchAreas(), left, bottom, indent + "  ", out);
            indent += "  ";
        }
        org.andengine.b.a.a.a_2 hud = camera.getHUD();
        if (hud != null) {
            out.append("hud\n");
            walk(hud, hud.getTouchAreas(), 0, 0, "  ", out);
        }
        for (AlertDialog dialog : dialogs()) {
            out.append("dialog \"").append(shadowOf(dialog).getMessage()).append('"');
            for (Button button : buttons(dialog)) {
                out.append(" [").append(button.getText()).append(']');
            }
            out.append('\n');
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        return out.toString();
    }

    private void walk(org.andengine.c.a_2 parent, List<org.andengine.c.c.d> touchAreas, float left, float bottom, String indent, StringBuilder out) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            org.andengine.c.a_2 e = parent.getChild(i);
            if (!e.isVisible()) {
                continue;
            }
            if (e instanceof org.andengine.c.d.a_2) {
                org.andengine.c.d.a_2 shape = (org.andengine.c.d.a_2) e;
                float[] c = shape.localToScene(shape.B() / 2, shape.D() / 2);
                float x = c[0] - left, y = c[1] - bottom;
                boolean onScreen = x >= 0 && x <= 1200 && y >= 0 && y <= 704;
                String kind = touchAreas.contains(e) ? "button " : e instanceof org.andengine.c.f.b_2 ? "text "
                        : e instanceof org.andengine.c.e.e && shape.B() < 1200 && shape.D() < 704 ? "sprite " : null;
                if (onScreen && kind != null) {
                    out.append(indent).append(kind).append(name(e)).append(String.format(" (%.0f,%.0f)", x, y));
                    if (e instanceof org.andengine.c.f.b_2) {
                        out.append(" \"").append(((org.andengine.c.f.b_2) e).getText()).append('"');
                    }
                    if (e instanceof org.andengine.c.e.f && ((org.andengine.c.e.f) e).ac() > 1) {
                        out.append(" tile ").append(((org.andengine.c.e.f) e).aM);
                    }
                    out.append(image(e)).append('\n');
                }
            }
            walk(e, touchAreas, left, bottom, indent, out);
        }
    }

    /** The image a sprite shows, as " [file.png]". */
    private static String image(org.andengine.c.a_2 e) {
        Object region = e instanceof org.andengine.c.e.e ? ((org.andengine.c.e.e) e).getTextureRegion() : null;
        String source = region instanceof org.andengine.opengl.c.c.TextureRegion ? ((org.andengine.opengl.c.c.TextureRegion) region).getSource()
                : region instanceof org.andengine.opengl.c.c.TiledTextureRegion ? ((org.andengine.opengl.c.c.TiledTextureRegion) region).getSource() : null;
        return source == null ? "" : " [" + source.substring(source.lastIndexOf('/') + 1) + "]";
    }

    private static String name(Object o) {
        Class<?> c = o.getClass();
        String where = c.isAnonymousClass() ? c.getEnclosingClass().getSimpleName() + "." : "";
        while (c.isAnonymousClass()) {
            c = c.getSuperclass();
        }
        return where + ENGINE_NAMES.getOrDefault(c.getName(), c.getSimpleName());
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field f : from.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(to, f.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a step of the game with System.exit turned into a recorded exitStatus. */
    private static void trapped(Runnable step) {
        trapExit = true;
        try {
            step.run();
        } catch (SecurityException e) {
            if (exitStatus == null) {
                throw e;
            }
        } finally {
            trapExit = false;
        }
    }

    /** Stops System.exit while the game runs a step; allows everything else. */
    private static final class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkPermission(java.security.Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            if (trapExit) {
                exitStatus = status;
                throw new SecurityException("System.exit(" + status + ")");
            }
        }
    }
}
