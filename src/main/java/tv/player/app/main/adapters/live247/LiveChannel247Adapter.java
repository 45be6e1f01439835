package tv.player.app.main.adapters.live247;

import android.content.Context;

import com.purple.iptv.player.models.ConnectionInfoModel;
import com.purple.iptv.player.models.LiveChannelModel247;
import com.purple.iptv.player.models.LiveChannel247WithEpgModel;

import java.util.List;

import tv.player.app.main.adapters.ChannelAdapter;
import tv.player.app.main.common.Constants;

/** 24/7 channels. */
public class LiveChannel247Adapter extends ChannelAdapter<LiveChannel247WithEpgModel, LiveChannelModel247> {

    /**
     * A click asks for mediaType's player, Constants.FULLSCREEN_247 where it is null; the flag and
     * the connection are not needed here.
     */
    public LiveChannel247Adapter(Context context, List<LiveChannel247WithEpgModel> items, String mediaType, boolean fromSearch, Listener listener, ConnectionInfoModel connectionInfo) {
        super(context, items, mediaType == null ? Constants.FULLSCREEN_247 : mediaType, listener, LiveChannel247WithEpgModel::getLiveTVModel);
    }

    public interface Listener extends ChannelAdapter.Listener<LiveChannelModel247> {
    }
}
