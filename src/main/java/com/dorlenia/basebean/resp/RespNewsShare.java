/*
 * Describes shared news for display: cover, title, the size strings w and h, type fields and a
 * jump target.
 */
package com.dorlenia.basebean.resp;

public class RespNewsShare {

    private String master_type;
    private String w;
    private String h;
    private String type;
    private String cover;
    private String title;
    /**
     * link_type is an int here, while other response types in this package keep link_type as a
     * String.
     */
    private int link_type;
    private String jump;

    public String getMaster_type() {
        return master_type;
    }

    public String getW() {
        return w;
    }

    public String getH() {
        return h;
    }

    public String getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getJump() {
        return jump;
    }
}
