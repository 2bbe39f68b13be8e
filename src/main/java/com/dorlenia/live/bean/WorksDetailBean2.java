/*
 * Works detail that the live screen reads: the LiveBean with pull addresses and push status, the
 * author as a RespUserInfo, the title, the id and uid as strings, and a fan flag. The fan flag is
 * the only field with a setter. The id is a string, and LiveActivity parses it as an int for
 * comment requests.
 */
package com.dorlenia.live.bean;

import com.dorlenia.basebean.resp.RespUserInfo;
import java.io.Serializable;

public class WorksDetailBean2 {

    private LiveBean live;
    private RespUserInfo user;
    private String title;
    private boolean is_fans;
    private String uid;
    private String id;

    public LiveBean getLive() {
        return live;
    }

    public RespUserInfo getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_fans() {
        return is_fans;
    }

    public void setIs_fans(boolean is_fans) {
        this.is_fans = is_fans;
    }

    public String getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }

    /**
     * Topic details; unlike the outer class this one is Serializable, so it can go into a Bundle
     * or Intent by itself.
     */
    public static class GroupsInfoBean implements Serializable {

        private String topic_id;
        private String topic_name;
        private String topic_advert;
        private double topic_talk_num;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public String getTopic_advert() {
            return topic_advert;
        }

        public double getTopic_talk_num() {
            return topic_talk_num;
        }
    }
}
