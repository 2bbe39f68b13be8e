package com.dorlenia.basebean.resp;

public class RespTopicIndex {

    public static class CategoryBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class TopicBean {

        private String red_spot;
        private String id;
        private String name;
        private String advert;

        public String getRed_spot() {
            return red_spot;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAdvert() {
            return advert;
        }
    }
}
