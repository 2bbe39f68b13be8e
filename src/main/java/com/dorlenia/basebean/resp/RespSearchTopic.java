/*
 * Topic search result: an int isMatch flag and a list of SearchTopicBean entries holding group
 * name, title and id.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespSearchTopic {

    /**
     * isMatch reads 0 when never set.
     */
    private int isMatch;
    private List<SearchTopicBean> list;

    public int getIsMatch() {
        return isMatch;
    }

    public List<SearchTopicBean> getList() {
        return list;
    }

    /**
     * Each entry has setters for groupName, title and id, so the caller can fill entries as well
     * as read them.
     */
    public static class SearchTopicBean {

        private String groupName;
        private String title;
        private String id;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
