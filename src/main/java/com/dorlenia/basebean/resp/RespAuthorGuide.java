/*
 * Read-only guide card with a title, a cover and a nested ActionBean holding a link type and jump
 * string.
 */
package com.dorlenia.basebean.resp;

public class RespAuthorGuide {

    private ActionBean action;
    private String title;
    private String cover;

    public ActionBean getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Both fields are strings, and the whole action may be null, so check getAction() before
     * reading them.
     */
    public static class ActionBean {

        private String link_type;
        private String jump;

        public String getLink_type() {
            return link_type;
        }

        public String getJump() {
            return jump;
        }
    }
}
