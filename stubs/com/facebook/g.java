/** Stand-in for the obfuscated Facebook callback: the result of a Facebook dialog. */
package com.facebook;

public interface g<T> {
    /** Success. */
    void c();

    /** Cancelled. */
    void a();

    /** Error. */
    void b();
}
