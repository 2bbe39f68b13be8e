/*
 * Vote attached to a content item: options, title and description, flags for expiry, single choice
 * and whether the user voted, a vote count and button text. Most fields are read-only, but
 * vote_title, anonymous_type and comment_id have setters, so a caller can change them in place.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespContentVote {

    private List<RespContentVoteOption> vote_options;
    private int is_expire;
    /**
     * is_single is a string while is_expire and is_have_vote are ints, so checks differ by field:
     * a text comparison for one, a numeric one for the others.
     */
    private String is_single;
    private int is_have_vote;
    private String vote_id;
    private String vote_title;
    private String vote_desc;
    private int anonymous_type;
    private String comment_id;
    private String user_vote_desc_item;
    private int vote_num;
    private String button_desc;

    /**
     * Returns the stored option list itself, null when absent.
     */
    public List<RespContentVoteOption> getVote_options() {
        return vote_options;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public String getIs_single() {
        return is_single;
    }

    public int getIs_have_vote() {
        return is_have_vote;
    }

    public String getVote_id() {
        return vote_id;
    }

    public String getVote_title() {
        return vote_title;
    }

    public void setVote_title(String vote_title) {
        this.vote_title = vote_title;
    }

    public String getVote_desc() {
        return vote_desc;
    }

    public int getAnonymous_type() {
        return anonymous_type;
    }

    public void setAnonymous_type(int anonymous_type) {
        this.anonymous_type = anonymous_type;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUser_vote_desc_item() {
        return user_vote_desc_item;
    }

    public int getVote_num() {
        return vote_num;
    }

    public String getButton_desc() {
        return button_desc;
    }
}
