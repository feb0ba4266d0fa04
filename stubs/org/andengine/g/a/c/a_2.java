package org.andengine.g.a.c;

/** Stand-in for AndEngine's Color: red, green, blue, alpha in 0..1. */
public class a_2 {
    /** White. */
    public static final a_2 a = new a_2(1, 1, 1, 1);
    /** Black. */
    public static final a_2 b_3 = new a_2(0, 0, 0, 1);
    /** Pink. */
    public static final a_2 h = new a_2(1, 0.5f, 0.5f, 1);
    /** Transparent. */
    public static final a_2 i = new a_2(0, 0, 0, 0);
    public final float red, green, blue, alpha;

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
