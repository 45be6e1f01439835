/*
 * Wraps a live or Unknown channel for the channel lists; it parcels as exactly its channel's
 * fields, adding nothing of its own.
 */
package com.purple.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A live or Unknown channel as the channel lists hold it. */
public class LiveChannelWithEpgModel implements Parcelable {
    /**
     * Reads the channel with LiveChannelModel's CREATOR and wraps it, mirroring writeToParcel.
     */
    public static final Creator<LiveChannelWithEpgModel> CREATOR = BaseModel.creator(in -> new LiveChannelWithEpgModel(LiveChannelModel.CREATOR.createFromParcel(in)), LiveChannelWithEpgModel[]::new);
    public LiveChannelModel liveTVModel;

    public LiveChannelWithEpgModel(LiveChannelModel liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    public LiveChannelModel getLiveTVModel() {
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
