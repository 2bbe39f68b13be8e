/*
 * Holds summary data for one activity and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel is read back by position. CREATOR is the entry point the framework uses to rebuild
 * instances and arrays. The two-argument constructor sets only id and title, leaving the other
 * strings null, is_guide 0 and both flags false.
 */
package com.dorlenia.basebean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class RespActInfo implements Parcelable{

    /**
     * is_guide : 1
     * id : 1
     * title : tt1
     * type : 0
     * view_count : 1
     * work_count : 1
     * void_apple_num : 1
     * apple_num : 1
     * act_desc : act_desc
     * is_end : true
     * is_join : false
     */

    private int is_guide;
    private String id;
    private String title;
    private String type;
    /**
     * Counters are strings, so callers parse them before doing arithmetic.
     */
    private String view_count;
    private String work_count;
    private String void_apple_num;
    private String apple_num;
    private String act_desc;
    private boolean is_end;
    private boolean is_join;

    public RespActInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getAct_desc() {
        return act_desc;
    }

    public String getApple_num() {
        return apple_num;
    }

    public String getId() {
        return id;
    }

    public int getIs_guide() {
        return is_guide;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getView_count() {
        return view_count;
    }

    public String getVoid_apple_num() {
        return void_apple_num;
    }

    public String getWork_count() {
        return work_count;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public boolean isIs_join() {
        return is_join;
    }

    public void setAct_desc(String act_desc) {
        this.act_desc = act_desc;
    }

    public void setApple_num(String apple_num) {
        this.apple_num = apple_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setIs_guide(int is_guide) {
        this.is_guide = is_guide;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public void setVoid_apple_num(String void_apple_num) {
        this.void_apple_num = void_apple_num;
    }

    public void setWork_count(String work_count) {
        this.work_count = work_count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // is_guide goes first as an int, and the Parcel constructor must read it first too, or
        // every later field shifts by one slot.
        dest.writeInt(this.is_guide);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.view_count);
        dest.writeString(this.work_count);
        dest.writeString(this.void_apple_num);
        dest.writeString(this.apple_num);
        dest.writeString(this.act_desc);
        // Each flag is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.is_end ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_join ? (byte) 1 : (byte) 0);
    }

    public RespActInfo(Parcel in) {
        this.is_guide = in.readInt();
        this.id = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.view_count = in.readString();
        this.work_count = in.readString();
        this.void_apple_num = in.readString();
        this.apple_num = in.readString();
        this.act_desc = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back true and a 0 comes back false.
        this.is_end = in.readByte() != 0;
        this.is_join = in.readByte() != 0;
    }

    /**
     * Parcelable needs a static field named CREATOR to unparcel; createFromParcel passes the
     * Parcel to the constructor above.
     */
    public static final Parcelable.Creator<RespActInfo> CREATOR = new Parcelable.Creator<RespActInfo>() {
        @Override
        public RespActInfo createFromParcel(Parcel source) {
            return new RespActInfo(source);
        }

        @Override
        public RespActInfo[] newArray(int size) {
            // Only allocates an array of nulls of the requested size, for the framework to fill.
            return new RespActInfo[size];
        }
    };
}
