/*
 * Shows one category of universal search or favourite results (live channels, 24/7 channels,
 * movies, series or an untyped channel list) in a single grid, and starts playback or opens a
 * detail screen when an item is picked. The host activity supplies the connection info and every
 * result list. onCreateView reads the media type from the arguments, finds the grid and calls
 * bindData, which picks one of four adapter setters by media type. Each setter wires the adapter's
 * click and removal callbacks and a selection listener that keeps selectedIndex, which
 * handleKeyDown reads to send focus back to the tab strip. Favourite changes made elsewhere arrive
 * over EventBus in updateFavorite while the view exists.
 */
package ui.universalsearch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.MyApplication;
import com.purple.iptv.player.activities.LiveTVActivity;
import com.purple.iptv.player.activities.LiveTVActivity247;
import com.purple.iptv.player.activities.MovieSeriesDetailActivity;
import com.purple.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.purple.iptv.player.models.BaseModel;
import com.purple.iptv.player.models.ConnectionInfoModel;
import com.purple.iptv.player.models.LiveChannel247WithEpgModel;
import com.purple.iptv.player.models.LiveChannelModel;
import com.purple.iptv.player.models.LiveChannelModel247;
import com.purple.iptv.player.models.LiveChannelWithEpgModel;
import com.purple.iptv.player.models.SeriesInfoModel;
import com.purple.iptv.player.models.SeriesModel;
import com.purple.iptv.player.models.VodModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.player.app.main.adapters.SeriesAdapter;
import tv.player.app.main.adapters.LiveChannelAdapter;
import tv.player.app.main.adapters.VodAdapter;
import tv.player.app.main.adapters.live247.LiveChannel247Adapter;
import tv.player.app.main.utils.AppUtils;
import tv.player.app.main.utils.DialogUtils;
import tv.player.app.main.utils.callbacks.ParentalCallback;
import tv.player.app.main.events.FavoriteEvent;
import tv.player.app.main.common.AppLog;
import tv.player.app.main.common.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be attached to a UniversalSearchHistoryLiveActivity: onCreate casts the activity to that
 * type, bindData reads its result lists, handleKeyDown uses its tabLayout and currentTab, and the
 * removal callbacks check its mediaType.
 */
public class UniversalSearchLiveFragment extends Fragment {

    /**
     * Argument keys. newInstance writes only MEDIA_TYPE_KEY; the list keys are read in
     * onCreateView, and bindData then replaces those values with the host's lists.
     */
    private static final String MEDIA_TYPE_KEY = "media_type";
    private static final String LIVE_LIST_KEY = "mLiveList";
    private static final String VOD_LIST_KEY = "mVodList";
    private static final String SERIES_LIST_KEY = "mSeriesList";
    private static final String UNKNOWN_LIST_KEY = "mUnknownList";
    private static final String LIVE_LIST_247_KEY = "mLiveList247";
    private static final String UNIVERSAL_SEARCH_HISTORY_TAG = "UniversalSearchHistory";
    /**
     * Copied from the host in onCreate and handed to each adapter and to the favourites relaunch
     * intent, while click handling reads the host's own field.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * BaseModel copy of the host's series results built in bindData; updateFavorite indexes into
     * it by event position, and favourite removals shrink this copy rather than the host's list.
     */
    public List<BaseModel> seriesItems;
    public SeriesAdapter seriesAdapter;
    /**
     * BaseModel copy of the host's movie results, used the same way as seriesItems by the movie
     * adapter and updateFavorite.
     */
    public List<BaseModel> vodItems;
    private String mediaType;
    private UniversalSearchHistoryLiveActivity hostActivity;
    private VerticalGridView gridView;
    private LiveChannelAdapter liveAdapter;
    private LiveChannel247Adapter liveAdapter247;
    private VodAdapter vodAdapter;
    /**
     * Adapter position of the most recently selected grid item, written by every selection
     * listener and read by handleKeyDown to tell whether focus is in the first row.
     */
    private int selectedIndex = 0;
    private ArrayList<LiveChannelWithEpgModel> liveList;
    private ArrayList<VodModel> vodList;
    private ArrayList<SeriesModel> seriesList;
    private ArrayList<LiveChannelWithEpgModel> unknownList;
    private ArrayList<LiveChannel247WithEpgModel> liveList247;
    private String lastQuery;
    private String searchText;


