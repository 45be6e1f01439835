package tv.player.app.main.common;

public class Constants {
    /** The player values that play a channel in the app's own fullscreen player. */
    public static final String FULLSCREEN_LIVE = "fullscreen_live";
    public static final String FULLSCREEN_247 = "fullscreen_247";
}
