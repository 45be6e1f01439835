/*
 * Binds series models directly, since each item is its own model, in the item_vod layout, and
 * forwards a click with the model and its position to the listener; the long click keeps the
 * base's default, which does nothing.
 */
package tv.player.app.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.models.BaseModel;
import com.purple.iptv.player.models.ConnectionInfoModel;

import java.util.List;

/** Series. */
public class SeriesAdapter extends FavouriteAdapter<BaseModel, SeriesAdapter.ViewHolder> {
    private final Listener listener;

    /** The connection is not needed here. */
    public SeriesAdapter(Context context, List<BaseModel> items, Listener listener, ConnectionInfoModel connectionInfo) {
        // item -> item works because the items already are BaseModels; removals go to the
        // listener's onItemRemoved.
        super(context, items, R.layout.item_vod, ViewHolder::new, item -> item, listener::onItemRemoved);
        this.listener = listener;
    }

    @Override
    protected void onItemClick(ViewHolder holder, int position) {
        listener.onItemClick(holder, items.get(position), position);
    }

    public interface Listener {
        void onItemRemoved(int position);

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position);
    }

    public static class ViewHolder extends FavouriteAdapter.Holder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
