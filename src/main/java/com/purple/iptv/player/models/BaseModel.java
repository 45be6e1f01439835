/*
 * Holds the columns every catalogue row shares and moves them between screens as a Parcel.
 * Subclasses add only constructors and a CREATOR built with creator(); the Cursor constructor
 * reads rows from MediaDatabase.load and the Parcel constructor mirrors writeToParcel. Only the
 * favourite flag can change after construction.
 */
package com.purple.iptv.player.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * A row of the catalogue: its database row id and the columns that the catalogue models share.
 */
public abstract class BaseModel implements Parcelable {
    private final long id;
    private final String stream_id;
    private final String name;
    private final String category_name;
    private final boolean parental_control;
    /**
     * Changed by the favourite toggles after they have saved the new value in the catalogue.
     */
    private boolean favourite;

    /** Reads a row as {@link com.purple.iptv.player.database.MediaDatabase#load} selects it. */
    protected BaseModel(Cursor row) {
        // Column indexes follow the SELECT order in MediaDatabase.load: rowid, stream_id, name,
        // category_name, parental_control, favourite; changing that query means changing these.
        id = row.getLong(0);
        stream_id = row.getString(1);
        name = row.getString(2);
        category_name = row.getString(3);
        // Any nonzero integer counts as true.
        parental_control = row.getInt(4) != 0;
        favourite = row.getInt(5) != 0;
    }

    protected BaseModel(Parcel in) {
        // Reads in the same order that writeToParcel writes; the two must change together.
        id = in.readLong();
        stream_id = in.readString();
        name = in.readString();
        category_name = in.readString();
        parental_control = in.readInt() != 0;
        favourite = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(stream_id);
        dest.writeString(name);
        dest.writeString(category_name);
        dest.writeInt(parental_control ? 1 : 0);
        dest.writeInt(favourite ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** A CREATOR that reads a parcel with the given constructor. */
    public static <T> Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> array) {
        // Lets each Parcelable declare its CREATOR in one line from a constructor reference and an
        // array constructor.
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return read.apply(in);
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }

    public long getId() {
        return id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getName() {
        return name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
