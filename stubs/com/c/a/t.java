/** Stand-in for the obfuscated AdColony SDK's reward: whether the video earned it. */
package com.c.a;

public class t {
    /** Success. */
    public boolean a;

    public t(boolean success) {
        this.a = success;
    }
}
