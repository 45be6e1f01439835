/*
 * A movie row of the catalogue, adding no fields to BaseModel, only its constructors and CREATOR.
 */
package com.purple.iptv.player.models;

import android.database.Cursor;
import android.os.Parcel;

/** A movie of the catalogue. */
public class VodModel extends BaseModel {
    public static final Creator<VodModel> CREATOR = creator(VodModel::new, VodModel[]::new);

    public VodModel(Cursor row) {
        super(row);
    }

    private VodModel(Parcel in) {
        super(in);
    }
}
