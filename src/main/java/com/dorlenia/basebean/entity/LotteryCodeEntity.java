/*
 * Mutable pair of an integer code type and a code string, with a setter and getter for each; they
 * start at 0 and null.
 */
package com.dorlenia.basebean.entity;

public class LotteryCodeEntity {

    private int codeType;
    private String code;

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCodeType() {
        return codeType;
    }

    public String getCode() {
        return code;
    }
}
