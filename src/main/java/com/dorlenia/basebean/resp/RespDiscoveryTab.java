/*
 * Groups channel tabs into a user list and a recommended list. Both lists use the nested TabsBean
 * type, which pairs a channel id with its display name.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespDiscoveryTab {

    private List<TabsBean> userTabs;
    private List<TabsBean> recommendTabs;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object; it is null if never assigned.
     */
    public List<TabsBean> getUserTabs() {
        return userTabs;
    }

    public List<TabsBean> getRecommendTabs() {
        return recommendTabs;
    }

    /**
     * Can be created empty and filled through its two setters, or created with id and name in one
     * step through the two-argument constructor.
     */
    public static class TabsBean {

        private String channel_id;
        private String channel_name;

        public TabsBean() {
        }

        public TabsBean(String channel_id, String channel_name) {
            this.channel_id = channel_id;
            this.channel_name = channel_name;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public String getChannel_name() {
            return channel_name;
        }
    }
}
