package tv.player.app.main.events;

import com.purple.iptv.player.models.BaseModel;

/** Posted when an item's favourite changes on its detail screen; position is its row in the grid. */
public class FavoriteEvent {
    private final int position;
    private final BaseModel item;
    private final boolean favourite;

    public FavoriteEvent(int position, BaseModel item, boolean favourite) {
        this.position = position;
        this.item = item;
        this.favourite = favourite;
    }

    public int getPosition() {
        return position;
    }

    public BaseModel getItem() {
        return item;
    }

    public boolean isFavourite() {
        return favourite;
    }
}
