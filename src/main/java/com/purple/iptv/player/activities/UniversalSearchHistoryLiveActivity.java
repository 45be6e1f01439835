/*
 * Loads each media type's rows from the catalogue once in onCreate, either the favourites or the
 * name matches, into five lists held in public fields. A tab is added for each non-empty list,
 * tagged with its media type. Selecting a tab records its position in currentTab and replaces the
 * container with a new grid fragment built from the tag and the lists. Key presses go to that
 * fragment first.
 */
package com.purple.iptv.player.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.playermove.iptv.player.R;
import com.purple.iptv.player.MyApplication;
import com.purple.iptv.player.database.MediaDatabase;
import com.purple.iptv.player.models.ConnectionInfoModel;
import com.purple.iptv.player.models.LiveChannel247WithEpgModel;
import com.purple.iptv.player.models.LiveChannelModel;
import com.purple.iptv.player.models.LiveChannelModel247;
import com.purple.iptv.player.models.LiveChannelWithEpgModel;
import com.purple.iptv.player.models.SeriesModel;
import com.purple.iptv.player.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import ui.universalsearch.UniversalSearchLiveFragment;

/**
 * The search and favourites screen: a tab for each media type that has results, and the selected
 * tab's grid. media_type "universal_favourite" shows the favourites; any other value the rows
 * whose name holds search_text.
 */
public class UniversalSearchHistoryLiveActivity extends AppCompatActivity {
    /**
     * Indexes line up with the lists array in onCreate and with the media_titles string array, so
     * a type's position here decides its tab's title and order.
     */
    private static final String[] MEDIA_TYPES = {"live", "24_7", "movie", "series", "Unknown"};
    public ConnectionInfoModel connectionInfo;
    public String mediaType;
    public ArrayList<LiveChannelWithEpgModel> liveList;
    public ArrayList<LiveChannel247WithEpgModel> liveList247;
    public ArrayList<VodModel> vodList;
    public ArrayList<SeriesModel> seriesList;
    public ArrayList<LiveChannelWithEpgModel> unknownList;
    public TabLayout tabLayout;
    public int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        tabLayout = findViewById(R.id.tab_layout);
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        // In favourites mode search_text is ignored, because load then filters on the favourite
        // flag alone.
        boolean favourites = "universal_favourite".equals(mediaType);
        // A null search_text with any other media_type loads every row of each type.
        String searchText = getIntent().getStringExtra("search_text");
        MediaDatabase database = MyApplication.getInstance().getDatabase();
        liveList = database.load("live", favourites, searchText, row -> new LiveChannelWithEpgModel(new LiveChannelModel(row)));
        liveList247 = database.load("24_7", favourites, searchText, row -> new LiveChannel247WithEpgModel(new LiveChannelModel247(row)));
        vodList = database.load("movie", favourites, searchText, VodModel::new);
        seriesList = database.load("series", favourites, searchText, SeriesModel::new);
        unknownList = database.load("Unknown", favourites, searchText, row -> new LiveChannelWithEpgModel(new LiveChannelModel(row)));

        // The listener goes on before any tab is added: TabLayout selects the first tab added to
        // an empty layout, and that selection is what shows the first grid. If every list is
        // empty, no tab and no grid appear.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                // Each selection builds a new fragment in place of the shown one; the tag set in
                // the loop below tells it which media type to show.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, new UniversalSearchLiveFragment().newInstance((String) tab.getTag(), liveList, vodList, seriesList, unknownList, UniversalSearchHistoryLiveActivity.this))
                        .commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        List<?>[] lists = {liveList, liveList247, vodList, seriesList, unknownList};
        String[] titles = getResources().getStringArray(R.array.media_titles);
        // For example, with rows only for movie and series, two tabs are added, titled titles[2]
        // and titles[3] and tagged movie and series, and the movie tab is selected as the first
        // one added.
        for (int i = 0; i < MEDIA_TYPES.length; i++) {
            if (!lists[i].isEmpty()) {
                TextView title = new TextView(this);
                title.setText(titles[i]);
                title.setFocusable(true);
                tabLayout.addTab(tabLayout.newTab().setCustomView(title).setTag(MEDIA_TYPES[i]));
            }
        }
    }

    /** The shown grid takes D-pad up from its first row back to the current tab. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof UniversalSearchLiveFragment && ((UniversalSearchLiveFragment) fragment).handleKeyDown(keyCode, event)) {
            return true;
        }
        // Reached when no grid is shown or the grid leaves the key unhandled.
        return super.onKeyDown(keyCode, event);
    }
}
