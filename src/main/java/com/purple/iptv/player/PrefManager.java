package com.purple.iptv.player;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved settings. A player is the package name of an external video player, "" for the
 * system's video player, or one of Constants' fullscreen values for the app's own player.
 */
public class PrefManager {
    private final SharedPreferences preferences;

    PrefManager(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getLivePlayer() {
        return preferences.getString("live_player", "");
    }

    public String getLive247Player() {
        return preferences.getString("live247_player", "");
    }

    public String getMoviePlayer() {
        return preferences.getString("movie_player", "");
    }

    public String getEpisodePlayer() {
        return preferences.getString("episode_player", "");
    }

    public String getParentalPassword() {
        return preferences.getString("parental_password", "0000");
    }
}
