package tv.player.app.main.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.models.ConnectionInfoModel;
import com.purple.iptv.player.models.LiveChannelModel;
import com.purple.iptv.player.models.LiveChannelWithEpgModel;

import java.util.List;

import tv.player.app.main.common.Constants;

/** Live and Unknown channels. */
public class LiveChannelAdapter extends FavouriteAdapter<LiveChannelWithEpgModel, FavouriteAdapter.Holder> {
    private final String mediaType;
    private final Listener listener;

    /**
     * A click asks for mediaType's player, Constants.FULLSCREEN_LIVE where it is null; the flag and
     * the connection are not needed here.
     */
    public LiveChannelAdapter(Context context, List<LiveChannelWithEpgModel> items, String mediaType, boolean fromSearch, Listener listener, ConnectionInfoModel connectionInfo) {
        super(context, items, R.layout.item_live_channel, Holder::new, LiveChannelWithEpgModel::getLiveTVModel);
        this.mediaType = mediaType == null ? Constants.FULLSCREEN_LIVE : mediaType;
        this.listener = listener;
    }

    @Override
    protected void onItemRemoved(int position) {
        listener.onItemRemoved(position);
    }

    @Override
    protected void onItemClick(Holder holder, int position) {
        LiveChannelModel model = items.get(position).getLiveTVModel();
        listener.onItemClick(holder, model, position, mediaType, model.isFavourite());
    }

    @Override
    protected boolean onItemLongClick(Holder holder, int position) {
        listener.onItemLongClick(holder, items.get(position).getLiveTVModel(), position);
        return true;
    }

    public interface Listener {
        void onItemRemoved(int position);

        void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel model, int position, String mediaType, boolean isfavourite);

        void onItemLongClick(RecyclerView.ViewHolder holder, LiveChannelModel model, int position);
    }
}
