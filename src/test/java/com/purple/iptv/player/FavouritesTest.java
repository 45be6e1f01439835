/*
 * Robolectric tests of favourites on the search and favourites screen and on the detail screen.
 * Each test loads CATALOGUE through Screens.open, clicks rows in the grid, then checks the started
 * intent, the grid's row count, the database, or whether the activity finished and restarted
 * itself.
 */
package com.purple.iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.activities.MovieSeriesDetailActivity;
import com.purple.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.purple.iptv.player.models.SeriesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * The last column marks a favourite, so both live rows and the movie are favourites and the
     * series is not.
     */
    private static final String CATALOGUE = "live\t1\tNews One\tNews\t0\t1\n"
            + "live\t2\tSport One\tSport\t0\t1\n"
            + "movie\t5\tThe Road\tDrama\t0\t1\n"
            + "series\t6\tHarbour\tDrama\t0\t0\n";

    /**
     * Returns the intent started by clicking the first row's frame_vod in the given tab. With this
     * catalogue the search tabs are Live, Movies and Series, so tab 2 is Series.
     */
    private static Intent openDetail(UniversalSearchHistoryLiveActivity activity, int tab) {
        activity.tabLayout.getTabAt(tab).select();
        Screens.idle();
        Screens.click(activity, 0, R.id.frame_vod);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moviesAndSeriesOpenTheirDetailScreen() throws Exception {
        Intent intent = openDetail(Screens.open(CATALOGUE, "search", null), 2);
        assertEquals(MovieSeriesDetailActivity.class.getName(), intent.getComponent().getClassName());
        // adapterpos carries the clicked row's position, here 0 for Harbour.
        assertEquals(0, intent.getIntExtra("adapterpos", -1));
        assertEquals("Harbour", Robolectric.buildActivity(MovieSeriesDetailActivity.class, intent).setup().get().getTitle().toString());
    }

    @Test
    public void takingOffTheLastFavouriteOfATabRestartsTheScreenWithoutIt() throws Exception {
        UniversalSearchHistoryLiveActivity activity = Screens.open(CATALOGUE, "universal_favourite", null);
        // The Live tab has two favourites; unticking the second leaves one row, and the screen
        // stays open.
        Screens.click(activity, 1, R.id.chk_favourite);
        assertEquals(1, Screens.grid(activity).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());

        // Tab 1 is Movies with its one favourite, so unticking it empties the tab and the activity
        // finishes and starts itself again.
        activity.tabLayout.getTabAt(1).select();
        Screens.idle();
        Screens.click(activity, 0, R.id.chk_favourite);
        assertTrue(activity.isFinishing());
        UniversalSearchHistoryLiveActivity restarted = Screens.open(shadowOf(activity).getNextStartedActivity());
        // Only Live remains, still with its one favourite.
        assertEquals(1, restarted.tabLayout.getTabCount());
        assertEquals(1, Screens.grid(restarted).getAdapter().getItemCount());
    }

    @Test
    public void aFavouriteChangedOnTheDetailScreenIsSavedAndShownInTheGrid() throws Exception {
        UniversalSearchHistoryLiveActivity activity = Screens.open(CATALOGUE, "search", null);
        MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class, openDetail(activity, 2)).setup().get();
        ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Screens.idle();

        // The series, not a favourite in CATALOGUE, is now stored as one.
        assertEquals(1, MyApplication.getInstance().getDatabase().load("series", true, null, SeriesModel::new).size());
        // The search screen left open underneath shows the change on its row.
        CheckBox favourite = Screens.grid(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chk_favourite);
        assertTrue(favourite.isChecked());
    }
}
