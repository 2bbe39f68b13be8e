/*
 * Holds search suggestions. title is a list of plain strings, while hot is a list of HotBean
 * entries, each with an id, a topic_id and a nested jump action.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;

public class RespSearchHistoryHot {

    private ArrayList<String> title;
    private ArrayList<HotBean> hot;

    public ArrayList<String> getTitle() {
        return title;
    }

    public ArrayList<HotBean> getHot() {
        return hot;
    }

    public static class HotBean {

        private String title;
        private ActionBean action;
        private String id;
        private String topic_id;

        public String getTitle() {
            return title;
        }

        public ActionBean getAction() {
            return action;
        }

        public String getId() {
            return id;
        }

        public String getTopic_id() {
            return topic_id;
        }

        /**
         * A separate ActionBean with link_type and jump only, distinct from
         * RespMedalList.ActionBean, which also has a data field.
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
}
