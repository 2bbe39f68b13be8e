/*
 * Describes an original piece of content referenced elsewhere. It holds the author as
 * RespUserInfo, an optional video as RespPlayOption, an optional vote as RespContentVote, and text
 * and image fields. All fields are read-only through the class.
 */
package com.dorlenia.basebean.resp;

public class RespOriginContent {

    private String share_title;
    private String id;
    /**
     * dynamic and poster are primitive booleans, so they read false when never assigned.
     */
    private boolean dynamic;
    private boolean poster;
    private RespUserInfo user;
    /**
     * is_del is a String flag, so deletion checks compare text rather than a boolean.
     */
    private String is_del;
    private String groupId;
    private RespPlayOption play_option;
    private String title;
    private RespContentVote vote_data;
    private String cover;
    private String content;
    private String picture;

    public String getShare_title() {
        return share_title;
    }

    public String getId() {
        return id;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isPoster() {
        return poster;
    }

    public RespUserInfo getUser() {
        return user;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getGroupId() {
        return groupId;
    }

    public RespPlayOption getPlay_option() {
        return play_option;
    }

    public String getTitle() {
        return title;
    }

    public RespContentVote getVote_data() {
        return vote_data;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }
}
