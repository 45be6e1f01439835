package com.purple.iptv.player.models;

import android.database.Cursor;
import android.os.Parcel;

/** A series of the catalogue; its stream id is the series id. */
public class SeriesModel extends BaseModel {
    public static final Creator<SeriesModel> CREATOR = creator(SeriesModel::new, SeriesModel[]::new);

    public SeriesModel(Cursor row) {
        super(row);
    }

    private SeriesModel(Parcel in) {
        super(in);
    }
}
