/*
 * Binds movie models directly in the item_vod layout and forwards clicks with the model and its
 * position to the listener; it also reports each row that gains focus to onItemSelected.
 */
package tv.player.app.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.models.BaseModel;
import com.purple.iptv.player.models.ConnectionInfoModel;

import java.util.List;

/** Movies. */
public class VodAdapter extends FavouriteAdapter<BaseModel, VodAdapter.ViewHolder> {
    private final Listener listener;

    /** The connection and categoryName are not needed here. */
    public VodAdapter(Context context, List<BaseModel> items, Listener listener, ConnectionInfoModel connectionInfo, String categoryName) {
        super(context, items, R.layout.item_vod, ViewHolder::new, item -> item, listener::onItemRemoved);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set on every bind, since the base's binding sets only the click, long click and checkbox
        // listeners; a recycled holder's listener is replaced here.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Reads the position at focus time, as the bound position can be stale after
                // removals.
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    protected void onItemClick(ViewHolder holder, int position) {
        // The items are BaseModels already, so the listener gets the list's own object.
        listener.onItemClick(holder, items.get(position), position);
    }

    public interface Listener {
        void onItemRemoved(int position);

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position);

        void onItemSelected(int position);
    }

    public static class ViewHolder extends FavouriteAdapter.Holder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
