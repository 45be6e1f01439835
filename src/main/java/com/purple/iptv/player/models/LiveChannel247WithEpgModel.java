/*
 * Wraps a 24/7 channel for the channel lists; it parcels as exactly its channel's fields, adding
 * nothing of its own.
 */
package com.purple.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A 24/7 channel as the channel lists hold it. */
public class LiveChannel247WithEpgModel implements Parcelable {
    /**
     * Reads the channel with LiveChannelModel247's CREATOR and wraps it, mirroring writeToParcel.
     */
    public static final Creator<LiveChannel247WithEpgModel> CREATOR = BaseModel.creator(in -> new LiveChannel247WithEpgModel(LiveChannelModel247.CREATOR.createFromParcel(in)), LiveChannel247WithEpgModel[]::new);
    public LiveChannelModel247 liveTVModel;

    public LiveChannel247WithEpgModel(LiveChannelModel247 liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    public LiveChannelModel247 getLiveTVModel() {
        return liveTVModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        liveTVModel.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
