package com.dorlenia.basebean.resp;

public class RespAuthorGuide {

    private ActionBean action;

    public ActionBean getAction() {
        return action;
    }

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
