package com.purple.iptv.player.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * The app's catalogue: one row a channel, movie or series, of the media types live, 24_7, movie,
 * series and Unknown. The rest of the program fills it.
 */
public class MediaDatabase extends SQLiteOpenHelper {

    public MediaDatabase(Context context) {
        super(context, "catalogue.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE media(media_type TEXT, stream_id TEXT, name TEXT, category_name TEXT, parental_control INTEGER, favourite INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The rows of one media type, in the order they were added: the favourites only, or else those
     * whose name holds searchText (all of them where it is null). Each row becomes one item.
     */
    public <T> ArrayList<T> load(String mediaType, boolean favourites, String searchText, Function<Cursor, T> item) {
        String where = "media_type = ?";
        String[] args = {mediaType};
        if (favourites) {
            where += " AND favourite = 1";
        } else if (searchText != null) {
            where += " AND name LIKE '%' || ? || '%'";
            args = new String[]{mediaType, searchText};
        }
        ArrayList<T> items = new ArrayList<>();
        try (Cursor row = getReadableDatabase().rawQuery("SELECT rowid, stream_id, name, category_name, parental_control, favourite FROM media WHERE " + where + " ORDER BY rowid", args)) {
            while (row.moveToNext()) {
                items.add(item.apply(row));
            }
        }
        return items;
    }

    public void setFavourite(long id, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite ? 1 : 0);
        getWritableDatabase().update("media", values, "rowid = ?", new String[]{String.valueOf(id)});
    }
}
