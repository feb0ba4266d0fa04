/** Stand-in for the Tapjoy SDK's error: why a placement request failed. */
package com.tapjoy;

public class TJError {
}
