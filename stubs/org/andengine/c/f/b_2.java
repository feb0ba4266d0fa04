package org.andengine.c.f;

/** Stand-in for AndEngine's Text: holds its text; its size is estimated from the font size. */
public class b_2 extends org.andengine.c.d.a_2 {
    /** Estimated glyph width as a share of the font size. */
    private static final float GLYPH_WIDTH = 0.6f;
    private final org.andengine.opengl.a.a_2 font;
    private CharSequence text;

    public b_2(float x, float y, org.andengine.opengl.a.a_2 f, CharSequence t, org.andengine.opengl.d.e v) { this(x, y, f, t, null, v); }
    public b_2(float x, float y, org.andengine.opengl.a.a_2 f, CharSequence t, org.andengine.c.f.c o, org.andengine.opengl.d.e v) {
        super(x, y);
        font = f;
        a(t);
    }

    public void a(CharSequence t) {
        text = t;
        String[] lines = t.toString().split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        setSize(longest * font.getSize() * GLYPH_WIDTH, lines.length * font.getSize());
    }
    public CharSequence getText() { return text; }
}
