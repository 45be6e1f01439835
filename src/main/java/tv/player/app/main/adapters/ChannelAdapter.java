/*
 * Binds channel list items through FavouriteAdapter, reading each item's inner channel with the
 * channel function, and turns clicks into Listener calls. A click passes the channel, its
 * position, the media type fixed at construction and its favourite flag; a long click passes the
 * channel and position and always consumes the event. Subclasses only choose the item type and the
 * media type.
 */
package tv.player.app.main.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.models.BaseModel;

import java.util.List;
import java.util.function.Function;

/** Channels of one kind: T is the list's item, M its channel. */
public abstract class ChannelAdapter<T, M extends BaseModel> extends FavouriteAdapter<T, FavouriteAdapter.Holder> {
    private final String mediaType;
    private final Listener<M> listener;
    private final Function<T, M> channel;

    /** A click asks for mediaType's player, a long click for the one that the listener picks. */
    protected ChannelAdapter(Context context, List<T> items, String mediaType, Listener<M> listener, Function<T, M> channel) {
        // The channel function also serves as the base's model function, so names and favourite
        // toggles come from the inner channel; removals go to the listener's onItemRemoved.
        super(context, items, R.layout.item_live_channel, Holder::new, channel, listener::onItemRemoved);
        this.mediaType = mediaType;
        this.listener = listener;
        this.channel = channel;
    }

    @Override
    protected void onItemClick(Holder holder, int position) {
        M model = channel.apply(items.get(position));
        listener.onItemClick(holder, model, position, mediaType, model.isFavourite());
    }

    @Override
    protected boolean onItemLongClick(Holder holder, int position) {
        listener.onItemLongClick(holder, channel.apply(items.get(position)), position);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public interface Listener<M> {
        void onItemRemoved(int position);

        void onItemClick(RecyclerView.ViewHolder holder, M model, int position, String mediaType, boolean isfavourite);

        void onItemLongClick(RecyclerView.ViewHolder holder, M model, int position);
    }
}
