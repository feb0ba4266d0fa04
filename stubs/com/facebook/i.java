/** Stand-in for the obfuscated Facebook SDK exception. */
package com.facebook;

public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }
}
