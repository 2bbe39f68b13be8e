package com.aliyun.liveplayer.define;

/*
 * Stand-in for the Aliyun live player SDK (not served): an information event with the player's
 * numeric code.
 */
public class InfoBean {
    private int code;
    private long extraValue;
    private String extraMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }
}
