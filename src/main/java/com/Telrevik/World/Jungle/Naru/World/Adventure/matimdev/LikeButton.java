package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev;

import android.content.Context;

/**
 * The Facebook like button of the social buttons overlay, built by Rayman with itself as both
 * arguments.
 */
public class LikeButton extends com.facebook.share.a.b {
    final Rayman activity;

    public LikeButton(Rayman activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
