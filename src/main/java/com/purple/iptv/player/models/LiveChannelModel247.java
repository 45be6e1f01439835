/*
 * A catalogue row of a 24/7 channel; it adds no fields to BaseModel, only the Cursor and Parcel
 * constructors and its CREATOR.
 */
package com.purple.iptv.player.models;

import android.database.Cursor;
import android.os.Parcel;

/** A 24/7 channel of the catalogue. */
public class LiveChannelModel247 extends BaseModel {
    public static final Creator<LiveChannelModel247> CREATOR = creator(LiveChannelModel247::new, LiveChannelModel247[]::new);

    public LiveChannelModel247(Cursor row) {
        super(row);
    }

    private LiveChannelModel247(Parcel in) {
        super(in);
    }
}
