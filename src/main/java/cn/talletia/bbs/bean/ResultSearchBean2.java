/*
 * Holds one page of user search hits, each with uid, username, follower count and avatar. They sit
 * under the same int totalRecord, totalPage and errCode envelope as the thread search bean.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class ResultSearchBean2 {

    public int totalRecord;
    public int totalPage;
    public int errCode;
    public String errMsg;
    public List<ResultSearchBean2.SearchBean2> result;
    public class SearchBean2{
        public String uid;
        public String username;
        public String follower;
        public String avatar;

        /**
         * Prints all four fields of the hit.
         */
        @Override
        public String toString() {
            return "SearchBean2{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", follower='" + follower + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }

    /**
     * Embeds each hit's text through List.toString on result, or prints null when result is unset.
     */
    @Override
    public String toString() {
        return "ResultSearchBean2{" +
                "totalRecord=" + totalRecord +
                ", totalPage=" + totalPage +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", result=" + result +
                '}';
    }
}
