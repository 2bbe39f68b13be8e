/*
 * Carries the country, state and city names of one picked place and lets them pass through a
 * Parcel, for example as an Intent extra. writeToParcel and the Parcel constructor write and read
 * the three strings in the same order; if one order changes without the other, the fields come
 * back swapped.
 */
package com.dorlenia.basebean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked place: country, state (province) and city names.
 */
public class AreaEntity implements Parcelable {

    private String country;
    private String state;
    private String city;

    public AreaEntity(String country, String state, String city) {
        this.country = country;
        this.state = state;
        this.city = city;
    }

    /**
     * Reads in the order writeToParcel wrote: country, then state, then city.
     */
    protected AreaEntity(Parcel in) {
        country = in.readString();
        state = in.readString();
        city = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object; newArray only allocates an
     * array of the size asked, filled with nulls.
     */
    public static final Creator<AreaEntity> CREATOR = new Creator<AreaEntity>() {
        @Override
        public AreaEntity createFromParcel(Parcel in) {
            return new AreaEntity(in);
        }

        @Override
        public AreaEntity[] newArray(int size) {
            return new AreaEntity[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(state);
        dest.writeString(city);
    }
}
