/*
 * Static helpers that build a stream URL from a connection, launch a video viewer for a URL, check
 * whether the device is in TV mode and open an episode's detail screen.
 */
package tv.player.app.main.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import com.purple.iptv.player.activities.MovieSeriesDetailActivity;
import com.purple.iptv.player.models.BaseModel;
import com.purple.iptv.player.models.ConnectionInfoModel;

public class AppUtils {

    /** <server URL>/<kind>/<user>/<password>/<stream id>.<extension>, or null without a server. */
    public static String getStreamUrl(Context context, ConnectionInfoModel connection, String kind, String streamId, String extension) {
        // An empty or missing server address yields null, so callers must check before opening a
        // player.
        if (connection == null || TextUtils.isEmpty(connection.getDomain_url())) {
            return null;
        }
        // For example, domain D, kind movie, user u, password p, stream id 12 and extension mp4
        // give D/movie/u/p/12.mp4.
        return connection.getDomain_url() + "/" + kind + "/" + connection.getUsername() + "/" + connection.getPassword() + "/" + streamId + "." + extension;
    }

    /** Hands the URL to the player's package, or to the system's video player where player is "". */
    public static void openPlayer(Context context, String player, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // player must not be null; a package name restricts the ACTION_VIEW intent to that app.
        if (!player.isEmpty()) {
            intent.setPackage(player);
        }
        // Throws ActivityNotFoundException when no installed app handles the intent, or the named
        // package has no such activity.
        context.startActivity(intent);
    }

    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Opens an episode's detail screen; seasonName and fromHistory carry nothing here. */
    public static void openSeriesDetail(Context context, ConnectionInfoModel connectionInfoModel, BaseModel episode, String mediaType, String seasonName, boolean fromHistory) {
        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("media_model", episode);
        intent.putExtra("media_type", mediaType);
        // MovieSeriesDetailActivity reads only media_model and adapterpos, and no adapterpos is
        // put, so its events carry -1.
        context.startActivity(intent);
    }
}
