/*
 * The outer class has no members of its own and only holds the nested interestedInfo type.
 */
package com.dorlenia.basebean.resp;

public class RespAllHobbyList {

    /**
     * Read-only cover, title and select flag; select defaults to false.
     */
    public static class interestedInfo {

        private String cover;
        private boolean select;
        private String title;

        public String getCover() {
            return cover;
        }

        public boolean isSelect() {
            return select;
        }

        public String getTitle() {
            return title;
        }
    }
}
