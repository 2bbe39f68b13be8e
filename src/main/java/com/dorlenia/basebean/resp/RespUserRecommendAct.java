/*
 * Recommended activity block: type and value strings with a list of ActiveData cards. Each card
 * carries images, title, type, status, counts, ids, a RespGroupInfo and several time fields. Every
 * card field except group_info is a String, so numbers and times must be parsed by the caller.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespUserRecommendAct {

    private String type;
    private List<ActiveData> list;
    private String value;

    public String getType() {
        return type;
    }

    public List<ActiveData> getList() {
        return list;
    }

    public String getValue() {
        return value;
    }

    /**
     * Card data with getters only, so fields left unset read as null.
     */
    public static class ActiveData {

        private String product_img;
        private String img;
        private String title;
        private String type;
        private String product_num;
        private String active_desc;
        private String act_status;
        private String void_apple_num;
        /**
         * end_at, server_time, start_at, publish_at and end_trial_at are all Strings; this class
         * does not fix their format, so any comparison depends on how callers parse them.
         */
        private String end_at;
        private String server_time;
        private String count;
        private String id;
        private String group_id;
        /**
         * Only non-String field of ActiveData, and like the others it reads null when unset.
         */
        private RespGroupInfo group_info;
        private String start_at;
        private String publish_at;
        private String end_trial_at;

        public String getProduct_img() {
            return product_img;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getActive_desc() {
            return active_desc;
        }

        public String getAct_status() {
            return act_status;
        }

        public String getVoid_apple_num() {
            return void_apple_num;
        }

        public String getEnd_at() {
            return end_at;
        }

        public String getServer_time() {
            return server_time;
        }

        public String getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public RespGroupInfo getGroup_info() {
            return group_info;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getPublish_at() {
            return publish_at;
        }

        public String getEnd_trial_at() {
            return end_trial_at;
        }
    }
}
