package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.base;

import android.app.Activity;

/**
 * Made by the main menu every time it is created, on the engine thread, and not kept. No setup
 * step is left for it to do: the activity has set up its services before any menu is created.
 */
public class AppSetupHelper {

    public AppSetupHelper(Activity activity) {
    }
}
