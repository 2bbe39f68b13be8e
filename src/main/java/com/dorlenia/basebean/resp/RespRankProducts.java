/*
 * A ranked product entry that implements Parcelable, so it can be passed between Android
 * components. The Parcel constructor and writeToParcel handle eight String fields in one fixed
 * order: title, platform, praise_rate, score_avg, hot, cover, id, price. Both must change
 * together.
 */
package com.dorlenia.basebean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class RespRankProducts implements Parcelable {

    private String title;
    private String platform;
    private String praise_rate;
    private String score_avg;
    private String hot;
    private String cover;
    private String id;
    private String price;

    public RespRankProducts() {
    }

    /**
     * Reads strings back in the order writeToParcel wrote them; a mismatch would silently swap
     * values such as id and price.
     */
    protected RespRankProducts(Parcel in) {
        title = in.readString();
        platform = in.readString();
        praise_rate = in.readString();
        score_avg = in.readString();
        hot = in.readString();
        cover = in.readString();
        id = in.readString();
        price = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild objects and arrays of this type.
     */
    public static final Creator<RespRankProducts> CREATOR = new Creator<RespRankProducts>() {
        @Override
        public RespRankProducts createFromParcel(Parcel in) {
            return new RespRankProducts(in);
        }

        @Override
        public RespRankProducts[] newArray(int size) {
            return new RespRankProducts[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPraise_rate() {
        return praise_rate;
    }

    public String getScore_avg() {
        return score_avg;
    }

    public String getHot() {
        return hot;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(platform);
        dest.writeString(praise_rate);
        dest.writeString(score_avg);
        dest.writeString(hot);
        dest.writeString(cover);
        dest.writeString(id);
        dest.writeString(price);
    }
}
