package org.andengine.b.a.a;

/** Stand-in for AndEngine's HUD: a scene fixed to the camera; here c(int) is setY (the game's c(0) slides the HUD back), not getChildByIndex. */
public class a_2 extends org.andengine.c.c.e {
    public a_2() { aK = false; }

    public org.andengine.c.b_2 c(int y) {
        c((float) y);
        return null;
    }
}
