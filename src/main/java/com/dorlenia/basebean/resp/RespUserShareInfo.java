/*
 * Share poster data: poster image, share URL, invite code, poster and bottom texts, and a copy
 * note. All are strings, returned as stored, with no setters.
 */
package com.dorlenia.basebean.resp;

public class RespUserShareInfo {

    private String poster_img;
    private String share_url;
    private String invited_code;
    private String poster_desc;
    private String bottom_desc;
    private String copy_note;

    public String getPoster_img() {
        return poster_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getInvited_code() {
        return invited_code;
    }

    public String getPoster_desc() {
        return poster_desc;
    }

    public String getBottom_desc() {
        return bottom_desc;
    }

    public String getCopy_note() {
        return copy_note;
    }
}
