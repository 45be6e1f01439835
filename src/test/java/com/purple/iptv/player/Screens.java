/*
 * Test helpers shared by the screen tests. open loads rows through StartScreen.load and starts the
 * activity with SERVER and the given mode. idle drains the main looper after each step, so later
 * reads see the finished grid. grid and click reach rows by adapter position.
 */
package com.purple.iptv.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.leanback.widget.VerticalGridView;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.purple.iptv.player.models.ConnectionInfoModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.StringReader;

/** Opens the search screen as the start command does, and reaches into its grid. */
final class Screens {
    /**
     * Tests expect this domain, user and password inside the stream URLs and connection extras.
     */
    static final ConnectionInfoModel SERVER = new ConnectionInfoModel("http://localhost:8000", "user", "pass");

    /** Loads the catalogue's rows, then opens the screen with media_type and search_text. */
    static UniversalSearchHistoryLiveActivity open(String catalogue, String mediaType, String searchText) throws IOException {
        StartScreen.load(new StringReader(catalogue));
        return open(new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", SERVER)
                .putExtra("media_type", mediaType)
                .putExtra("search_text", searchText));
    }

    static UniversalSearchHistoryLiveActivity open(Intent intent) {
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        // Runs queued main-thread work so the tabs and grid are filled before the caller looks at
        // them.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static VerticalGridView grid(UniversalSearchHistoryLiveActivity activity) {
        return activity.findViewById(R.id.recycler_list);
    }

    static void click(UniversalSearchHistoryLiveActivity activity, int position, int view) {
        // The row must be laid out: findViewHolderForAdapterPosition returns null for rows not on
        // screen, and this line then throws.
        grid(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        idle();
    }
}
