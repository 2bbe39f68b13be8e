/*
 * One code entry: number, owner uid, status and avatar image, all strings.
 */
package com.dorlenia.basebean.resp;

public class RespWinningCode {

    private String number;
    private String uid;
    private String status;
    private String profile_image;

    public String getNumber() {
        return number;
    }

    public String getUid() {
        return uid;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only setter, so a listed code's status can change without rebuilding the entry.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getProfile_image() {
        return profile_image;
    }
}
