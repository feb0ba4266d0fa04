/** Stand-in for Google Play Games: leaderboards and achievements need a connected client, which never happens here. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "games";

    static void requireConnected(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    public static final class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            requireConnected(client);
        }

        /** A connected client would get the leaderboards screen. */
        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            requireConnected(client);
            return new Intent();
        }
    }

    public static final class Achievements {
        public static void unlock(GoogleApiClient client, String achievementId) {
            requireConnected(client);
        }

        public static void increment(GoogleApiClient client, String achievementId, int steps) {
            requireConnected(client);
        }

        /** A connected client would get the achievements screen. */
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            requireConnected(client);
            return new Intent();
        }
    }
}
