/*
 * Holds an error code, message and two lists: recentContact of AllBean1 entries, which add a
 * summary, and followMine of AllBean2 entries without one. Each level's toString calls the next,
 * so printing the outer bean shows both lists in full.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class FriendAllBean {

    public int errCode;
    public String errMsg;
    /**
     * Stays null if never set, and toString then prints recentContact=null.
     */
    public List<AllBean1> recentContact;
    public List<AllBean2> followMine;

    @Override
    public String toString() {
        return "FriendAllBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", recentContact=" + recentContact +
                ", followMine=" + followMine +
                '}';
    }

    /**
     * Differs from AllBean2 only by the summary field; the two are separate types.
     */
    public class AllBean1 {

        public String uid;
        public String username;
        public String summary;
        public String avatar;
        /**
         * Boolean, so it reads false when absent.
         */
        public boolean author_vip;

        @Override
        public String toString() {
            return "AllBean1{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", summary='" + summary + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", author_vip=" + author_vip +
                    '}';
        }
    }

    public class AllBean2 {

        public String uid;
        public String username;
        public String avatar;
        public boolean author_vip;

        /**
         * Prints four fields, e.g. AllBean2{uid='1', username='a', avatar='null',
         * author_vip=false} for a partly filled entry.
         */
        @Override
        public String toString() {
            return "AllBean2{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", author_vip=" + author_vip +
                    '}';
        }
    }
}
