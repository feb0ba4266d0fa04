/** Stand-in for the Tapjoy SDK's action request: a purchase or reward a placement asks for. */
package com.tapjoy;

public class TJActionRequest {
}
