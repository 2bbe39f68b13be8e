/*
 * User-center navigation data: a user_center list and a nested tab_nav list, both of
 * RespCommonNavList, plus a banner list. Getters return the lists as stored.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespUserCenterTabNav {

    private List<RespCommonNavList> user_center;
    private List<RespBanner> banner_list;
    private CommonNavBean common_nav;

    public List<RespCommonNavList> getUser_center() {
        return user_center;
    }

    public List<RespBanner> getBanner_list() {
        return banner_list;
    }

    public CommonNavBean getCommon_nav() {
        return common_nav;
    }

    /**
     * Nested holder for the tab navigation list and its description string.
     */
    public static class CommonNavBean {

        private List<RespCommonNavList> tab_nav;
        private String desc;

        public List<RespCommonNavList> getTab_nav() {
            return tab_nav;
        }

        public String getDesc() {
            return desc;
        }
    }
}
