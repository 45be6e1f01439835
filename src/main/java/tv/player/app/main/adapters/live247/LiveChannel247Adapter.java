package tv.player.app.main.adapters.live247;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.models.ConnectionInfoModel;
import com.purple.iptv.player.models.LiveChannelModel247;
import com.purple.iptv.player.models.LiveChannel247WithEpgModel;

import java.util.List;

import tv.player.app.main.adapters.FavouriteAdapter;
import tv.player.app.main.common.Constants;

/** 24/7 channels. */
public class LiveChannel247Adapter extends FavouriteAdapter<LiveChannel247WithEpgModel, FavouriteAdapter.Holder> {
    private final String mediaType;
    private final Listener listener;

    /**
     * A click asks for mediaType's player, Constants.FULLSCREEN_247 where it is null; the flag and
     * the connection are not needed here.
     */
    public LiveChannel247Adapter(Context context, List<LiveChannel247WithEpgModel> items, String mediaType, boolean fromSearch, Listener listener, ConnectionInfoModel connectionInfo) {
        super(context, items, R.layout.item_live_channel, Holder::new, LiveChannel247WithEpgModel::getLiveTVModel);
        this.mediaType = mediaType == null ? Constants.FULLSCREEN_247 : mediaType;
        this.listener = listener;
    }

    @Override
    protected void onItemRemoved(int position) {
        listener.onItemRemoved(position);
    }

    @Override
    protected void onItemClick(Holder holder, int position) {
        LiveChannelModel247 model = items.get(position).getLiveTVModel();
        listener.onItemClick(holder, model, position, mediaType, model.isFavourite());
    }

    @Override
    protected boolean onItemLongClick(Holder holder, int position) {
        listener.onItemLongClick(holder, items.get(position).getLiveTVModel(), position);
        return true;
    }

    public interface Listener {
        void onItemRemoved(int position);

        void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 model, int position, String mediaType, boolean isfavourite);

        void onItemLongClick(RecyclerView.ViewHolder holder, LiveChannelModel247 model, int position);
    }
}
