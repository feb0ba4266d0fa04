package org.andengine.c.a;

/** Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another. */
public class p implements h {
    private final h[] modifiers;
    private int index;

    /**
     * Unlike AndEngine's sequence, this stub tells no listener when the sequence or a step starts
     * or finishes.
     */
    public p(org.andengine.c.a.h... ms) { modifiers = ms; }

    public float onUpdate(float s, org.andengine.c.a_2 item) {
        float left = s;
        while (index < modifiers.length) {
            left -= modifiers[index].onUpdate(left, item);
            if (!modifiers[index].isFinished()) {
                break;
            }
            index++;
            if (left <= 0) {
                break;
            }
        }
        return s - left;
    }

    public boolean isFinished() { return index >= modifiers.length; }

    public void reset() {
        for (h m : modifiers) {
            m.reset();
        }
        index = 0;
    }
}
