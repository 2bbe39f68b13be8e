/*
 * Holds errcode and errmsg, a forumInfo block, collection and description strings, and a list of
 * moderators with uid, username and avatar.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//板块简述
public class ForumMoredescBean {

    /**
     * Named errcode in lower case, unlike the errCode used by most other beans here.
     */
    public int errcode;
    public String errmsg;
    public ForumInfoBean forumInfo;
    public String collection;
    public String description;
    public List<ModeratorsBean> moderators;

    public class ForumInfoBean {

        public String icon;
        public String name;
        public String posts;
        public String favtimes;
    }

    public class ModeratorsBean {

        public String uid;
        public String username;
        public String avatar;
    }
}
