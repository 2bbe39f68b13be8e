/*
 * Read-only row of an apply list: user id, display name and image, content id and type fields, and
 * a description.
 */
package com.dorlenia.basebean.resp;

public class RespAllApplyList {

    private String uid;
    /**
     * submit_type is the only int field; it reads 0 when absent, which a caller cannot tell from
     * an explicit 0.
     */
    private int submit_type;
    private String master_type;
    private String content_type;
    private String cid;
    private String profile_image;
    private String nickname;
    private String submit_desc;

    public String getUid() {
        return uid;
    }

    public int getSubmit_type() {
        return submit_type;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getCid() {
        return cid;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSubmit_desc() {
        return submit_desc;
    }
}
