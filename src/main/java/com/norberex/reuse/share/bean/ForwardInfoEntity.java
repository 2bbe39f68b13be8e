package com.norberex.reuse.share.bean;

/**
 * Content to forward, with the original post and the text to quote.
 */
public class ForwardInfoEntity {

    public String cid;
    public String user_name;
    public String user_uid;
    public String origin_id;
    public String origin_name;
    public String origin_cover;
    public String origin_title;
    public String forwardContent;
    public boolean isForward;
}
