/** Stand-in for Facebook's app-invite content: the app link to invite to. */
package com.facebook.share.model;

public class AppInviteContent {
    final String applinkUrl;

    public AppInviteContent(a_2 builder, byte unused) {
        this.applinkUrl = builder.a;
    }

    public static class a_2 {
        /** App link URL. */
        public String a;
    }
}
