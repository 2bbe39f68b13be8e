package com.norberex.reuse.share.bean;

import com.dorlenia.common.cn.CN;

/**
 * A chat friend; sorted by the pinyin of the nickname in the @-friend list.
 */
public class RespPerson implements CN {

    private String profile_image;
    private String user_type;
    private String nickname;
    private String level;
    private String friend_id;

    public String getProfile_image() {
        return profile_image;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLevel() {
        return level;
    }

    public String getFriend_id() {
        return friend_id;
    }

    @Override
    public String chinese() {
        return nickname;
    }
}
