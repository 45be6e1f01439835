package com.purple.iptv.player.models;

import android.os.Parcel;

/** A series' seasons and episodes, as the series detail flow gets them. */
public class SeriesInfoModel {

    /** One episode of a series. */
    public static class Episodes extends BaseModel {
        public static final Creator<Episodes> CREATOR = creator(Episodes::new, Episodes[]::new);

        private Episodes(Parcel in) {
            super(in);
        }
    }
}
