/*
 * Combines a group title with a list of RespGroupBanner items and a list of topics typed by the
 * nested TopicBean of RespTopicIndex.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespGroupDiscovery {

    private String group_title;
    private List<RespGroupBanner> banner;
    private List<RespTopicIndex.TopicBean> topic;

    public String getGroup_title() {
        return group_title;
    }

    public List<RespGroupBanner> getBanner() {
        return banner;
    }

    public List<RespTopicIndex.TopicBean> getTopic() {
        return topic;
    }
}
