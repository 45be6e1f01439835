/*
 * Robolectric tests of the screen's tabs and grid. Favourites mode shows one tab per media type
 * with a favourite, and search mode shows one tab per type with a name holding the search text.
 * Tests also check column counts and, in TV mode, how D-pad Up moves focus from the grid to the
 * tabs.
 */
package com.purple.iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.purple.iptv.player.activities.UniversalSearchHistoryLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchHistoryLiveActivityTest {
    /**
     * All rows except News Two and Sitcoms are favourites; the Unknown row has an empty group.
     */
    private static final String CATALOGUE = "live\t1\tNews One\tNews\t0\t1\n"
            + "live\t2\tSport One\tSport\t0\t1\n"
            + "live\t3\tNews Two\tNews\t0\t0\n"
            + "24_7\t4\tSitcoms\tComedy\t0\t0\n"
            + "movie\t5\tThe News\tDrama\t0\t1\n"
            + "series\t6\tHarbour\tDrama\t0\t1\n"
            + "Unknown\t7\tMystery\t\t0\t1\n";

    /**
     * Each tab's title comes from its custom TextView.
     */
    private static List<String> tabs(UniversalSearchHistoryLiveActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            titles.add(((TextView) activity.tabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        return titles;
    }

    /** Robolectric's Activity.getCurrentFocus reports only the view that its shadow is given. */
    private static void focus(UniversalSearchHistoryLiveActivity activity, View item) {
        assertTrue(item.requestFocus());
        shadowOf(activity).setCurrentFocus(item);
    }

    @Test
    public void favouritesModeShowsATabPerTypeWithFavouritesAndItsGrid() throws Exception {
        UniversalSearchHistoryLiveActivity activity = Screens.open(CATALOGUE, "universal_favourite", null);

        // No 24/7 tab, because Sitcoms is not a favourite.
        assertEquals(List.of("Live", "Movies", "Series", "Unknown"), tabs(activity));
        VerticalGridView grid = Screens.grid(activity);
        // Live shows two columns, while Movies below shows six.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // News One and Sport One.
        assertEquals(2, grid.getAdapter().getItemCount());

        activity.tabLayout.getTabAt(1).select();
        Screens.idle();
        assertEquals(1, activity.currentTab);
        assertEquals(6, ((GridLayoutManager) Screens.grid(activity).getLayoutManager()).getSpanCount());
    }

    @Test
    public void searchModeShowsTheRowsWhoseNameHoldsTheText() throws Exception {
        // News matches News One, News Two and The News, giving two live rows and a movie.
        UniversalSearchHistoryLiveActivity activity = Screens.open(CATALOGUE, "search", "News");
        assertEquals(List.of("Live", "Movies"), tabs(activity));
        assertEquals(2, Screens.grid(activity).getAdapter().getItemCount());

        Intent all = new Intent(activity.getIntent());
        all.removeExtra("search_text");
        // Without search text every type in the catalogue gets a tab.
        assertEquals(List.of("Live", "24/7", "Movies", "Series", "Unknown"), tabs(Screens.open(all)));
    }

    @Test
    public void onTvDpadUpFromTheFirstRowFocusesTheCurrentTab() throws Exception {
        UiModeManager uiModeManager = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        // TV mode is set before the screen opens so it starts in TV mode.
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // Turning every trailing 0 into 1 makes all rows favourites, so Live has three rows: two
        // on the first grid line, one on the second.
        UniversalSearchHistoryLiveActivity activity = Screens.open(CATALOGUE.replace("0\n", "1\n"), "universal_favourite", null);
        VerticalGridView grid = Screens.grid(activity);
        View tab = activity.tabLayout.getTabAt(0).getCustomView();
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);

        // Child 2 sits on the second line, so the activity does not consume Up and the row keeps
        // focus.
        focus(activity, grid.getChildAt(2));
        assertFalse(activity.dispatchKeyEvent(up));
        assertTrue(grid.getChildAt(2).hasFocus());

        // Child 1 is on the first line, so Up is consumed and focus moves to the current tab.
        focus(activity, grid.getChildAt(1));
        assertTrue(activity.dispatchKeyEvent(up));
        assertTrue(tab.hasFocus());
    }
}
