/*
 * Describes one suggested user: uid, avatar, nickname and description Strings, plus int flags for
 * block state, official status and user type.
 */
package com.dorlenia.basebean.resp;

public class RespEmptyRecommendUser {

    private String uid;
    /**
     * An int, so it reads 0 when never assigned; setIsBlock is the only member that changes it
     * after the object is filled.
     */
    private int isBlock;
    private String profile_image;
    private String nickname;
    private String description;
    private int isOfficial;
    private int user_type;

    public String getUid() {
        return uid;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDescription() {
        return description;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public int getUser_type() {
        return user_type;
    }
}
