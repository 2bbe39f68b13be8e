/*
 * Holds no fields of its own. It only groups two nested read-only types, referenced as
 * RespTopicIndex.CategoryBean and RespTopicIndex.TopicBean.
 */
package com.dorlenia.basebean.resp;

public class RespTopicIndex {

    public static class CategoryBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Topic entry carrying topic_id and id as two separate strings, plus name, image, red_spot and
     * advert.
     */
    public static class TopicBean {

        private String topic_id;
        private String name;
        private String img;
        private String red_spot;
        private String id;
        private String advert;

        public String getTopic_id() {
            return topic_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getRed_spot() {
            return red_spot;
        }

        public String getId() {
            return id;
        }

        public String getAdvert() {
            return advert;
        }
    }
}
