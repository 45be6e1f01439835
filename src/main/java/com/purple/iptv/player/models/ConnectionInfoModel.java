/*
 * Carries the server address and account credentials between screens as a Parcel;
 * AppUtils.getStreamUrl builds stream URLs from them.
 */
package com.purple.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/** The IPTV server that the streams come from, and the account on it. */
public class ConnectionInfoModel implements Parcelable {
    /**
     * BaseModel.creator is generic, so it serves here though this class is not a BaseModel.
     */
    public static final Creator<ConnectionInfoModel> CREATOR = BaseModel.creator(ConnectionInfoModel::new, ConnectionInfoModel[]::new);
    private final String domain_url;
    private final String username;
    private final String password;

    public ConnectionInfoModel(String domain_url, String username, String password) {
        this.domain_url = domain_url;
        this.username = username;
        this.password = password;
    }

    private ConnectionInfoModel(Parcel in) {
        // Java evaluates arguments left to right, so the three reads follow the write order in
        // writeToParcel.
        this(in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domain_url);
        dest.writeString(username);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
