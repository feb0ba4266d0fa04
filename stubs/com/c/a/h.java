/** Stand-in for the obfuscated AdColony SDK's ad availability listener. */
package com.c.a;

public interface h {
    void a(boolean available);
}
