/*
 * Holds one page of recommended threads. Here totalPage is an int, unlike the string page counts
 * of the message beans, while views, replies and recommend_add stay strings.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class RecommendListBean {

    public List<ListBean> result;
    public int errCode;
    public String errMsg;
    public int totalPage;

    public class ListBean{
        public String tid; //tid
        public String subject; //标题
        public String thumbnail; //缩略图oss地址
        public String author; //楼主name
        public String avatar; //楼主头像
        public String views; //浏览数
        public String recommend_add; //推
        public String replies;
        public String message;
        public String thumbnail_new; //bbs缩略图

        /**
         * Prints all ten ListBean fields, including both thumbnail and thumbnail_new.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "tid='" + tid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", author='" + author + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", views='" + views + '\'' +
                    ", recommend_add='" + recommend_add + '\'' +
                    ", replies='" + replies + '\'' +
                    ", message='" + message + '\'' +
                    ", thumbnail_new='" + thumbnail_new + '\'' +
                    '}';
        }
    }

    /**
     * Prints result first, through List.toString and each ListBean.toString, then the envelope
     * fields and totalPage.
     */
    @Override
    public String toString() {
        return "RecommendListBean{" +
                "result=" + result +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", totalPage=" + totalPage +
                '}';
    }
}
