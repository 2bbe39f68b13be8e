/*
 * A Parcelable record for one favorites folder, so it can be passed between Android components in
 * a Bundle or Intent. The Parcel constructor and writeToParcel must read and write the same fields
 * in the same order: two strings, an int, then a generic value. CREATOR builds new instances from
 * a Parcel.
 */
package com.dorlenia.basebean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:收藏信息
 */

public class RespFavoritesData implements Parcelable {
    private String id;//文件夹id
    private String name;//文件夹名称
    private int content_count;//文件夹里文章总数
    private Object content_type_count;//文件夹文章分享类型统计

    /**
     * This is the sole constructor. Reordering or adding a read here without matching
     * writeToParcel shifts every later read.
     */
    public RespFavoritesData(Parcel in) {
        id = in.readString();
        name = in.readString();
        content_count = in.readInt();
        content_type_count = in.readValue(Object.class.getClassLoader());
    }

    public static final Creator<RespFavoritesData> CREATOR = new Creator<RespFavoritesData>() {
        @Override
        public RespFavoritesData createFromParcel(Parcel in) {
            return new RespFavoritesData(in);
        }

        @Override
        public RespFavoritesData[] newArray(int size) {
            return new RespFavoritesData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getContent_count() {
        return content_count;
    }

    public void setContent_count(int content_count) {
        this.content_count = content_count;
    }

    public Object getContent_type_count() {
        return content_type_count;
    }

    public void setContent_type_count(Object content_type_count) {
        this.content_type_count = content_type_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(content_count);
        // writeValue accepts only types Parcel can marshal, such as strings, numbers, lists and
        // maps; any other object here fails at write time.
        dest.writeValue(content_type_count);
    }
}
