/*
 * Public-field holder: act_action wraps an array of items, each with an isCancel flag and id, type
 * and product_id strings.
 */
package com.dorlenia.basebean.resp;

public class RespRecommendAct {

    public ActActionBean act_action;

    public static class ActActionListItem {

        public boolean isCancel;
        public String id;
        public String type;
        public String product_id;
    }

    public static class ActActionBean {

        public ActActionListItem[] list;
    }
}
