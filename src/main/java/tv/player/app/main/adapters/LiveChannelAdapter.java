package tv.player.app.main.adapters;

import android.content.Context;

import com.purple.iptv.player.models.ConnectionInfoModel;
import com.purple.iptv.player.models.LiveChannelModel;
import com.purple.iptv.player.models.LiveChannelWithEpgModel;

import java.util.List;

import tv.player.app.main.common.Constants;

/** Live and Unknown channels. */
public class LiveChannelAdapter extends ChannelAdapter<LiveChannelWithEpgModel, LiveChannelModel> {

    /**
     * A click asks for mediaType's player, Constants.FULLSCREEN_LIVE where it is null; the flag and
     * the connection are not needed here.
     */
    public LiveChannelAdapter(Context context, List<LiveChannelWithEpgModel> items, String mediaType, boolean fromSearch, Listener listener, ConnectionInfoModel connectionInfo) {
        super(context, items, mediaType == null ? Constants.FULLSCREEN_LIVE : mediaType, listener, LiveChannelWithEpgModel::getLiveTVModel);
    }

    public interface Listener extends ChannelAdapter.Listener<LiveChannelModel> {
    }
}
