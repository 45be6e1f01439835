/*
 * Shows a list in a RecyclerView, inflating one layout for every row and reading each item's
 * BaseModel through a function, so the list may hold models or wrappers. Binding sets the name,
 * the checkbox and the listeners; a checkbox change writes the flag to the catalogue and to the
 * model, and unticking reports the row's current position through onItemRemoved. Subclasses supply
 * the click handling and may override the long click.
 */
package tv.player.app.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.MyApplication;
import com.purple.iptv.player.models.BaseModel;

import java.util.List;
import java.util.function.Function;
import java.util.function.IntConsumer;

/**
 * What the grid's adapters share: an item shows its name and a favourite toggle. A change of the
 * toggle is saved in the catalogue, and taking an item off the favourites calls onItemRemoved
 * with its position.
 */
public abstract class FavouriteAdapter<T, VH extends FavouriteAdapter.Holder> extends RecyclerView.Adapter<VH> {
    /**
     * Shared with subclasses, which look items up by position in their click handlers.
     */
    protected final List<T> items;
    private final Context context;
    private final int layout;
    private final Function<View, VH> holder;
    private final Function<T, ? extends BaseModel> model;
    private final IntConsumer onItemRemoved;

    protected FavouriteAdapter(Context context, List<T> items, int layout, Function<View, VH> holder, Function<T, ? extends BaseModel> model, IntConsumer onItemRemoved) {
        this.context = context;
        this.items = items;
        this.layout = layout;
        this.holder = holder;
        this.model = model;
        this.onItemRemoved = onItemRemoved;
    }

    protected abstract void onItemClick(VH holder, int position);

    /**
     * Returning false leaves the long press unconsumed, so subclasses that do nothing on it need
     * not override this.
     */
    protected boolean onItemLongClick(VH holder, int position) {
        return false;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain the views with ids txt_name and chk_favourite that Holder looks
        // up.
        return holder.apply(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        BaseModel item = model.apply(items.get(position));
        holder.name.setText(item.getName());
        // The old listener comes off first: a recycled holder still carries the previous item's
        // listener, and setChecked would fire it, saving that item's flag under the wrong row.
        holder.favourite.setOnCheckedChangeListener(null);
        holder.favourite.setChecked(item.isFavourite());
        holder.favourite.setOnCheckedChangeListener((button, favourite) -> {
            MyApplication.getInstance().getDatabase().setFavourite(item.getId(), favourite);
            item.setFavourite(favourite);
            if (!favourite) {
                // The position is read when the box changes, not the one bound, since earlier
                // removals can have moved the row.
                onItemRemoved.accept(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(view -> onItemClick(holder, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final CompoundButton favourite;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_name);
            favourite = itemView.findViewById(R.id.chk_favourite);
        }
    }
}
