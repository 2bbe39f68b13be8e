/*
 * Implements both Serializable and Parcelable, so a stamp can travel through Java serialization or
 * an Android Parcel. The Parcel constructor and writeToParcel must handle the same nine fields in
 * the same order: content, originalX, originalY, line_type, content_id, platform, x, y, type.
 * Changing one side alone would shift every later read.
 */
package com.dorlenia.basebean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One stamp tag placed on a picture: position, line type and the linked content.
 */
public class RespPos implements Serializable, Parcelable {

    private String content;
    /**
     * originalX and originalY are floats kept alongside the int x and y, so both forms of a
     * position are carried.
     */
    private float originalX;
    private float originalY;
    private int line_type;
    private String content_id;
    private String platform;
    private int x;
    private int y;
    private String type;

    public RespPos() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a Parcel has no field names, so
     * order is the only link between the two.
     */
    protected RespPos(Parcel in) {
        content = in.readString();
        originalX = in.readFloat();
        originalY = in.readFloat();
        line_type = in.readInt();
        content_id = in.readString();
        platform = in.readString();
        x = in.readInt();
        y = in.readInt();
        type = in.readString();
    }

    /**
     * Required by Parcelable: the platform uses CREATOR to rebuild RespPos objects and typed
     * arrays from a Parcel.
     */
    public static final Creator<RespPos> CREATOR = new Creator<RespPos>() {
        @Override
        public RespPos createFromParcel(Parcel in) {
            return new RespPos(in);
        }

        @Override
        public RespPos[] newArray(int size) {
            return new RespPos[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getOriginalX() {
        return originalX;
    }

    public void setOriginalX(float originalX) {
        this.originalX = originalX;
    }

    public float getOriginalY() {
        return originalY;
    }

    public void setOriginalY(float originalY) {
        this.originalY = originalY;
    }

    public int getLine_type() {
        return line_type;
    }

    public void setLine_type(int line_type) {
        this.line_type = line_type;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeFloat(originalX);
        dest.writeFloat(originalY);
        dest.writeInt(line_type);
        dest.writeString(content_id);
        dest.writeString(platform);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeString(type);
    }
}