    /**
     * Empties whatever lists the fields hold, points the fields at the host activity's lists and
     * builds one adapter for the media type. Live, 24/7 and Unknown pass the host's list object
     * itself, so favourite removals change the host's list; movie and series first copy into new
     * BaseModel lists. Example: media type "movie" with 12 results gives vodItems of 12 items in a
     * six-column grid.
     */
    private void bindData() {
        if (vodList != null) {
            vodList.clear();
        }
        if (liveList != null) {
            liveList.clear();
        }
        if (seriesList != null) {
            seriesList.clear();
        }
        if (unknownList != null) {
            unknownList.clear();
        }
        if (liveList247 != null) {
            liveList247.clear();
        }
        liveList = hostActivity.liveList;
        vodList = hostActivity.vodList;
        seriesList = hostActivity.seriesList;
        unknownList = hostActivity.unknownList;
        liveList247 = hostActivity.liveList247;

        // A known media type with an empty list falls through to the log below
        if (mediaType.equals("live") && liveList != null && liveList.size() > 0) {
            setLiveAdapter(liveList);
        } else if (mediaType.equals("24_7") && liveList247 != null && liveList247.size() > 0) {
            setLive247Adapter(liveList247);
        } else if (mediaType.equals("movie") && vodList != null && vodList.size() > 0) {
            vodItems = new ArrayList<>();
            vodItems.addAll(vodList);
            setVodAdapter(vodItems);
        } else if (mediaType.equals("series") && seriesList != null && seriesList.size() > 0) {
            seriesItems = new ArrayList<>();
            seriesItems.addAll(seriesList);
            setSeriesAdapter(seriesItems);
        } else if (mediaType.equals("Unknown")) {
            if (unknownList != null && unknownList.size() > 0) {
                setLiveAdapter(unknownList);
            } else {
                Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "bindData: mtype blank");
            }

        } else {
            Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "bindData: mtype blank");
        }

    }

    /**
     * Must run before bindData, because every adapter setter configures gridView.
     */
    private void findViews(View view) {
        gridView = view.findViewById(R.id.recycler_list);
    }

    /**
     * Creates a new fragment whose arguments carry only the media type; the list parameters are
     * not stored, and the new fragment takes its lists from the host in bindData. hostActivity is
     * assigned on the instance this is called on, while the returned fragment gets its host in
     * onCreate.
     */
    public UniversalSearchLiveFragment newInstance(String mediaType, ArrayList<LiveChannelWithEpgModel> mLiveList, ArrayList<VodModel> mVodList, ArrayList<SeriesModel> mSeriesList, ArrayList<LiveChannelWithEpgModel> mUnknownList, UniversalSearchHistoryLiveActivity context) {
        UniversalSearchLiveFragment fragment = new UniversalSearchLiveFragment();
        Bundle bundle = new Bundle();
        hostActivity = context;
        Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "newInstance: media_type " + mediaType);
        bundle.putString(MEDIA_TYPE_KEY, mediaType);

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        hostActivity = (UniversalSearchHistoryLiveActivity) getActivity();
        connectionInfo = hostActivity.connectionInfo;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.d("search123_onCreateView", "onCreateView");
        AppLog.d("search123_getArguments", String.valueOf(getArguments()));
        if (getArguments() != null) {
            // The list fields read below are not what gets displayed, since bindData reassigns
            // them from the host before building an adapter.
            mediaType = getArguments().getString(MEDIA_TYPE_KEY);
            liveList = getArguments().getParcelableArrayList(LIVE_LIST_KEY);
            vodList = getArguments().getParcelableArrayList(VOD_LIST_KEY);
            seriesList = getArguments().getParcelableArrayList(SERIES_LIST_KEY);
            unknownList = getArguments().getParcelableArrayList(UNKNOWN_LIST_KEY);
            liveList247 = getArguments().getParcelableArrayList(LIVE_LIST_247_KEY);
        }

        // Inflation and findViews come before bindData because the adapter setters work on
        // gridView.
        View view = inflater.inflate(R.layout.fragment_universal_search_history_live, container, false);
        findViews(view);
        bindData();
        // Paired with the unregister in onDestroyView, so updateFavorite only runs while this view
        // exists; EventBus throws if the same instance registers twice without unregistering.
        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Called by the host for key presses; returns true only after moving focus to the selected
     * tab, so the host can consume the key. The thresholds match the grid widths: live items sit
     * in 2 columns and movie cells in 6, so selectedIndex 1 on a live grid is still the first row
     * and Up goes to the tab, while index 2 is the second row and the grid handles Up itself.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Moving up from the first grid row returns focus to the current tab
            if (hostActivity != null && hostActivity.getCurrentFocus() != null && ((hostActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item && selectedIndex < 2)
                    || (hostActivity.getCurrentFocus().getId() == R.id.frame_vod && selectedIndex < 6))) {
                // requireNonNull throws at once if the current tab or its custom view is missing,
                // instead of failing later on a null focus request.
                View currentSelectedTab = Objects.requireNonNull(hostActivity.tabLayout.getTabAt(hostActivity.currentTab)).getCustomView();
                Objects.requireNonNull(currentSelectedTab).requestFocus();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus delivery once the view is gone, matching the registration in
        // onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * mediaType chooses the player: plain clicks pass the adapter's value, long clicks the stored
     * live player preference. Channels flagged for parental control play only from the dialog's
     * confirm callback; cancelling leaves playback unstarted.
     */
    private void onLiveChannelClick(List<LiveChannelWithEpgModel> mItems, int position, String mediaType) {
        LiveChannelWithEpgModel channel = mItems.get(position);
        if (channel.liveTVModel.isParental_control()) {
            Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "onLiveChannelClick: its parent");
            DialogUtils.showParentalControlDialog(hostActivity, new ParentalCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    playLiveChannel(mediaType, channel);
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            });
        } else {
            Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "onLiveChannelClick: its not parent");
            playLiveChannel(mediaType, channel);
        }
    }

    /**
     * The two fullscreen constants open the in-app LiveTVActivity positioned on the channel and
     * its category; any other media type goes to AppUtils.openPlayer with a stream URL.
     */
    private void playLiveChannel(String mediaType, LiveChannelWithEpgModel channel) {
        if (mediaType.equals(Constants.FULLSCREEN_LIVE) || mediaType.equals(Constants.FULLSCREEN_247)) {
            Intent intent = new Intent(hostActivity, LiveTVActivity.class);
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("connectionInfoModel", hostActivity.connectionInfo);
            intent.putExtra("currentPlayingChannel", channel);
            intent.putExtra("currentlySelectedGroupName", channel.getLiveTVModel().getCategory_name());
            hostActivity.startActivity(intent);
        } else {
            String streamUrl = null;
            // A stream id containing "http" is already a full address and is used as it is;
            // otherwise AppUtils builds one from the connection info with the "live" type and "ts"
            // extension. Nothing opens when the builder returns null.
            if (channel.getLiveTVModel().getStream_id().contains("http")) {
                streamUrl = channel.getLiveTVModel().getStream_id();
            } else {
                streamUrl = AppUtils.getStreamUrl(hostActivity, hostActivity.connectionInfo, "live", channel.getLiveTVModel().getStream_id(), "ts");
            }
            if (streamUrl != null) {
                AppUtils.openPlayer(hostActivity, mediaType, streamUrl);
            }
        }
    }

    /**
     * Same parental check as onLiveChannelClick for 24/7 channels, ending in playLiveChannel247.
     */
    private void onLiveChannel247Click(List<LiveChannel247WithEpgModel> mItems, int position, String mediaType) {
        LiveChannel247WithEpgModel channel = mItems.get(position);
        if (channel.liveTVModel.isParental_control()) {
            Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "onLiveChannelClick: its parent");
            DialogUtils.showParentalControlDialog(hostActivity, new ParentalCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    playLiveChannel247(mediaType, channel);
                }

                @Override
                public void onCancel(Dialog dialog) {
                }
            });
        } else {
            Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "onLiveChannelClick: its not parent");
            playLiveChannel247(mediaType, channel);
        }
    }

    /**
     * Mirrors playLiveChannel, but opens LiveTVActivity247 and builds URLs with the "247" type.
     */
    private void playLiveChannel247(String mediaType, LiveChannel247WithEpgModel channel) {
        if (mediaType.equals(Constants.FULLSCREEN_LIVE) || mediaType.equals(Constants.FULLSCREEN_247)) {
            Intent intent = new Intent(hostActivity, LiveTVActivity247.class);
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("connectionInfoModel", hostActivity.connectionInfo);
            intent.putExtra("currentPlayingChannel", channel);
            intent.putExtra("currentlySelectedGroupName", channel.getLiveTVModel().getCategory_name());
            hostActivity.startActivity(intent);
        } else {
            String streamUrl = null;
            if (channel.getLiveTVModel().getStream_id().contains("http")) {
                streamUrl = channel.getLiveTVModel().getStream_id();
            } else {
                streamUrl = AppUtils.getStreamUrl(hostActivity, hostActivity.connectionInfo, "247", channel.getLiveTVModel().getStream_id(), "ts");
            }
            if (streamUrl != null) {
                AppUtils.openPlayer(hostActivity, mediaType, streamUrl);
            }
        }
    }


    /**
     * Builds a two-column channel grid over mItems; a null or empty list hides the grid instead.
     */
    private void setLiveAdapter(List<LiveChannelWithEpgModel> mItems) {
        if (mItems != null && mItems.size() > 0) {
            gridView.setVisibility(View.VISIBLE);

            liveAdapter = new LiveChannelAdapter(hostActivity, mItems, null, true, new LiveChannelAdapter.Listener() {
                                                     @Override
                                                     public void onItemRemoved(int position) {
                                                         Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "notifyitemaddedremoved: called frag");
                                                         // Removal touches the list only in favourite mode.
                                                         // The item is dropped from mItems, the list the
                                                         // adapter was given, and once the last favourite is
                                                         // gone the activity restarts itself in favourite
                                                         // mode and finishes, so the user lands on a freshly
                                                         // loaded favourites screen instead of an empty grid.
                                                         if (hostActivity.mediaType.equals("universal_favourite")) {
                                                             mItems.remove(position);
                                                             liveAdapter.notifyItemRemoved(position);
                                                             // Notifies the removal, then the shifted range, then
                                                             // a full refresh, so rows after the removed one
                                                             // rebind with their new positions.
                                                             liveAdapter.notifyItemRangeRemoved(position, mItems.size());
                                                             liveAdapter.notifyDataSetChanged();
                                                             if (mItems.isEmpty()) {
                                                                 Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                                                                 intent.putExtra("connectionInfoModel", connectionInfo);
                                                                 intent.putExtra("media_type", "universal_favourite");
                                                                 hostActivity.startActivity(intent);
                                                                 hostActivity.finish();
                                                             }
                                                         }
                                                     }

                                                     @Override
                                                     public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel model, int position, String mediaType, boolean isfavourite) {
                                                         onLiveChannelClick(mItems, position, mediaType);
                                                     }

                                                     @Override
                                                     public void onItemLongClick(RecyclerView.ViewHolder holder, LiveChannelModel model, int position) {
                                                         // Long press ignores the adapter's media type and
                                                         // uses the stored live player preference.
                                                         String mediaType = MyApplication.getInstance().getPrefManager().getLivePlayer();
                                                         onLiveChannelClick(mItems, position, mediaType);
                                                     }
                                                 },
                    connectionInfo
            );

            // TV devices use the VerticalGridView's own column count; other devices get a
            // two-column GridLayoutManager. Either way, two columns match the selectedIndex < 2
            // check in handleKeyDown.
            if (AppUtils.isTvDevice(hostActivity)) {
                gridView.setNumColumns(2);
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 2);
                gridView.setLayoutManager(gridLayoutManager);
            }
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            gridView.setAdapter(liveAdapter);
            // Records each selection so handleKeyDown knows which position holds focus.
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder holder, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, holder, position, subposition);
                    selectedIndex = position;
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Same construction as setLiveAdapter with the 24/7 adapter; long press uses the 24/7 player
     * preference.
     */
    private void setLive247Adapter(List<LiveChannel247WithEpgModel> mItems) {

        if (mItems != null && mItems.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            liveAdapter247 = new LiveChannel247Adapter(hostActivity, mItems, null, true, new LiveChannel247Adapter.Listener() {
                                                           @Override
                                                           public void onItemRemoved(int position) {
                                                               Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "notifyitemaddedremoved: called frag");
                                                               if (hostActivity.mediaType.equals("universal_favourite")) {
                                                                   mItems.remove(position);
                                                                   liveAdapter247.notifyItemRemoved(position);
                                                                   liveAdapter247.notifyItemRangeRemoved(position, mItems.size());
                                                                   liveAdapter247.notifyDataSetChanged();
                                                                   if (mItems.isEmpty()) {
                                                                       Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                                                                       intent.putExtra("connectionInfoModel", connectionInfo);
                                                                       intent.putExtra("media_type", "universal_favourite");
                                                                       hostActivity.startActivity(intent);
                                                                       hostActivity.finish();
                                                                   }
                                                               }
                                                           }

                                                           @Override
                                                           public void onItemLongClick(RecyclerView.ViewHolder holder, LiveChannelModel247 model, int position) {
                                                               String mediaType = MyApplication.getInstance().getPrefManager().getLive247Player();
                                                               onLiveChannel247Click(mItems, position, mediaType);
                                                           }

                                                           @Override
                                                           public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 model, int position, String mediaType, boolean isfavourite) {
                                                               onLiveChannel247Click(mItems, position, mediaType);
                                                           }
                                                       }
                    , connectionInfo
            );

            if (AppUtils.isTvDevice(hostActivity)) {
                gridView.setNumColumns(2);
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 2);
                gridView.setLayoutManager(gridLayoutManager);
            }
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            gridView.setAdapter(liveAdapter247);
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder holder, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, holder, position, subposition);
                    selectedIndex = position;
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a six-column movie grid over the BaseModel copy and marks the selected cell's view as
     * selected; a null or empty list hides the grid. The log reads mItems.size() before the null
     * check, so callers pass a non-null list, as bindData does.
     */
    private void setVodAdapter(List<BaseModel> mItems) {
        Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "setSeriesVodAdapter: called seriesList:" + mItems.size());

        // Holds the item view that is currently marked as selected
        final View[] currentSelectedView = {null};
        if (mItems != null && mItems.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            vodAdapter = new VodAdapter(hostActivity, mItems, new VodAdapter.Listener() {
                @Override
                public void onItemRemoved(int position) {
                    // Unlike the live setters, this favourite check ignores case.
                    if (hostActivity.mediaType.equalsIgnoreCase("universal_favourite")) {
                        mItems.remove(position);
                        vodAdapter.notifyItemRemoved(position);
                        vodAdapter.notifyItemRangeRemoved(position, mItems.size());
                        vodAdapter.notifyDataSetChanged();
                        if (mItems.isEmpty()) {
                            Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_favourite");
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position) {
                    // The player preference depends on the item type: movies use the movie player,
                    // episodes the episode player, and any other model passes an empty string on
                    // to openMovieDetail.
                    String mediaType = "";
                    if (model instanceof VodModel) {
                        mediaType = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                    } else if (model instanceof SeriesInfoModel.Episodes) {
                        mediaType = MyApplication.getInstance().getPrefManager().getEpisodePlayer();
                    }
                    openMovieDetail(hostActivity, hostActivity.connectionInfo, mItems, position, mediaType);
                }

                @Override
                public void onItemSelected(int position) {

                }
            }, connectionInfo, null);
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            // Six columns here match the selectedIndex < 6 check that handleKeyDown applies to
            // frame_vod items.
            if (AppUtils.isTvDevice(hostActivity)) {
                gridView.setNumColumns(6);
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 6, GridLayoutManager.VERTICAL, false);
                gridView.setLayoutManager(gridLayoutManager);
            }

            gridView.setAdapter(vodAdapter);
            vodAdapter.notifyDataSetChanged();
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder holder, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, holder, position, subposition);
                    selectedIndex = position;
                    // Clears the previous cell before marking the new one, so this listener keeps
                    // at most one cell marked. A holder that is not a VodAdapter.ViewHolder makes
                    // the cast throw; the exception is printed and no cell stays marked.
                    if (currentSelectedView[0] != null) {
                        currentSelectedView[0].setSelected(false);
                    }
                    try {
                        currentSelectedView[0] = ((VodAdapter.ViewHolder) holder).itemView;
                        currentSelectedView[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }


    /**
     * Series counterpart of setVodAdapter with the same six-column layout, favourite removal and
     * single-cell marking; the series listener has no onItemSelected callback.
     */
    private void setSeriesAdapter(List<BaseModel> mItems) {
        Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "setSeriesVodAdapter: called seriesList:" + mItems.size());
        // Holds the item view that is currently marked as selected
        final View[] currentSelectedView = {null};
        if (mItems != null && mItems.size() > 0) {

            gridView.setVisibility(View.VISIBLE);
            seriesAdapter = new SeriesAdapter(hostActivity, mItems, new SeriesAdapter.Listener() {
                @Override
                public void onItemRemoved(int position) {
                    if (hostActivity.mediaType.equalsIgnoreCase("universal_favourite")) {
                        mItems.remove(position);
                        seriesAdapter.notifyItemRemoved(position);
                        seriesAdapter.notifyItemRangeRemoved(position, mItems.size());
                        seriesAdapter.notifyDataSetChanged();
                        if (mItems.isEmpty()) {
                            Intent intent = new Intent(hostActivity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_favourite");
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position) {
                    String mediaType = "";
                    if (model instanceof VodModel) {
                        mediaType = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                    } else if (model instanceof SeriesInfoModel.Episodes) {
                        mediaType = MyApplication.getInstance().getPrefManager().getEpisodePlayer();
                    }
                    openMovieDetail(hostActivity, hostActivity.connectionInfo, mItems, position, mediaType);
                }

            }, connectionInfo);
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            if (AppUtils.isTvDevice(hostActivity)) {
                gridView.setNumColumns(6);
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 6, GridLayoutManager.VERTICAL, false);
                gridView.setLayoutManager(gridLayoutManager);
            }

            gridView.setAdapter(seriesAdapter);
            seriesAdapter.notifyDataSetChanged();
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder holder, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, holder, position, subposition);
                    selectedIndex = position;
                    if (currentSelectedView[0] != null) {
                        currentSelectedView[0].setSelected(false);
                    }
                    try {
                        currentSelectedView[0] = ((SeriesAdapter.ViewHolder) holder).itemView;

                        currentSelectedView[0].setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Episodes go straight to AppUtils.openSeriesDetail with the chosen player; every other model
     * opens MovieSeriesDetailActivity with the model and its adapter position. mediaType is used
     * only in the episode branch.
     */
    public void openMovieDetail(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> list, int adapterpos, String mediaType) {
        BaseModel model = list.get(adapterpos);

        if (model instanceof SeriesInfoModel.Episodes) {
            AppUtils.openSeriesDetail(context, connectionInfoModel, model, mediaType, null, false);
        } else {

            AppLog.d("pac123_", String.valueOf(context));
            AppLog.d("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));

            Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_model", list.get(adapterpos));
            // The position travels with the intent, and updateFavorite treats FavoriteEvent
            // positions as indexes into vodItems and seriesItems, so they must refer to these same
            // adapter positions.
            intent.putExtra("adapterpos", adapterpos);
            context.startActivity(intent);
        }
    }

    /**
     * Delivered on the main thread by EventBus. Null events, position -1 and null items are
     * ignored; then the item's type picks the list: VodModel updates vodItems, SeriesModel updates
     * seriesItems, and other types do nothing. The model already at that index gets the new flag
     * and its row is redrawn; for example, position 4 with favourite true marks vodItems[4] and
     * rebinds row 4. An index outside the list throws inside the try and is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavorite(FavoriteEvent event) {
        if (event == null)
            return;
        try {
            Log.e(UNIVERSAL_SEARCH_HISTORY_TAG, "updateFavorite: adapterpos:" + event.getPosition());
            if (event.getPosition() == -1) return;
            if (event.getItem() == null) return;
            if (event.getItem() instanceof VodModel) {
                // The list and adapter exist only when bindData built the movie grid, so events
                // reaching another category's screen stop here.
                if (vodItems == null || vodItems.isEmpty() || vodAdapter == null)
                    return;
                VodModel vodStreamModel = (VodModel) vodItems.get(event.getPosition());
                vodStreamModel.setFavourite(event.isFavourite());
                vodItems.set(event.getPosition(), vodStreamModel);
                vodAdapter.notifyItemChanged(event.getPosition());
            } else if (event.getItem() instanceof SeriesModel) {
                // Same guard for the series grid, which is built only for the "series" media type.
                if (seriesItems == null || seriesItems.isEmpty() || seriesAdapter == null)
                    return;
                SeriesModel seriesModel = (SeriesModel) seriesItems.get(event.getPosition());
                seriesModel.setFavourite(event.isFavourite());
                seriesItems.set(event.getPosition(), seriesModel);
                seriesAdapter.notifyItemChanged(event.getPosition());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
