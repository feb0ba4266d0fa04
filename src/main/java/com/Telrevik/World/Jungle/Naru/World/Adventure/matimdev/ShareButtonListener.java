package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev;

import android.content.Intent;
import android.view.View;

import com.Telrevik.World.Jungle.Naru.World.Adventure.R;

/**
 * Click listener of the share button: offers the game's title and store page to any app that can
 * send text, through the system chooser.
 */
public final class ShareButtonListener implements View.OnClickListener {
    final Rayman activity;

    public ShareButtonListener(Rayman activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final String title = activity.getString(R.string.rayman);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(sendIntent, title));
    }
}
