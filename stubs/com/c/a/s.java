/** Stand-in for the obfuscated AdColony SDK's reward listener. */
package com.c.a;

public interface s {
    void a(t reward);
}
