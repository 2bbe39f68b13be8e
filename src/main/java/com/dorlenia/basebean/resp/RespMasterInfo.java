/*
 * Groups a button's show flag and text with two nested parts: a rank block of cover Strings and a
 * title, and an action made of a link type, a jump value and untyped data.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespMasterInfo {

    /**
     * An int, reading 0 when never assigned.
     */
    private int btn_show;
    private String btn_desc;
    private MasterRankBean master_rank;
    private ActionBean action;

    public int getBtn_show() {
        return btn_show;
    }

    public String getBtn_desc() {
        return btn_desc;
    }

    public MasterRankBean getMaster_rank() {
        return master_rank;
    }

    public ActionBean getAction() {
        return action;
    }

    public static class ActionBean {

        private String link_type;
        private String jump;
        /**
         * Declared as Object, so callers must check its runtime type before casting; a wrong cast
         * throws ClassCastException.
         */
        private Object data;

        public String getLink_type() {
            return link_type;
        }

        public String getJump() {
            return jump;
        }

        public Object getData() {
            return data;
        }
    }

    public static class MasterRankBean {

        private List<String> cover;
        private String title;

        public List<String> getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }
    }
}
