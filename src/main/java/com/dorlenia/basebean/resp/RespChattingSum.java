package com.dorlenia.basebean.resp;

public class RespChattingSum {

    private String count;
    private int momentsNum;
    private int isRegister;

    public String getCount() {
        return count;
    }

    public int getMomentsNum() {
        return momentsNum;
    }

    public int getIsRegister() {
        return isRegister;
    }
}
