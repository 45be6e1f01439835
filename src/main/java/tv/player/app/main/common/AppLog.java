/*
 * Forwards a debug message to Android's Log.d under the given tag.
 */
package tv.player.app.main.common;

import android.util.Log;

public class AppLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
