package com.dorlenia.basebean.resp;

public class RespChattingSum {

    /** Unread messages; the tab badge takes it as an int (Holder event 4). */
    private int count;
    private int momentsNum;
    private int isRegister;

    public int getCount() {
        return count;
    }

    public int getMomentsNum() {
        return momentsNum;
    }

    public int getIsRegister() {
        return isRegister;
    }
}
