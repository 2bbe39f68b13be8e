/*
 * Topic header data: the topic's RespTopicInfo plus a master-user section.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespTopicBase {

    private RespTopicInfo topic_info;
    private MasterUserBean master_user;

    public RespTopicInfo getTopic_info() {
        return topic_info;
    }

    public MasterUserBean getMaster_user() {
        return master_user;
    }

    /**
     * Master-user section: a title, a list of RespManagerList entries, and a button of the
     * RespTopicInfo.BtnDTO type, the same button shape used by the topic info.
     */
    public static class MasterUserBean {

        private String title;
        private List<RespManagerList> list;
        private RespTopicInfo.BtnDTO btn;

        public String getTitle() {
            return title;
        }

        public List<RespManagerList> getList() {
            return list;
        }

        public RespTopicInfo.BtnDTO getBtn() {
            return btn;
        }
    }
}
