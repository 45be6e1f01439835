/*
 * A catalogue row of a live or Unknown channel; it adds no fields to BaseModel, only the Cursor
 * and Parcel constructors and its CREATOR.
 */
package com.purple.iptv.player.models;

import android.database.Cursor;
import android.os.Parcel;

/** A live or Unknown channel of the catalogue. */
public class LiveChannelModel extends BaseModel {
    public static final Creator<LiveChannelModel> CREATOR = creator(LiveChannelModel::new, LiveChannelModel[]::new);

    public LiveChannelModel(Cursor row) {
        super(row);
    }

    private LiveChannelModel(Parcel in) {
        super(in);
    }
}
