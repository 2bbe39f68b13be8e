/*
 * Row of a blocked-user list: the other user's id, name, image and description, all read-only,
 * plus a block status that callers may change.
 */
package com.dorlenia.basebean.resp;

public class RespBlackUserList {

    private String block_status;
    private String other_uid;
    private String nickname;
    private String profile_image;
    private String description;

    public String getBlock_status() {
        return block_status;
    }

    /**
     * The only setter, so a caller can change a row's status in place while the other fields stay
     * fixed.
     */
    public void setBlock_status(String block_status) {
        this.block_status = block_status;
    }

    public String getOther_uid() {
        return other_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getDescription() {
        return description;
    }
}
