package com.aliyun.player.bean;

/*
 * Stand-in for the Aliyun player SDK (not served): player error codes.
 */
public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    ERROR_DATASOURCE_EMPTYURL(0x20010001);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
