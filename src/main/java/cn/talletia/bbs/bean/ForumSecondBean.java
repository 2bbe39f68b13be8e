/*
 * Holds errcode, errmsg, one SectionInfoBean and a list of ThreadClassBean entries; each toString
 * calls the next level's, so printing the outer bean prints the whole tree.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//二级分类
public class ForumSecondBean {

    public int errcode;
    public String errmsg;
    public SectionInfoBean sectionInfo;
    public List<ThreadClassBean> threadClass;

    /**
     * Calls the toString of sectionInfo and of each threadClass entry; a null object or list
     * prints as null.
     */
    @Override
    public String toString() {
        return "ForumSecondBean{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", sectionInfo=" + sectionInfo +
                ", threadClass=" + threadClass +
                '}';
    }

    public class SectionInfoBean {

        public String name;
        public String icon;
        public String posts;
        public String favtimes;
        /**
         * Moderators here are plain strings, unlike the ModeratorsBean objects in
         * ForumMoredescBean.
         */
        public List<String> moderators;

        @Override
        public String toString() {
            return "SectionInfoBean{" +
                    "name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", posts='" + posts + '\'' +
                    ", favtimes='" + favtimes + '\'' +
                    ", moderators=" + moderators +
                    '}';
        }
    }

    /**
     * Pairs a typeid with its name, both as strings.
     */
    public class ThreadClassBean {

        public String typeid;
        public String name;

        @Override
        public String toString() {
            // For example, typeid 1 and name x print as ThreadClassBean{typeid='1', name='x'}.
            return "ThreadClassBean{" +
                    "typeid='" + typeid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
