/** Stand-in for Google+ in Google Play services: the API and scope a client asks for. */
package com.google.android.gms.plus;

public final class Plus {
    public static final String API = "Plus.API";
    public static final String SCOPE_PLUS_LOGIN = "plus.login";
}
