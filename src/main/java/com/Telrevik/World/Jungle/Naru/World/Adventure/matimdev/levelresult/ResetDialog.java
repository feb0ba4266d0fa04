/*
 * Shows a confirmation overlay on top of a scene that offers to wipe all saved level progress. The
 * constructor takes the scene that receives the buttons and a parent object. It builds a
 * full-screen backdrop and two buttons, then passes them to this.c and to scene.a. The confirm
 * button clears the "levels" preferences, clears the scene through GameHolder and opens the level
 * select scene. The cancel button removes the overlay and both buttons from the scene through a
 * Runnable handed to the engine, and calls parentScene.c(0).
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult;

import android.content.Context;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;

import org.andengine.c.b.b;
import org.andengine.c.c.d;
import org.andengine.c.e.c;

public final class ResetDialog extends b {

    private String levelKey = "0";
    private float halfWidth;
    private float halfHeight;

    /**
     * Kept so that the cancel handler can call parentScene.c(0) when the dialog closes.
     */
    private org.andengine.c.a_2 parentScene;

    public ResetDialog(final org.andengine.opengl.d.e vboManager, final org.andengine.c.c.e scene, final org.andengine.c.a_2 parentScene){
        super(0, 0, GameHolder.getInstance().screenWidth, GameHolder.getInstance().screenHeight, vboManager);
        this.a(org.andengine.g.a.c.a_2.i);

        final float screenWidth = GameHolder.getInstance().screenWidth;
        final float screenHeight = GameHolder.getInstance().screenHeight;

        // Half-screen values are used to place the buttons; a 1280x720 screen gives 640 and 360.
        this.halfWidth = screenWidth / 2f;
        this.halfHeight = screenHeight / 2f;

        final b background = new b(this.B() / 2, this.D() / 2, screenWidth, screenHeight, vboManager);
        background.a(org.andengine.g.a.c.a_2.b_3);
        background.h(0.5f);
        this.c(background);

        this.parentScene = parentScene;

        final GameHolder holder = GameHolder.getInstance();
        final org.andengine.opengl.d.e vbo = holder.vbo;
        // Placed at halfWidth + 120 and halfHeight - 400, which is (760, -40) on a 1280x720
        // screen.
        c newGameButton = new c(halfWidth + 120, halfHeight - 400, holder.confirmButtonRegion, vbo) {
            boolean pressed = false;
            @Override
            public final boolean a(final org.andengine.e.b.a_2 lPointerEvent,
                                                 final float pTouchAreaLocalX,
                                                 final float pTouchAreaLocalY) {
                super.a(lPointerEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                // No pressed flag is kept here: an f() event triggers the wipe even without an
                // earlier e() event on this button.
                if(lPointerEvent.f()) {
                    // Clears every key in "levels", so the stored scores and stars of all worlds
                    // are lost, not just one level's. commit writes synchronously, so the wipe is
                    // saved before clearScene and showSelectScene run.
                    GameHolder.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit().clear().commit();
                    GameHolder.getInstance().clearScene(scene);
                    SceneManager.getInstance().showSelectScene(holder.engine);
                }
                else if(lPointerEvent.e())
                {
                    if(GameHolder.getInstance().clickSound != null) GameHolder.getInstance().clickSound.e();
                }

                return true;
            }
        };

        // Sits 120 to the left of center, mirroring newGameButton, and closes the dialog without
        // touching any saved data.
        c loadButton = new c(halfWidth - 120, halfHeight - 400, holder.cancelButtonRegion, vbo) {
            @Override
            public final boolean a(final org.andengine.e.b.a_2 lPointerEvent,
                                                 final float pTouchAreaLocalX,
                                                 final float pTouchAreaLocalY) {
                super.a(lPointerEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if(lPointerEvent.f()) {
                    // Captures this button, because inside the Runnable the word this refers to
                    // the Runnable; the button can then be removed from the touch areas.
                    final d loadArea = this;
                    holder.engine.a(new Runnable() {
                        @Override
                        public void run() {
                            // These calls run inside the Runnable handed to holder.engine, not
                            // directly in the touch handler. Both buttons leave the scene's touch
                            // areas with the overlay, so a tap where they were reaches neither.
                            scene.d(ResetDialog.this);
                            parentScene.c(0);
                            scene.getTouchAreas().remove(newGameButton);
                            scene.getTouchAreas().remove(loadArea);
                        }
                    });

                }
                else if(lPointerEvent.e())
                {
                    if(GameHolder.getInstance().clickSound != null) GameHolder.getInstance().clickSound.e();
                }

                return true;
            }
        };

        this.c(newGameButton);
        this.c(loadButton);

        // Both buttons are also handed to scene.a, and the cancel handler later removes both of
        // them from scene.getTouchAreas().
        scene.a((d)newGameButton);
        scene.a((d)loadButton);
    }
}
