/*
 * Robolectric tests of what clicking a channel starts. A click opens the app's own player
 * activity. A long click sends an ACTION_VIEW intent with a stream URL built from the server,
 * user, password, type path and id. A row flagged as parental first asks for the parental
 * password.
 */
package com.purple.iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.activities.LiveTVActivity;
import com.purple.iptv.player.activities.LiveTVActivity247;
import com.purple.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.purple.iptv.player.models.ConnectionInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tv.player.app.main.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class LiveChannelPlaybackTest {
    /**
     * The second column is an id, except for Kids, whose full URL is played as it is; Kids' fifth
     * column marks it as parental.
     */
    private static final String CATALOGUE = "live\t101\tNews One\tNews\t0\t0\n"
            + "live\thttp://localhost:8000/kids.ts\tKids\tKids\t1\t0\n"
            + "24_7\t201\tSitcoms\tComedy\t0\t0\n"
            + "Unknown\t501\tMystery\tOther\t0\t0\n";

    private static void longClick(UniversalSearchHistoryLiveActivity activity, int position) {
        Screens.grid(activity).findViewHolderForAdapterPosition(position).itemView.performLongClick();
        Screens.idle();
    }

    /**
     * The player activity's title shows which channel the intent asks for.
     */
    private static String title(Intent intent) {
        return Robolectric.buildActivity(LiveTVActivity.class, intent).setup().get().getTitle().toString();
    }

    @Test
    public void liveChannelsPlayInTheAppOnClickAndInTheSavedPlayerOnLongClick() throws Exception {
        UniversalSearchHistoryLiveActivity activity = Screens.open(CATALOGUE, "search", null);
        // Clicking the first live row starts LiveTVActivity with the connection and the row's
        // group as extras.
        Screens.click(activity, 0, R.id.ll_live_channel_item);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTVActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://localhost:8000", ((ConnectionInfoModel) intent.getParcelableExtra("connectionInfoModel")).getDomain_url());
        assertEquals("News", intent.getStringExtra("currentlySelectedGroupName"));
        assertEquals("News One", title(intent));

        // A package saved under live_player in the settings preferences becomes the target of the
        // long-click intent.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("live_player", "org.example.player").commit();
        longClick(activity, 0);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The URL is server + /live/user/pass/ + id + .ts, e.g. id 101 gives .../101.ts.
        assertEquals("http://localhost:8000/live/user/pass/101.ts", intent.getDataString());
        assertEquals("org.example.player", intent.getPackage());

        // With no movies or series here, the search tabs are Live, 24/7 and Unknown, so tab 2 is
        // Unknown; its rows also open LiveTVActivity.
        activity.tabLayout.getTabAt(2).select();
        Screens.idle();
        Screens.click(activity, 0, R.id.ll_live_channel_item);
        assertEquals("Mystery", title(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void channels247PlayInTheirOwnPlayerAndUse247Urls() throws Exception {
        UniversalSearchHistoryLiveActivity activity = Screens.open(CATALOGUE, "search", null);
        // Tab 1 is 24/7, whose rows open LiveTVActivity247.
        activity.tabLayout.getTabAt(1).select();
        Screens.idle();
        Screens.click(activity, 0, R.id.ll_live_channel_item);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Sitcoms", Robolectric.buildActivity(LiveTVActivity247.class, intent).setup().get().getTitle().toString());

        longClick(activity, 0);
        intent = shadowOf(activity).getNextStartedActivity();
        // 24/7 rows use the 247 path instead of live.
        assertEquals("http://localhost:8000/247/user/pass/201.ts", intent.getDataString());
        // No player package was saved in this test, so the intent names none and the system picks
        // the app.
        assertNull(intent.getPackage());
    }

    /**
     * Long-clicks the parental Kids row at position 1, types into the dialog's EditText and
     * presses the given button.
     */
    private static void answer(UniversalSearchHistoryLiveActivity activity, String password, int button) {
        longClick(activity, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(button).performClick();
        Screens.idle();
    }

    @Test
    public void aParentalChannelPlaysOnlyWithTheParentalPassword() throws Exception {
        UniversalSearchHistoryLiveActivity activity = Screens.open(CATALOGUE, "search", null);
        // 1234 is rejected: a toast shows and nothing starts.
        answer(activity, "1234", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // Cancel starts nothing, whatever was typed.
        answer(activity, "0000", DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 0000 passes as the parental password in a fresh test, and the row's own URL is opened
        // unchanged.
        answer(activity, "0000", DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://localhost:8000/kids.ts", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noStreamUrlWithoutAServer() {
        // Without a server no URL can be built, so getStreamUrl returns null.
        assertNull(AppUtils.getStreamUrl(RuntimeEnvironment.getApplication(), new ConnectionInfoModel(null, "user", "pass"), "live", "101", "ts"));
    }
}
