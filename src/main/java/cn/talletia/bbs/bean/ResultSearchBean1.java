/*
 * Holds one page of thread search hits with int totalPage and totalRecord counts. Each SearchBean1
 * gives the thread's tid, subject, date, and view and reply counts, plus the author's id, name and
 * avatar.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class ResultSearchBean1 {

    public int totalPage;
    public int totalRecord;
    public int errCode;
    public String errMsg;
    /**
     * Refers to the inner class by its qualified name, ResultSearchBean1.SearchBean1, which is the
     * same type as plain SearchBean1 here.
     */
    public List<ResultSearchBean1.SearchBean1> result;
    public class SearchBean1{
        public String authorid;
        public String author;
        public String tid;
        public String subject;
        public String dateline;
        public String views;
        public String replies;
        public String avatar;
        public String  special;

        /**
         * Prints eight of the fields and leaves out special.
         */
        @Override
        public String toString() {
            return "SearchBean1{" +
                    "authorid='" + authorid + '\'' +
                    ", author='" + author + '\'' +
                    ", tid='" + tid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", views='" + views + '\'' +
                    ", replies='" + replies + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }

    /**
     * Includes result through List.toString, so each hit's own text is embedded in the output.
     */
    @Override
    public String toString() {
        return "ResultSearchBean1{" +
                "totalPage=" + totalPage +
                ", totalRecord=" + totalRecord +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", result=" + result +
                '}';
    }
}
